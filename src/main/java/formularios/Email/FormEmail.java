/*
 * Sends one email with a text body and one file attachment through the SMTP host, port and sender
 * read from Conexion.config(), using localhost, port 25 and a default sender for any missing key.
 * The message is a two-part MIME multipart, text first and attachment second, sent with
 * Transport.send. Any failure is printed, shown in a dialog and returned as false rather than
 * thrown.
 */
package formularios.Email;

import jakarta.activation.DataHandler;
import jakarta.activation.FileDataSource;
import jakarta.mail.Message;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.util.Properties;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/** Envio de correos por el servidor SMTP de conexion.properties (smtp.host, smtp.puerto, smtp.remitente). */
public class FormEmail {

    public static boolean enviarCorreoConArchivoAdjunto(String destinatariosEntreComas, String asunto, String cuerpo,
            String rutaArchivo, String nombreAdjunto) {
        Properties config = Conexion.config();
        Properties props = new Properties();
        props.put("mail.smtp.host", config.getProperty("smtp.host", "localhost"));
        props.put("mail.smtp.port", config.getProperty("smtp.puerto", "25"));
        try {
            Message mensaje = new MimeMessage(Session.getInstance(props));
            mensaje.setFrom(new InternetAddress(config.getProperty("smtp.remitente", "repuestos@localhost")));
            mensaje.setRecipients(Message.RecipientType.TO, InternetAddress.parse(destinatariosEntreComas));
            mensaje.setSubject(asunto);
            MimeBodyPart texto = new MimeBodyPart();
            texto.setText(cuerpo);
            MimeBodyPart adjunto = new MimeBodyPart();
            // FileDataSource does not open the file here, so a wrong path only fails when the
            // message is written out during Transport.send.
            adjunto.setDataHandler(new DataHandler(new FileDataSource(rutaArchivo)));
            // nombreAdjunto is the name the recipient sees, independent of the file name on disk.
            adjunto.setFileName(nombreAdjunto);
            MimeMultipart partes = new MimeMultipart();
            partes.addBodyPart(texto);
            partes.addBodyPart(adjunto);
            mensaje.setContent(partes);
            Transport.send(mensaje);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // The dialog has a null parent, so it is centred on the screen and blocks until it is
            // dismissed, before false is returned.
            JOptionPane.showMessageDialog(null, "No se pudo enviar el correo: " + e.getMessage());
            return false;
        }
    }
}
