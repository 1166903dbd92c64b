package Util;

import Model.UsuarioVO;

/** Un formulario que recibe el usuario que inicio sesion. */
public interface InterfaceSeguridad {

    void Login(int usuario, boolean login, UsuarioVO usua);
}
