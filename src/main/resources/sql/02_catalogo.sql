-- Catalogo de repuestos: tablas de sus combos, categorias y compatibilidades con marca, modelo y año.

CREATE TABLE ubicacion_repuesto (
    ubr_id integer PRIMARY KEY,
    ubr_descripcion text NOT NULL,
    ubr_borrado integer NOT NULL DEFAULT 0
);

CREATE TABLE proveedor_repuesto (
    prr_id integer PRIMARY KEY,
    prr_descripcion text NOT NULL,
    prr_borrado integer NOT NULL DEFAULT 0
);

CREATE TABLE localizacion_repuesto (
    lr_id integer PRIMARY KEY,
    lr_descripcion text NOT NULL,
    lr_borrado integer NOT NULL DEFAULT 0
);

CREATE TABLE categoria_repuesto (
    cr_id integer PRIMARY KEY,
    cr_descripcion text NOT NULL,
    cr_borrado integer NOT NULL DEFAULT 0
);

CREATE TABLE repuesto_compatibilidad (
    rc_id serial PRIMARY KEY,
    rc_idrepuesto integer NOT NULL,
    rc_idmarca integer NOT NULL,
    rc_idmodelo integer NOT NULL,
    rc_id_anio integer NOT NULL
);

-- los dialogos de mantenimiento dan a cada fila nueva el codigo max + 1
INSERT INTO ubicacion_repuesto (ubr_id, ubr_descripcion) VALUES (1, 'DEPOSITO'), (2, 'SALON');
INSERT INTO proveedor_repuesto (prr_id, prr_descripcion) VALUES (1, 'IMPORTADORA CENTRAL');
-- estantes con codigos salteados: un repuesto guarda el codigo, no la posicion en el combo
INSERT INTO localizacion_repuesto (lr_id, lr_descripcion) VALUES (3, 'ESTANTE A'), (7, 'ESTANTE B');
INSERT INTO categoria_repuesto (cr_id, cr_descripcion) VALUES (1, 'FILTROS'), (2, 'FRENOS');

-- Tablas de vehiculos y de ventas que el catalogo lee; la rama de venta (03_venta.sql) las define igual
-- (con mas columnas en las ventas): al unir las ramas queda una sola definicion de cada una.
CREATE TABLE marca (mar_cod integer PRIMARY KEY, mar_descripcion text NOT NULL);
CREATE TABLE modelo (mo_cod integer PRIMARY KEY, mo_descripcion text NOT NULL);
CREATE TABLE color (co_cod integer PRIMARY KEY, co_descripcion text NOT NULL);
CREATE TABLE anfabricacion (anfa_cod integer PRIMARY KEY, anfa_descripcion text NOT NULL);
CREATE TABLE ventarepuesto_cab (
    ver_codigo integer PRIMARY KEY,
    ver_cedula text NOT NULL,
    ver_fecha text NOT NULL,
    ver_borrado integer NOT NULL DEFAULT 0
);
CREATE TABLE ventarepuesto_det (
    vrd_codigo integer PRIMARY KEY,
    vrd_venta integer NOT NULL REFERENCES ventarepuesto_cab,
    vrd_codigopro text NOT NULL,
    vrd_cantidad numeric NOT NULL,
    vrd_precio numeric NOT NULL,
    vrd_monto numeric NOT NULL
);
INSERT INTO marca VALUES (1, 'TOYOTA'), (2, 'NISSAN');
INSERT INTO modelo VALUES (1, 'HILUX'), (2, 'FRONTIER');
INSERT INTO color VALUES (1, 'BLANCO'), (2, 'GRIS');
INSERT INTO anfabricacion VALUES (1, '2015'), (2, '2018');
