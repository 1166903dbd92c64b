package Util;

/** Un formulario que vuelve a cargar sus datos cuando un dialogo que abrio termina su operacion. */
public interface InterfaceActualizar {

    void actualizar();
}
