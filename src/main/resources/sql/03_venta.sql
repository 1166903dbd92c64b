-- Venta de repuestos: clientes, usuarios, ventas, caja, gastos y vehiculos (chasis) con sus datos minimos.

CREATE TABLE clientes (
    cli_cod serial PRIMARY KEY,
    cli_cedula text NOT NULL UNIQUE,
    cli_nombre text NOT NULL DEFAULT '',
    cli_apelli text NOT NULL DEFAULT '',
    cli_tel text NOT NULL DEFAULT '',
    cli_esposa text NOT NULL DEFAULT '',
    cli_segundonombre text NOT NULL DEFAULT '',
    cli_direc text NOT NULL DEFAULT '',
    cli_ruc text NOT NULL DEFAULT '',
    cli_dv text NOT NULL DEFAULT '',
    cli_contribuyente integer NOT NULL DEFAULT 0,
    cli_empresa integer NOT NULL DEFAULT 0,
    cli_cobrador integer NOT NULL DEFAULT 0,
    cli_credito numeric NOT NULL DEFAULT 0,
    cli_saldo numeric NOT NULL DEFAULT 0,
    cli_cedcodeudor text NOT NULL DEFAULT '',
    cli_telcodeudor text NOT NULL DEFAULT '',
    cli_dircodeudor text NOT NULL DEFAULT ''
);

CREATE TABLE usuario (
    us_nro integer PRIMARY KEY,
    us_login text NOT NULL DEFAULT '',
    us_nombre text NOT NULL,
    us_borrado integer NOT NULL DEFAULT 0
);

CREATE TABLE empresa (
    emp_cod integer PRIMARY KEY,
    emp_empresa text NOT NULL,
    emp_propietario text NOT NULL DEFAULT '',
    emp_cedula text NOT NULL DEFAULT '',
    emp_rucpropietario text NOT NULL DEFAULT '',
    emp_vendedornombre text NOT NULL DEFAULT '',
    emp_vendedorruc text NOT NULL DEFAULT '',
    emp_vendedornacionalidad text NOT NULL DEFAULT '',
    emp_vendedorestadocivil text NOT NULL DEFAULT '',
    emp_borrado integer NOT NULL DEFAULT 0
);

CREATE TABLE ventarepuesto_cab (
    ver_codigo integer PRIMARY KEY,
    ver_cedula text NOT NULL,
    ver_fecha text NOT NULL,
    ver_moneda integer NOT NULL DEFAULT 1,
    ver_chasis text,
    ver_chasisdetalle text,
    ver_items numeric NOT NULL DEFAULT 0,
    ver_kmactualmotor text,
    ver_kmactualcaja text,
    ver_kmactualdiferencial text,
    ver_kmproximomotor text,
    ver_kmproximocaja text,
    ver_kmproximodiferencial text,
    ver_estado integer NOT NULL DEFAULT 1,
    ver_borrado integer NOT NULL DEFAULT 0,
    ver_total numeric NOT NULL DEFAULT 0,
    ver_usuario integer NOT NULL DEFAULT 0,
    ver_empresa integer,
    ver_pc text,
    ver_compra numeric NOT NULL DEFAULT 0,
    ver_comision numeric NOT NULL DEFAULT 0,
    ver_observacion text,
    ver_empleado text,
    ver_tipo integer NOT NULL DEFAULT 0,
    ver_comisionempleado integer NOT NULL DEFAULT 0,
    ver_reclamo integer NOT NULL DEFAULT 0,
    ver_grupos integer NOT NULL DEFAULT 0,
    ver_ticket integer NOT NULL DEFAULT 0,
    ver_formapago integer NOT NULL DEFAULT 0,
    ver_comprobante text,
    ver_usuarioborrado integer NOT NULL DEFAULT 0,
    ver_pcborrado text,
    ver_fechasctborrado text,
    ver_motivoborrado text,
    ver_facturado integer NOT NULL DEFAULT 0,
    ver_factura text,
    ver_pagadocredito integer NOT NULL DEFAULT 0,
    ver_pendientecontado integer NOT NULL DEFAULT 0
);

CREATE TABLE ventarepuesto_det (
    vrd_codigo integer PRIMARY KEY,
    vrd_venta integer NOT NULL REFERENCES ventarepuesto_cab,
    vrd_codigopro text NOT NULL,
    vrd_detallepro text,
    vrd_cantidad numeric NOT NULL,
    vrd_precio numeric NOT NULL,
    vrd_moneda text,
    vrd_monto numeric NOT NULL,
    vrd_compra numeric NOT NULL DEFAULT 0,
    vrd_chasis text,
    vrd_id_pro integer
);

CREATE TABLE entrasale_repuestos (
    es_codigo serial PRIMARY KEY,
    es_descripcion text NOT NULL,
    es_moneda integer NOT NULL DEFAULT 1,
    es_debito numeric NOT NULL DEFAULT 0,
    es_credito numeric NOT NULL DEFAULT 0,
    es_pc text,
    es_fecha text NOT NULL,
    es_borrado integer NOT NULL DEFAULT 0,
    es_hora text,
    es_venta integer NOT NULL DEFAULT 0,
    es_usuario integer NOT NULL DEFAULT 0,
    es_motivoanulacion text
);

-- vehiculos: productos (stock de chasis), su ficha y sus tablas de descripcion
CREATE TABLE productos (
    pro_codori text PRIMARY KEY,
    pro_moneda integer NOT NULL DEFAULT 0,
    pro_terceros integer NOT NULL DEFAULT 0,
    pro_totalcompra numeric NOT NULL DEFAULT 0
);
CREATE TABLE marca (mar_cod integer PRIMARY KEY, mar_descripcion text NOT NULL);
CREATE TABLE modelo (mo_cod integer PRIMARY KEY, mo_descripcion text NOT NULL);
CREATE TABLE color (co_cod integer PRIMARY KEY, co_descripcion text NOT NULL);
CREATE TABLE anfabricacion (anfa_cod integer PRIMARY KEY, anfa_descripcion text NOT NULL);
CREATE TABLE vehiculo (
    ve_nrochasis text PRIMARY KEY,
    ve_marca integer REFERENCES marca,
    ve_modelo integer REFERENCES modelo,
    ve_color integer REFERENCES color,
    ve_anfabricacion integer REFERENCES anfabricacion,
    ve_chapanro text NOT NULL DEFAULT ''
);
CREATE TABLE depstock (
    sto_codprod text PRIMARY KEY,
    sto_cantidad integer NOT NULL DEFAULT 0
);
CREATE TABLE ventadet (
    det_nro integer NOT NULL,
    det_codprod text NOT NULL
);
CREATE TABLE ticket (
    tic_id integer PRIMARY KEY,
    tic_chasis text NOT NULL
);

CREATE TABLE gastos_vehiculo (
    gv_codigo serial PRIMARY KEY,
    gv_vehiculo text NOT NULL,
    gv_detalle text,
    gv_fecha timestamp,
    gv_monto numeric NOT NULL DEFAULT 0,
    gv_moneda integer NOT NULL DEFAULT 0,
    gv_estado integer NOT NULL DEFAULT 0,
    gv_codigogasto integer NOT NULL DEFAULT 0,
    gv_codigotipogasto integer NOT NULL DEFAULT 0,
    gv_repuestos integer NOT NULL DEFAULT 0,
    gv_tipo integer NOT NULL DEFAULT 0,
    gv_usuario integer NOT NULL DEFAULT 0,
    gv_borrado integer NOT NULL DEFAULT 0
);

-- datos minimos
INSERT INTO usuario (us_nro, us_login, us_nombre) VALUES (1, 'admin', 'ADMIN');
INSERT INTO empresa (emp_cod, emp_empresa, emp_propietario, emp_cedula) VALUES (1, 'REPUESTOS DEL ESTE', 'ACME', '3174238');
INSERT INTO clientes (cli_cedula, cli_nombre, cli_apelli, cli_tel, cli_esposa) VALUES
    ('1234567', 'CARLOS', 'BENITEZ', '0981111222', 'ANA ROJAS'),
    ('2345678', 'LUCIA', 'FERNANDEZ', '0982333444', ''),
    ('3174238', 'ACME', '', '', '');
INSERT INTO marca VALUES (1, 'TOYOTA'), (2, 'NISSAN');
INSERT INTO modelo VALUES (1, 'HILUX'), (2, 'FRONTIER');
INSERT INTO color VALUES (1, 'BLANCO'), (2, 'GRIS');
INSERT INTO anfabricacion VALUES (1, '2015'), (2, '2018');
INSERT INTO productos (pro_codori, pro_moneda, pro_terceros) VALUES ('JTF123456', 0, 0), ('NSX987654', 0, 1);
INSERT INTO vehiculo VALUES ('JTF123456', 1, 1, 1, 1, 'ABC 123'), ('NSX987654', 2, 2, 2, 2, '');
INSERT INTO depstock VALUES ('JTF123456', 0), ('NSX987654', 1);
INSERT INTO ventacab (ven_nro, ven_cliente) VALUES (1, '1234567');
INSERT INTO ventadet VALUES (1, 'JTF123456');
INSERT INTO ticket VALUES (1, 'NSX987654');
INSERT INTO productos_repuesto (prr_cod, prr_codigo, prr_descripcion, prr_stock, prr_compra, prr_venta1, prr_venta2, prr_venta3)
    SELECT coalesce(max(prr_cod), 0) + 1, '7790001', 'FILTRO DE ACEITE', 10, 20000, 35000, 32000, 30000 FROM productos_repuesto;
INSERT INTO productos_repuesto (prr_cod, prr_codigo, prr_descripcion, prr_stock, prr_compra, prr_venta1, prr_venta2, prr_venta3)
    SELECT coalesce(max(prr_cod), 0) + 1, '7790002', 'PASTILLA DE FRENO', 4, 60000, 95000, 90000, 85000 FROM productos_repuesto;
