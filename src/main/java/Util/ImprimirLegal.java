/*
 * Prints a plain-text maintenance receipt on the printer configured for this machine in the
 * pancontrol record.
 */
package Util;

import Controler.DAOPanControl;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;

/** Impresion en la impresora de recibos de esta maquina (pancontrol), como texto plano. */
public class ImprimirLegal {

    /**
     * moneda 1 adds " GS" to the total, and any other value adds " US"; three trailing newlines
     * end the receipt.
     */
    public void ImprimirLegalMantenimiento(String fecha, String cliente, String detalle, String precio, int moneda) {
        String texto = "SERVICIO DE MANTENIMIENTO A " + cliente + "\nFECHA: " + fecha + "\n" + detalle + "\nTOTAL: " + precio
                + (moneda == 1 ? " GS" : " US") + "\n\n\n";
        String nombre = DAOPanControl.busca().getPc_implegalRecibo().trim();
        try {
            for (PrintService ps : PrintServiceLookup.lookupPrintServices(null, null)) {
                // A printer matches when its upper-cased name equals the trimmed configured name
                // exactly. Each match gets its own print job, and no match prints nothing.
                if (ps.getName().toUpperCase().equals(nombre)) {
                    // AUTOSENSE leaves it to the print service to detect the format of the bytes,
                    // which getBytes encodes in the platform default charset.
                    ps.createPrintJob().print(new SimpleDoc(texto.getBytes(), DocFlavor.BYTE_ARRAY.AUTOSENSE, null), null);
                }
            }
        } catch (Exception e) {
            // Lookup and print failures are only logged; the caller is not told.
            e.printStackTrace();
        }
    }
}
