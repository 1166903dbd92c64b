package Util;

/** Utilidades generales (el buscador de clientes solo la instancia). */
public class utLib {
}
