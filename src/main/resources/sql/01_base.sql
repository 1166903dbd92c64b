-- Esquema base de la base principal: configuracion, cotizaciones, bancos, productos.
-- Las fechas que el codigo maneja como texto 'dd/MM/yyyy' son text.

CREATE TABLE pancontrol (
    pc_maquina text PRIMARY KEY,
    pc_moneda integer NOT NULL DEFAULT 0,
    pc_deposito integer NOT NULL DEFAULT 1,
    pc_implegalrecibo text NOT NULL DEFAULT 'RECIBO',
    pc_cresolomensual integer NOT NULL DEFAULT 0,
    pc_cobentrega integer NOT NULL DEFAULT 0,
    pc_venta2 integer NOT NULL DEFAULT 0
);

CREATE TABLE cotizacion (
    cot_codigo serial PRIMARY KEY,
    cot_fecha text,
    cot_dolarcompra numeric NOT NULL DEFAULT 0,
    cot_dolarventa numeric NOT NULL DEFAULT 0,
    cot_realcompra numeric NOT NULL DEFAULT 0,
    cot_realventa numeric NOT NULL DEFAULT 0,
    cot_pesocompra numeric NOT NULL DEFAULT 0,
    cot_pesoventa numeric NOT NULL DEFAULT 0,
    cot_eurocompra numeric NOT NULL DEFAULT 0,
    cot_euroventa numeric NOT NULL DEFAULT 0
);
CREATE TABLE cotizacion_santarosa (LIKE cotizacion INCLUDING DEFAULTS);

CREATE TABLE cotizacion_contado (
    ctc_codigo serial PRIMARY KEY,
    ctc_fecha text,
    ctc_dolarcompra numeric NOT NULL DEFAULT 0,
    ctc_dolarventa numeric NOT NULL DEFAULT 0,
    ctc_realcompra numeric NOT NULL DEFAULT 0,
    ctc_realventa numeric NOT NULL DEFAULT 0,
    ctc_pesocompra numeric NOT NULL DEFAULT 0,
    ctc_pesoventa numeric NOT NULL DEFAULT 0,
    ctc_eurocompra numeric NOT NULL DEFAULT 0,
    ctc_euroventa numeric NOT NULL DEFAULT 0
);

CREATE TABLE interes (
    int_codigo serial PRIMARY KEY,
    int_cobrador numeric NOT NULL DEFAULT 0,
    int_tipicobro integer NOT NULL DEFAULT 1,
    int_montocobrador numeric NOT NULL DEFAULT 0
);

CREATE TABLE empleado (
    emp_codigo serial PRIMARY KEY,
    emp_nombre text NOT NULL,
    emp_apellido text NOT NULL DEFAULT '',
    emp_cobrador integer NOT NULL DEFAULT 0,
    emp_borrado integer NOT NULL DEFAULT 0,
    emp_nro integer GENERATED ALWAYS AS (emp_codigo) STORED,
    emp_apelli text GENERATED ALWAYS AS (emp_apellido) STORED
);

CREATE TABLE banco (
    ban_codigo serial PRIMARY KEY,
    ban_descripcion text NOT NULL,
    ban_borrado integer NOT NULL DEFAULT 0
);

CREATE TABLE canalcliente (
    cc_id serial PRIMARY KEY,
    cc_descripcion text NOT NULL,
    cc_borrado integer NOT NULL DEFAULT 0
);

CREATE TABLE productos_repuesto (
    prr_cod integer PRIMARY KEY,
    prr_codigo text NOT NULL,
    prr_descripcion text NOT NULL DEFAULT '',
    prr_stock numeric NOT NULL DEFAULT 0,
    prr_stockminimo numeric NOT NULL DEFAULT 0,
    prr_compra numeric NOT NULL DEFAULT 0,
    prr_venta1 numeric NOT NULL DEFAULT 0,
    prr_venta2 numeric NOT NULL DEFAULT 0,
    prr_venta3 numeric NOT NULL DEFAULT 0,
    prr_usuario integer NOT NULL DEFAULT 0,
    prr_fechaingreso text,
    prr_maquina text,
    prr_usuariomodificado integer,
    prr_fechamodificado text,
    prr_maquinamodificado text,
    prr_borrado integer NOT NULL DEFAULT 0,
    prr_deposito integer NOT NULL DEFAULT 1,
    prr_ubicacion integer NOT NULL DEFAULT 0,
    prr_estado integer NOT NULL DEFAULT 0,
    prr_proveedor integer NOT NULL DEFAULT 0,
    prr_observacion text,
    prr_tipo integer NOT NULL DEFAULT 0,
    prr_localizacion integer NOT NULL DEFAULT 0,
    prr_codigo_original text,
    prr_tipo_vehiculo text,
    prr_subtipo_vehiculo text,
    prr_aplicacion text,
    prr_color integer NOT NULL DEFAULT 0,
    prr_nro_serie text,
    prr_origen text,
    prr_fechaultima text,
    prr_chasis text,
    prr_categoria integer NOT NULL DEFAULT 0
);

-- tablas que escribe utGen
CREATE TABLE historial_producto (
    hp_codigo serial PRIMARY KEY,
    hp_fecha timestamp NOT NULL DEFAULT now(),
    hp_movimiento text,
    hp_cantidad numeric,
    hp_stockant numeric,
    hp_stockact numeric,
    hp_pcosto numeric,
    hp_pventa numeric,
    hp_codigocp text,
    hp_nrooperacion integer,
    hp_usuario integer,
    hp_maquina text,
    hp_codprod text
);

CREATE TABLE parametro (
    par_codigo serial PRIMARY KEY,
    par_iniciofactura text NOT NULL DEFAULT '001-001-0000001',
    par_telefono text NOT NULL DEFAULT '021 000 000',
    par_mensaje text NOT NULL DEFAULT 'GRACIAS POR SU PREFERENCIA'
);

CREATE TABLE registro_f (
    rf_codigo serial PRIMARY KEY,
    rf_nrof text NOT NULL,
    rf_borrado integer NOT NULL DEFAULT 0,
    rf_estado integer NOT NULL DEFAULT 0,
    rf_nroventa integer,
    rf_nrohoja integer,
    rf_monto numeric
);

CREATE TABLE ventacab (
    ven_nro integer PRIMARY KEY,
    ven_factura integer NOT NULL DEFAULT 0,
    ven_cliente text,
    ven_borrado integer NOT NULL DEFAULT 0,
    ven_desistioya integer NOT NULL DEFAULT 0
);

CREATE TABLE chequeemi (
    che_codigo serial PRIMARY KEY,
    che_estado integer NOT NULL DEFAULT 0,
    che_observacion text,
    che_fechaplazo text
);
CREATE TABLE chequereci (LIKE chequeemi INCLUDING DEFAULTS);

-- datos minimos para abrir los formularios
INSERT INTO pancontrol (pc_maquina) VALUES (:'maquina');
INSERT INTO parametro DEFAULT VALUES;
INSERT INTO cotizacion (cot_fecha, cot_dolarcompra, cot_dolarventa, cot_realcompra, cot_realventa,
                        cot_pesocompra, cot_pesoventa, cot_eurocompra, cot_euroventa)
    VALUES (to_char(now(), 'DD/MM/YYYY'), 7300, 7400, 1300, 1350, 7, 8, 7900, 8000);
INSERT INTO cotizacion_santarosa SELECT * FROM cotizacion;
INSERT INTO cotizacion_contado (ctc_fecha, ctc_dolarcompra, ctc_dolarventa, ctc_realcompra, ctc_realventa,
                                ctc_pesocompra, ctc_pesoventa, ctc_eurocompra, ctc_euroventa)
    VALUES (to_char(now(), 'DD/MM/YYYY'), 7250, 7450, 1280, 1370, 7, 8, 7850, 8050);
INSERT INTO interes (int_cobrador) VALUES (5);
INSERT INTO empleado (emp_nombre, emp_apellido, emp_cobrador) VALUES ('JUAN', 'PEREZ', 1), ('MARIA', 'GOMEZ', 0);
INSERT INTO banco (ban_descripcion) VALUES ('BANCO FAMILIAR'), ('BANCO CONTINENTAL'), ('BANCO ITAU'),
    ('BANCO GNB'), ('BANCO BASA'), ('BANCO ATLAS'), ('VISION BANCO');
INSERT INTO canalcliente (cc_descripcion) VALUES ('LOCAL'), ('REDES SOCIALES');
