-- Base HVN ("NUBE"): tokens de autorizacion que genera la aplicacion web.
CREATE TABLE generadors (
    id serial PRIMARY KEY,
    codigo text NOT NULL,
    estado integer NOT NULL DEFAULT 0
);

CREATE TABLE tokenclientes (
    id serial PRIMARY KEY,
    codigo text NOT NULL,
    estado integer NOT NULL DEFAULT 0,
    detalle text
);
