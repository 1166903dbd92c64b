-- Venta a credito (FormVentaCredito): cabecera, cuotas, pagos de la entrega y su detalle de recibo.
-- Los codigos de ventacre y vencuota los da el programa (ultimo + 1); las fechas son texto 'dd/MM/yyyy'.

CREATE TABLE ventacre (
    venc_nro integer PRIMARY KEY,
    venc_cliente text NOT NULL,
    venc_fecha text,
    venc_fechacarga text,
    venc_numventa integer NOT NULL DEFAULT 0,
    venc_tipoperacion integer NOT NULL DEFAULT 0,
    venc_tipopago integer NOT NULL DEFAULT 3,
    venc_tipcobro integer NOT NULL DEFAULT 0,
    venc_cobrador integer NOT NULL DEFAULT 0,
    venc_cantcuota integer NOT NULL DEFAULT 1,
    venc_fechaini text,
    venc_interes numeric NOT NULL DEFAULT 0,
    venc_montoxcuo numeric NOT NULL DEFAULT 0,
    venc_totalcredit numeric NOT NULL DEFAULT 0,
    venc_entrega numeric NOT NULL DEFAULT 0,
    venc_moneda integer NOT NULL DEFAULT 1,
    venc_saldo numeric NOT NULL DEFAULT 0,
    venc_inientrega numeric NOT NULL DEFAULT 0,
    venc_cdolar numeric NOT NULL DEFAULT 0,
    venc_creal numeric NOT NULL DEFAULT 0,
    venc_cpeso numeric NOT NULL DEFAULT 0,
    venc_ceuro numeric NOT NULL DEFAULT 0,
    venc_fecentrega text,
    venc_empleado integer NOT NULL DEFAULT 0,
    venc_operacion_relacionada integer NOT NULL DEFAULT 0,
    venc_borrado integer NOT NULL DEFAULT 0
);

CREATE TABLE vencuota (
    vcta_nro integer PRIMARY KEY,
    vcta_numcuota integer NOT NULL DEFAULT 0,
    vcta_numventa integer NOT NULL DEFAULT 0,
    vcta_tipcobro integer NOT NULL DEFAULT 0,
    vcta_cliente text NOT NULL,
    vcta_fechapago text,
    vcta_fechavenci text,
    vcta_totcuota numeric NOT NULL DEFAULT 0,
    vcta_interescre numeric NOT NULL DEFAULT 0,
    vcta_cdolar numeric NOT NULL DEFAULT 0,
    vcta_creal numeric NOT NULL DEFAULT 0,
    vcta_cpeso numeric NOT NULL DEFAULT 0,
    vcta_ceuro numeric NOT NULL DEFAULT 0,
    vcta_borrado integer NOT NULL DEFAULT 0,
    vcta_cobrador integer NOT NULL DEFAULT 0,
    vcta_nrocredito integer NOT NULL REFERENCES ventacre,
    vcta_pagado integer NOT NULL DEFAULT 0,
    vcta_fechaultpago text,
    vcta_tipocuota text NOT NULL DEFAULT 'C',
    vcta_entrega numeric NOT NULL DEFAULT 0,
    vcta_interes numeric NOT NULL DEFAULT 0,
    vcta_entinteres numeric NOT NULL DEFAULT 0
);

-- pago de la entrega inicial: totales por moneda y por forma de pago
CREATE TABLE pagoventa (
    pven_codigo serial PRIMARY KEY,
    pven_nroperacion integer, pven_fecha text, pven_hora text, pven_tipooperacion integer, pven_cobrador integer,
    pven_tiptcredito integer, pven_numtcredito text, pven_tiptdebito integer, pven_numtdebito text,
    pven_cliente text, pven_caja text, pven_usuario integer, pven_exoneracion numeric,
    pven_totalgs numeric, pven_totald numeric, pven_totalr numeric, pven_totalp numeric, pven_totale numeric,
    pven_montoreci numeric, pven_montorecid numeric, pven_montorecir numeric, pven_montorecip numeric, pven_montorecie numeric,
    pven_montofalt numeric, pven_vuelto numeric, pven_moneda integer,
    pven_cdolar numeric, pven_creal numeric, pven_cpeso numeric, pven_ceuro numeric,
    pven_efectivo integer, pven_totalefectivo numeric, pven_toteguarani numeric, pven_totedolar numeric,
    pven_totereal numeric, pven_totepeso numeric, pven_toteeuro numeric,
    pven_cheque integer, pven_totalcheque numeric, pven_totcguarani numeric, pven_totcdolar numeric,
    pven_totcreal numeric, pven_totcpeso numeric, pven_totceuro numeric,
    pven_tcredito integer, pven_totaltcredito numeric, pven_tottcguarani numeric, pven_tottcdolar numeric,
    pven_tottcreal numeric, pven_tottcpeso numeric, pven_tottceuro numeric,
    pven_tdebito integer, pven_totaltdebito numeric, pven_tottdguarani numeric, pven_tottddolar numeric,
    pven_tottdreal numeric, pven_tottdpeso numeric, pven_tottdeuro numeric,
    pven_nota integer, pven_totalnota numeric, pven_totnguarani numeric, pven_totndolar numeric,
    pven_totnreal numeric, pven_totnpeso numeric, pven_totneuro numeric,
    pven_borrado integer NOT NULL DEFAULT 0,
    pven_totvueguarani numeric, pven_totvuedolar numeric, pven_totvuereal numeric, pven_totvuepeso numeric, pven_totvueeuro numeric,
    pven_nrosuboperacion integer, pven_deposito integer, pven_nrorecibo integer
);

CREATE TABLE det_recibo (
    dr_codigo serial PRIMARY KEY,
    dr_nropago integer NOT NULL REFERENCES pagoventa,
    dr_nrocuota integer NOT NULL,
    dr_monto numeric NOT NULL,
    dr_fecha text,
    dr_numcredito integer NOT NULL,
    dr_montointeres numeric NOT NULL DEFAULT 0
);

-- un cliente con limite de credito, codeudor y un credito anterior que aun debe
UPDATE clientes SET cli_direc = 'AVDA. ESPANA 1234', cli_credito = 10000000, cli_saldo = 500000,
    cli_cedcodeudor = '3456789', cli_telcodeudor = '0983555666', cli_dircodeudor = 'CALLE PALMA 55'
    WHERE cli_cedula = '1234567';
INSERT INTO ventacre (venc_nro, venc_cliente, venc_fecha, venc_fechacarga, venc_tipoperacion, venc_fechaini,
                      venc_montoxcuo, venc_totalcredit, venc_saldo, venc_fecentrega)
    VALUES (1, '1234567', '02/01/2026', '02/01/2026', 15, '02/02/2026', 500000, 500000, 500000, '02/01/2026');
INSERT INTO vencuota (vcta_nro, vcta_numcuota, vcta_cliente, vcta_fechapago, vcta_fechavenci, vcta_totcuota,
                      vcta_nrocredito, vcta_fechaultpago)
    VALUES (1, 1, '1234567', '', '02/02/2026', 500000, 1, '02/02/2026');
