/*
 * Builds a promissory note PDF for a credit sale. It totals the instalments and writes the
 * heading, the amount, the payment promise, a table of instalments, and signature blocks for
 * debtor, co-debtor and creditor, then opens the file through utGen. The output always goes to
 * c:/REPORTES/pagare.pdf and replaces the previous note.
 */
package Util;

import Model.VentacoutVO;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** El pagare de un credito en PDF (iText), escrito en c:/REPORTES/ y abierto como la exportacion de utGen. */
public class ReportPagare {

    /**
     * Formats the amounts with cambDecimal and opens the finished file.
     */
    private final utGen ut = new utGen();

    /**
     * datos: [0] numero, [1] lugar y fecha, [2..5] deudor (nombre, cedula, telefono, direccion),
     * [6..9] codeudor (nombre, cedula, telefono, direccion), [11] acreedor, [12] su representante,
     * [13] cedula del representante, [14] moneda. Cada cuota da un vencimiento y su monto.
     */
    public void runReportHvnIniciarDeuda(String[] datos, List<VentacoutVO> cuotas) {
        // mkdirs creates the folder when it is missing, so FileOutputStream can open the file.
        String path = "c:/REPORTES/";
        new File(path).mkdirs();
        path += "pagare.pdf";
        Document doc = new Document();
        try {
            PdfWriter.getInstance(doc, new FileOutputStream(path));
            doc.open();
            Font titulo = new Font(Font.FontFamily.HELVETICA, 16, Font.BOLD);
            Font negrita = new Font(Font.FontFamily.HELVETICA, 11, Font.BOLD);
            Font normal = new Font(Font.FontFamily.HELVETICA, 11);
            // The note's amount is the sum of every instalment's total to pay, so three
            // instalments of 500000 give 1500000. An empty list gives 0 and a table with only its
            // header.
            double total = 0;
            for (VentacoutVO cuota : cuotas) {
                total += cuota.getTotalpagar();
            }
            Paragraph cabecera = new Paragraph("PAGARE A LA ORDEN  N\u00b0 " + texto(datos[0]), titulo);
            cabecera.setAlignment(Element.ALIGN_CENTER);
            doc.add(cabecera);
            Paragraph monto = new Paragraph(texto(datos[14]) + " " + ut.cambDecimal(total), negrita);
            monto.setAlignment(Element.ALIGN_RIGHT);
            doc.add(monto);
            doc.add(new Paragraph(texto(datos[1]), normal));
            doc.add(Chunk.NEWLINE);
            doc.add(new Paragraph("Pagare(mos) solidariamente, libre de gastos y sin protesto, a la orden de "
                    + texto(datos[11]) + " la suma de " + texto(datos[14]) + " " + ut.cambDecimal(total)
                    + " por igual valor recibido en mercaderias a mi (nuestra) entera satisfaccion, en los vencimientos siguientes:", normal));
            doc.add(Chunk.NEWLINE);
            // Three columns hold instalment number, due date and amount, and the table spans 60%
            // of the page width.
            PdfPTable tabla = new PdfPTable(3);
            tabla.setWidthPercentage(60);
            tabla.addCell(new Paragraph("CUOTA", negrita));
            tabla.addCell(new Paragraph("VENCIMIENTO", negrita));
            tabla.addCell(new Paragraph("MONTO", negrita));
            for (VentacoutVO cuota : cuotas) {
                tabla.addCell(cuota.getNumcuota() + "");
                tabla.addCell(texto(cuota.getFechavencimiento()));
                tabla.addCell(ut.cambDecimal(cuota.getTotalpagar()));
            }
            doc.add(tabla);
            doc.add(Chunk.NEWLINE);
            doc.add(new Paragraph("DEUDOR: " + texto(datos[2]) + "   C.I. N\u00b0 " + texto(datos[3]), negrita));
            doc.add(new Paragraph("Telefono: " + texto(datos[4]) + "   Domicilio: " + texto(datos[5]), normal));
            doc.add(new Paragraph("Firma: ______________________________", normal));
            doc.add(Chunk.NEWLINE);
            doc.add(new Paragraph("CODEUDOR: " + texto(datos[6]) + "   C.I. N\u00b0 " + texto(datos[7]), negrita));
            doc.add(new Paragraph("Telefono: " + texto(datos[8]) + "   Domicilio: " + texto(datos[9]), normal));
            doc.add(new Paragraph("Firma: ______________________________", normal));
            doc.add(Chunk.NEWLINE);
            doc.add(new Paragraph("ACREEDOR: " + texto(datos[11]) + ", representado por " + texto(datos[12])
                    + ", C.I. N\u00b0 " + texto(datos[13]), normal));
        } catch (Exception ex) {
            // An empty path marks the failure, so a partly written file is not opened.
            path = "";
            ex.printStackTrace();
        }
        // Closed after the try, so a document opened before an error is still finished.
        doc.close();
        if (!path.equals("")) {
            ut.abrirArchivo(path);
        }
    }

    /**
     * Turns null and the literal text "null" into empty text, so absent data prints blank instead
     * of "null".
     */
    private String texto(String valor) {
        return valor == null || valor.equals("null") ? "" : valor;
    }
}
