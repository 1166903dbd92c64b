/*
 * Page-event handler for iText PDFs that writes "Pagina N" in 8-point Helvetica, centred
 * horizontally just below the bottom margin of each page as it ends; it takes effect only once
 * registered on the PdfWriter.
 */
package Util;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

/** Pie de pagina de los informes PDF: numero de pagina centrado. */
public class EventoDePagina extends PdfPageEventHelper {

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        // X is the midpoint between the left and right margins, and Y is 10 points under the
        // bottom margin, so a bottom of 36 gives 26.
        ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_CENTER,
                new Phrase("Pagina " + writer.getPageNumber(), new Font(Font.FontFamily.HELVETICA, 8)),
                (document.left() + document.right()) / 2, document.bottom() - 10, 0);
    }
}
