/*
 * Checks insert, modify and anular of DAOCanalcliente against the database, finding the saved
 * channel again by its description through buscaCanalcliente.
 */
package Controler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.CanalclienteVO;

import java.util.List;

import org.junit.jupiter.api.Test;

class DAOCanalclienteTest {

    /**
     * Returns the first listed channel whose description matches exactly, or null; after anular
     * the channel is expected to be gone from the list.
     */
    private CanalclienteVO buscar(String descripcion) {
        List<CanalclienteVO> lista = DAOCanalcliente.buscaCanalcliente();
        return lista.stream().filter(c -> c.getCc_descripcion().equals(descripcion)).findFirst().orElse(null);
    }

    @Test
    void altaModificacionYAnulacion() {
        CanalclienteVO canal = new CanalclienteVO();
        canal.setCc_descripcion("FERIA");
        assertTrue(DAOCanalcliente.insert(canal));
        CanalclienteVO guardado = buscar("FERIA");

        guardado.setCc_descripcion("FERIA AUTOMOTOR");
        assertTrue(DAOCanalcliente.modify(guardado));
        assertEquals(guardado.getCc_id(), buscar("FERIA AUTOMOTOR").getCc_id());

        assertTrue(DAOCanalcliente.anular(guardado.getCc_id()));
        assertEquals(null, buscar("FERIA AUTOMOTOR"));
    }
}
