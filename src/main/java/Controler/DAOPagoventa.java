/*
 * Saves sale payments in pagoventa inside the caller's transaction. A single column list drives
 * both the insert and the update: MARCAS mirrors it as placeholders and valores yields the values
 * in the same order, so adding a column means changing COLUMNAS and valores together.
 * nextNrorecibo derives the receipt number from the existing maximum, and altaEntregaID returns
 * the new pven_codigo, which update uses as its key.
 */
package Controler;

import Model.PagoventaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.DB;

/** Pagos de las ventas (tabla pagoventa), como el de la entrega inicial de un credito. */
public class DAOPagoventa {

    /**
     * Order matters here: position n in this list is bound to element n of valores. Each name must
     * contain only lowercase letters and underscores, or MARCAS will not get the right number of
     * placeholders.
     */
    private static final String COLUMNAS = "pven_nroperacion, pven_fecha, pven_hora, pven_tipooperacion, pven_cobrador, "
            + "pven_tiptcredito, pven_numtcredito, pven_tiptdebito, pven_numtdebito, pven_cliente, pven_caja, pven_usuario, "
            + "pven_exoneracion, pven_totalgs, pven_totald, pven_totalr, pven_totalp, pven_totale, pven_montoreci, "
            + "pven_montorecid, pven_montorecir, pven_montorecip, pven_montorecie, pven_montofalt, pven_vuelto, pven_moneda, "
            + "pven_cdolar, pven_creal, pven_cpeso, pven_ceuro, pven_efectivo, pven_totalefectivo, pven_toteguarani, "
            + "pven_totedolar, pven_totereal, pven_totepeso, pven_toteeuro, pven_cheque, pven_totalcheque, pven_totcguarani, "
            + "pven_totcdolar, pven_totcreal, pven_totcpeso, pven_totceuro, pven_tcredito, pven_totaltcredito, "
            + "pven_tottcguarani, pven_tottcdolar, pven_tottcreal, pven_tottcpeso, pven_tottceuro, pven_tdebito, "
            + "pven_totaltdebito, pven_tottdguarani, pven_tottddolar, pven_tottdreal, pven_tottdpeso, pven_tottdeuro, "
            + "pven_nota, pven_totalnota, pven_totnguarani, pven_totndolar, pven_totnreal, pven_totnpeso, pven_totneuro, "
            + "pven_borrado, pven_totvueguarani, pven_totvuedolar, pven_totvuereal, pven_totvuepeso, pven_totvueeuro, "
            + "pven_nrosuboperacion, pven_deposito, pven_nrorecibo";

    /**
     * Each name becomes a question mark and the comma separators stay, so "pven_nroperacion,
     * pven_fecha" turns into "?, ?"; the number of placeholders therefore equals the number of
     * columns.
     */
    private static final String MARCAS = COLUMNAS.replaceAll("[a-z_]+", "?");

    /** Valores del pago en el orden de COLUMNAS. */
    private static Object[] valores(PagoventaVO p) {
        // The client is stored by its trimmed cedula, so a PagoventaVO without a client or a
        // cedula throws here. The four exchange-rate columns take the selling rates of
        // cotizaciondia.
        return new Object[]{p.getNroperacion(), p.getFecha(), p.getHora(), p.getTipooperacion(), p.getCobrador(),
            p.getTiptcredito(), p.getNumtcredito(), p.getTiptdebito(), p.getNumtdebito(), p.getCliente().getCedula().trim(),
            p.getCaja(), p.getUsuario(), p.getExoneracion(), p.getTotalgs(), p.getTotald(), p.getTotalr(), p.getTotalp(),
            p.getTotale(), p.getMontoreci(), p.getMontorecid(), p.getMontorecir(), p.getMontorecip(), p.getMontorecie(),
            p.getMontofalt(), p.getVuelto(), p.getMoneda(), p.getCotizaciondia().getDolarventa(),
            p.getCotizaciondia().getRealventa(), p.getCotizaciondia().getPesoventa(), p.getCotizaciondia().getEuroventa(),
            p.getEfectivo(), p.getTotalefectivo(), p.getToteguarani(), p.getTotedolar(), p.getTotereal(), p.getTotepeso(),
            p.getToteeuro(), p.getCheque(), p.getTotalcheque(), p.getTotcguarani(), p.getTotcdolar(), p.getTotcreal(),
            p.getTotcpeso(), p.getTotceuro(), p.getTcredito(), p.getTotaltcredito(), p.getTottcguarani(),
            p.getTottcdolar(), p.getTottcreal(), p.getTottcpeso(), p.getTottceuro(), p.getTdebito(), p.getTotaltdebito(),
            p.getTottdguarani(), p.getTottddolar(), p.getTottdreal(), p.getTottdpeso(), p.getTottdeuro(), p.getNota(),
            p.getTotalnota(), p.getTotnguarani(), p.getTotndolar(), p.getTotnreal(), p.getTotnpeso(), p.getTotneuro(),
            p.getBorrado(), p.getTotvueguarani(), p.getTotvuedolar(), p.getTotvuereal(), p.getTotvuepeso(),
            p.getTotvueeuro(), p.getNrosuboperacion(), p.getPven_deposito(), p.getPven_nrorecibo()};
    }

    /** El proximo numero de recibo. */
    public static int nextNrorecibo(Connection con) throws Exception {
        // The next number is the current maximum plus one, so 41 gives 42; coalesce makes the
        // first receipt number 1 on an empty table.
        return DB.entero(con, "select coalesce(max(pven_nrorecibo), 0) + 1 from pagoventa");
    }

    /** Graba el pago y devuelve su codigo. */
    public static Integer altaEntregaID(Connection con, PagoventaVO pago) throws Exception {
        Object[] valores = valores(pago);
        // returning pven_codigo makes the insert produce a row, which is why the statement runs
        // with executeQuery and reads column 1.
        PreparedStatement ps = con.prepareStatement("insert into pagoventa (" + COLUMNAS + ") values (" + MARCAS + ") returning pven_codigo");
        for (int i = 0; i < valores.length; i++) {
            // JDBC parameter indexes start at 1, hence i + 1.
            ps.setObject(i + 1, valores[i]);
        }
        ResultSet rs = ps.executeQuery();
        rs.next();
        Integer codigo = rs.getInt(1);
        rs.close();
        ps.close();
        return codigo;
    }

    /** Graba de nuevo los datos del pago ya cargado, por su codigo. */
    public static void update(Connection con, PagoventaVO pago) throws Exception {
        Object[] valores = valores(pago);
        // The row-value syntax sets every column in COLUMNAS at once, so all fields are rewritten,
        // not only the ones that changed.
        PreparedStatement ps = con.prepareStatement("update pagoventa set (" + COLUMNAS + ") = (" + MARCAS + ") where pven_codigo = ?");
        for (int i = 0; i < valores.length; i++) {
            ps.setObject(i + 1, valores[i]);
        }
        // The key comes after all the values: the listed columns bind at 1 through n, so
        // pven_codigo binds at n + 1.
        ps.setInt(valores.length + 1, pago.getCodigo());
        ps.executeUpdate();
        ps.close();
    }
}
