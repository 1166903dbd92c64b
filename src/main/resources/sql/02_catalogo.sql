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
