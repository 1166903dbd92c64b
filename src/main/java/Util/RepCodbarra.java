package Util;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.Utilities;
import com.itextpdf.text.pdf.Barcode128;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Etiquetas de codigo de barra de los repuestos, en PDF. */
public class RepCodbarra {

    /**
     * Una etiqueta de 60 x 30 mm por fila {descripcion, codigo de barra, "", precio}: la descripcion, el
     * codigo dibujado como barras (Code 128, con el texto debajo) y el precio. Se escribe en
     * c:/REPORTES/codbarra.pdf y se abre, como la exportacion a PDF de utGen.
     */
    public void runReport60x30(List<String[]> lista) throws Exception {
        String path = "c:/REPORTES/";
        new File(path).mkdirs();
        path += "codbarra.pdf";
        Rectangle etiqueta = new Rectangle(Utilities.millimetersToPoints(60), Utilities.millimetersToPoints(30));
        Document doc = new Document(etiqueta, 6f, 6f, 4f, 2f);
        PdfWriter writer = PdfWriter.getInstance(doc, new FileOutputStream(path));
        doc.open();
        for (String[] fila : lista) {
            doc.newPage();
            Paragraph descripcion = new Paragraph(fila[0], FontFactory.getFont(FontFactory.HELVETICA, 7f));
            descripcion.setAlignment(Element.ALIGN_CENTER);
            doc.add(descripcion);
            Barcode128 barra = new Barcode128();
            barra.setCode(fila[1]);
            Image imagen = barra.createImageWithBarcode(writer.getDirectContent(), null, null);
            imagen.scaleToFit(etiqueta.getWidth() - 12f, Utilities.millimetersToPoints(14));
            imagen.setAlignment(Element.ALIGN_CENTER);
            doc.add(imagen);
            Paragraph precio = new Paragraph(fila[3], FontFactory.getFont(FontFactory.HELVETICA, 9f, Font.BOLD));
            precio.setAlignment(Element.ALIGN_CENTER);
            doc.add(precio);
        }
        doc.close();
        Desktop.getDesktop().open(new File(path));
    }
}
