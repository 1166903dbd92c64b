-- Listado de ventas de repuestos: tipos de gasto, gastos, otros ingresos y los ingresos/egresos de caja.

CREATE TABLE tip_gasto (
    tg_codigo integer PRIMARY KEY,
    tg_descripcion text NOT NULL,
    tg_borrado integer NOT NULL DEFAULT 0
);

-- el codigo lo da el programa (ultimo + 1)
CREATE TABLE gastos (
    g_codigo integer PRIMARY KEY,
    g_caja text,
    g_fecha text,
    g_fechacarga text,
    g_monto numeric NOT NULL DEFAULT 0,
    g_valor numeric NOT NULL DEFAULT 0,
    g_moneda integer NOT NULL DEFAULT 1,
    g_usuario integer NOT NULL DEFAULT 0,
    g_deposito integer NOT NULL DEFAULT 1,
    g_tipgasto integer REFERENCES tip_gasto,
    g_ingresarencaja integer NOT NULL DEFAULT 0,
    g_motivo text
);

-- la primera columna es la clave generada que lee el listado (getGeneratedKeys)
CREATE TABLE otros_ingresos (
    oi_codigo serial PRIMARY KEY,
    oi_factura text,
    oi_detalle text,
    oi_fecha timestamp,
    oi_monto numeric NOT NULL DEFAULT 0,
    oi_tipo integer NOT NULL DEFAULT 0,
    oi_moneda integer NOT NULL DEFAULT 1,
    oi_usuario integer NOT NULL DEFAULT 0,
    oi_operacion integer NOT NULL DEFAULT 0,
    oi_caja integer NOT NULL DEFAULT 0
);

CREATE TABLE ingreso_egreso (
    ie_codigo serial PRIMARY KEY,
    ie_tipo text NOT NULL,
    ie_operacion integer NOT NULL DEFAULT 0,
    ie_detalle text,
    ie_moneda integer NOT NULL DEFAULT 1,
    ie_ingreso numeric NOT NULL DEFAULT 0,
    ie_egreso numeric NOT NULL DEFAULT 0,
    ie_usuario integer NOT NULL DEFAULT 0,
    ie_fecha text
);

-- datos minimos: el tipo 40 que el listado elige por defecto, otra caja y el cliente de la propia empresa
INSERT INTO tip_gasto (tg_codigo, tg_descripcion) VALUES (1, 'VARIOS'), (40, 'REPUESTOS PARA LA EMPRESA');
INSERT INTO usuario (us_nro, us_login, us_nombre) VALUES (2, 'caja', 'CAJA CENTRAL');
INSERT INTO clientes (cli_cedula, cli_nombre, cli_apelli, cli_empresa) VALUES ('9999', 'REPUESTOS DEL ESTE', '', 1);
INSERT INTO productos_repuesto (prr_cod, prr_codigo, prr_descripcion, prr_stock, prr_compra, prr_venta1, prr_venta2, prr_venta3)
    SELECT coalesce(max(prr_cod), 0) + 1, '7790100', 'CORREA DE DISTRIBUCION', 100, 20000, 35000, 32000, 30000 FROM productos_repuesto;
