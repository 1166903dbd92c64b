/*
 * Gathers the helpers the Swing forms share: dd/MM/yyyy date handling, comma-decimal number
 * parsing and formatting, currency conversion against exchange quotes, keystroke filters, SQL
 * execution through the connection helpers, error-log files, table export to PDF, and small focus,
 * layout and token checks. Conversions read the quote in the static cotizacion field, which every
 * instance shares and which cotSantaRosa or cotNormal replace. They also read a per-instance cash
 * quote and the machine's default currency code, both loaded when the object is built. The parsing
 * helpers drop dots as thousands separators and read the comma as the decimal point. Most failures
 * are caught and reported through a dialog, a stack trace, or a zero, empty or null result instead
 * of being thrown.
 */
package Util;

import Controler.DAOCotizacion;
import Controler.DAOCotizacion_contado;
import Controler.DAOEmpleado;
import Controler.DAOInteres;

import Model.ColumnasAImprimir;
import Model.CotizacionVO;
import Model.Cotizacion_contadoVO;
import Model.EmpleadoVO;
import Model.InteresVO;
import Model.TipoMonedaVO;

import View.FormEleccionColumnasAImprimir;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.toedter.calendar.JDateChooser;
import com.toedter.calendar.JTextFieldDateEditor;

import formularios.Email.FormEmail;
import formularios.FormaPagos.FormCobranzaGenerica;

import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import jdbc.Conexion;
import jdbc.DBHVN;
import jdbc.DBUSADOS;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

public class utGen {

    /**
     * Loaded when the class is initialised and shared by all instances; cotSantaRosa and cotNormal
     * swap it for every caller, so each getter and conversion reading it sees the latest swap.
     */
    public static CotizacionVO cotizacion = DAOCotizacion.consultar();
    /**
     * Cash quote loaded per instance at construction; only the Contado conversions read it, and
     * nothing here reloads it.
     */
    Cotizacion_contadoVO cotizacion_contado = DAOCotizacion_contado.buscaCotizacion_contado();
    /**
     * Shared day/month/year formatter; several methods call setLenient(false) on it before
     * parsing, so an impossible day such as the 31st of February fails instead of rolling into the
     * next month.
     */
    private SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
    private SimpleDateFormat hora = new SimpleDateFormat("HH:mm:ss");
    private SimpleDateFormat formatoFechaHora = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    /**
     * Month names indexed by month number 1 to 12; index 0 is blank so obtenerPeriodo can use the
     * parsed month directly, and a month of 0 prints as an empty name.
     */
    private String[] meses = {"", "ENERO", "FEBRERO", "MARZO",
        "ABRIL", "MAYO", "JUNIO", "JULIO",
        "AGOSTO", "SEPTIEMBRE", "OCTUBRE",
        "NOVIEMBRE", "DICIEMBRE"};
    /**
     * Default currency of this machine, read from pancontrol by getMoneda while the instance is
     * built. A value of 0 selects the branch that multiplies foreign amounts into the base
     * currency; any other value selects the opposite branch. setDefMoneda overrides it and
     * restauraMoneda reloads it.
     */
    private int defMoneda = getMoneda();

    public int getDefMoneda() {
        return defMoneda;
    }

    public void setDefMoneda(int defMoneda) {
        this.defMoneda = defMoneda;
    }

    /**
     * Rereads the machine's currency from the database, discarding any value set through
     * setDefMoneda.
     */
    public void restauraMoneda() {
        defMoneda = getMoneda();
    }

    /**
     * Formatting ignores leniency, but setting it on the shared formatter here also governs later
     * parses made with the same object.
     */
    public String fechaActual() {
        Date dates = new Date();
        formato.setLenient(false);
        return formato.format(dates);
    }

    /**
     * Replaces the shared static quote with the one from consultarSantaRosa; every instance's
     * getters and conversions use it until cotNormal reloads the default query.
     */
    public void cotSantaRosa() {
        cotizacion = DAOCotizacion.consultarSantaRosa();
    }

    public void cotNormal() {
        cotizacion = DAOCotizacion.consultar();
    }

    public Date getDate() {
        return new Date();
    }

    /**
     * Sale-side rates from the shared quote; the getters ending in C below return the purchase
     * side.
     */
    public double getDolar() {
        return cotizacion.getDolarventa();
    }

    public double getReal() {
        return cotizacion.getRealventa();
    }

    public double getPeso() {
        return cotizacion.getPesoventa();
    }

    public double getEuro() {
        return cotizacion.getEuroventa();
    }

    public double getDolarC() {
        return cotizacion.getDolarcompra();
    }

    public double getRealC() {
        return cotizacion.getRealcompra();
    }

    public double getPesoC() {
        return cotizacion.getPesocompra();
    }

    public double getEuroC() {
        return cotizacion.getEurocompra();
    }

    /**
     * Uses the shared day/month/year pattern; a null date is not checked here.
     */
    public String dataString(Date fecha) {

        formato.setLenient(false);

        return formato.format(fecha);
    }

    public String dataStringFechaHora(Date fecha) {

        formatoFechaHora.setLenient(false);

        return formatoFechaHora.format(fecha);
    }

    /**
     * Strict parse of day/month/year. On failure it shows a dialog, prints the trace and returns
     * null, so callers such as obtenterUltimoDia receive null. One-digit days and months still
     * parse, and parse ignores any text after the year.
     */
    public Date stringData(String fecha) {
        formato.setLenient(false);
        try {
            return formato.parse(fecha);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor introducir fecha correcta!!!");
            e.printStackTrace();
        }
        return null;
    }

    public Date stringDataHora(String fecha) {
        // Builds its own strict formatter on each call, so it leaves the shared instance
        // formatters untouched.
        SimpleDateFormat forhora = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        forhora.setLenient(false);
        try {
            return forhora.parse(fecha);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,
                    "Favor introducir fecha correcta!!!");

            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reports without any dialog whether the text parses as date plus HH:mm:ss; with leniency off,
     * an hour of 24 or a minute of 60 makes it false.
     */
    public boolean fechaHoraCorrecta(String fecha) {
        SimpleDateFormat forhora = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        forhora.setLenient(false);
        try {
            forhora.parse(fecha);

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Silent check against the shared strict formatter; it behaves the same as
     * fechaCorrectaSinmensaje below.
     */
    public boolean fechaCorrecta(String fecha) {
        formato.setLenient(false);
        try {
            formato.parse(fecha);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    public boolean fechaCorrectaSinmensaje(String fecha) {
        formato.setLenient(false);
        try {
            formato.parse(fecha);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Current time as zero-padded HH:mm:ss, unlike horaSistema, which prints five past nine and
     * three seconds as 9:5:3.
     */
    public String getHora() {
        Date dates = new Date();

        return hora.format(dates);
    }

    /**
     * Formats with exactly two decimals in the JVM's default locale, so the separators follow that
     * locale: 1234.5 gives 1.234,50 under Spanish and 1,234.50 under English. The catch returns a
     * fixed 0,00 text.
     */
    public String cambDecimal(double num) {

        try {

            NumberFormat f = NumberFormat.getInstance();

            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            return f.format(num);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
            return "0,00";
        }

    }

    /**
     * Keeps every digit of the double's shortest decimal form and only swaps the point for a
     * comma, with no grouping: 1234.5 becomes 1234,5 and 1e10 becomes 10000000000.
     */
    public String cambDecimalTodos(double num) {

        try {

            return BigDecimal.valueOf(num).toPlainString().replace(".", ",");

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar número correcto");
            return "0,00";
        }

    }

    /**
     * Rounds to a whole number with default-locale grouping; NumberFormat rounds HALF_EVEN, so 2.5
     * gives 2 and 3.5 gives 4.
     */
    public String cambDecimal2(double num) {

        try {

            NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(0);
            f.setMinimumFractionDigits(0);
            return f.format(num);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
            return "0,00";
        }

    }

    /**
     * Uses NumberFormat's default of at most three fraction digits, so 1.23456 prints as 1.235
     * with the locale's decimal separator.
     */
    public String cambDecimalsincorte(double num) {

        try {

            NumberFormat f = NumberFormat.getInstance();
            return f.format(num);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
            return "0,00";
        }

    }

    /**
     * Regroups the integer typed into a field. Empty, unparsable or non-positive text gives 0.
     * Text already holding a comma is returned untouched, so a decimal entry in progress is not
     * reformatted. Otherwise the parsed value is printed without decimals, e.g. 1234567 becomes
     * 1.234.567 under a Spanish default locale, and cambNumero later strips those dots again.
     */
    public String mascaraDecimal(String text) {
        if (text.length() > 0) {
            double valor = cambNumero(text);
            if (valor > 0) {
                try {

                    NumberFormat f = NumberFormat.getInstance();
                    f.setMaximumFractionDigits(0);
                    f.setMinimumFractionDigits(0);
                    boolean ok = false;
                    // Looks for any comma in the text; a single one is enough to skip regrouping.
                    for (int i = 0; i < text.length(); i++) {
                        if (text.substring(i, i + 1).equals(",")) {
                            ok = true;
                        }
                    }
                    if (ok) {
                        return text;
                    }

                    return f.format(cambNumero(text));

                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
                    return "0,00";
                }
            } else {
                return "0";
            }
        } else {
            return "0";
        }
    }

    /**
     * Rounds half-up to a whole number through the double's decimal string, which avoids binary
     * artefacts, then prints it with two zero decimals: 2.5 becomes 3 and prints as 3.00, and -2.5
     * becomes -3. NaN, infinity, or a value too large for parseLong throws, which shows a dialog
     * and returns 0.
     */
    public String redondeo(double num) {

        try {

            String val = num + "";

            BigDecimal big = new BigDecimal(val);
            big = big.setScale(0, RoundingMode.HALF_UP);

            num = Long.parseLong(String.valueOf(big));

            NumberFormat f = NumberFormat.getInstance();

            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            return f.format(num);

        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto" + num);
            e.printStackTrace();
            return "0";
        }

    }

    /**
     * Same half-up rounding returned as a double: 2.5 gives 3.0 and -2.5 gives -3.0. NaN or
     * infinity fails in the BigDecimal constructor and yields 0 after a dialog.
     */
    public double redondeo2(double nume) {

        try {
            String val = nume + "";
            BigDecimal big = new BigDecimal(val);
            big = big.setScale(0, RoundingMode.HALF_UP);

            return Double.parseDouble(String.valueOf(big));

        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto" + nume);
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the half-up rounded value as plain digits with no grouping, e.g. 1234.5 gives 1235;
     * scale 0 keeps BigDecimal from using exponent notation.
     */
    public String redondeoCompleto(double num) {

        try {

            String val = num + "";

            BigDecimal big = new BigDecimal(val);
            big = big.setScale(0, RoundingMode.HALF_UP);

            return String.valueOf(big);

        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
            e.printStackTrace();
            return "0";
        }

    }

    /**
     * Reads the comma-decimal form: every dot is removed as a thousands separator and the comma
     * becomes the point, so 1.234,56 gives 1234.56 while a point-decimal 12.5 reads as 125. Null
     * or unparsable text throws inside the try and ends in a dialog and 0.
     */
    public double deStringADouble(String numero) {
        try {
            String fnumero = numero.replace(".", "")
                    .replace(",", ".");
            return Double.parseDouble(fnumero);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,
                    "Favor ingresar numero Correcto!!! " + e.getMessage());
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * Same parsing rules and failure handling as deStringADouble; mascaraDecimal relies on it to
     * reread grouped text.
     */
    public double cambNumero(String numero) {

        try {

            String fnumero = numero.replace(".", "")
                    .replace(",", ".");
            return Double.parseDouble(fnumero);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,
                    "Favor ingresar numero Correcto!!! " + e.getMessage());
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * Silent variant: null, empty or malformed text returns 0, which generarPDF relies on when a
     * column total has not been started yet.
     */
    public double cambNumeroSinMensaje(String numero) {

        try {

            String fnumero = numero.replace(".", "")
                    .replace(",", ".");
            return Double.parseDouble(fnumero);
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * m picks the sale quote in the order of the getters: 1 dollar, 2 real, 3 peso, 4 euro, while
     * 0 returns the amount unchanged. With default currency 0 the amount is multiplied by the
     * quote, so 10 at a quote of 7000 gives 70000; with any other default it is divided. Codes
     * outside 0 to 4 leave the result at 0, and a zero quote on the dividing branch gives infinity
     * or NaN.
     */
    public double aGuarani(double moneda, int m) {

        double resul = 0;
        if (getDefMoneda() == 0) {
            if (m == 0) {
                resul = moneda;
            }
            if (m == 1) {
                resul = moneda * getDolar();
            }

            if (m == 2) {
                resul = moneda * getReal();
            }

            if (m == 3) {
                resul = moneda * getPeso();
            }

            if (m == 4) {
                resul = moneda * getEuro();
            }
        } else {
            System.out.println("aca");
            if (m == 0) {
                resul = moneda;
            }
            if (m == 1) {
                resul = moneda / getDolar();
            }

            if (m == 2) {
                resul = moneda / getReal();
            }

            if (m == 3) {
                resul = moneda / getPeso();
            }

            if (m == 4) {
                resul = moneda / getEuro();
            }
        }

        return resul;
    }

    /**
     * Same branching as the two-argument version, but the rates come from the passed quote instead
     * of the shared static one; the default currency still comes from this instance.
     */
    public double aGuarani(double moneda, int m, CotizacionVO cotizacion) {

        double resul = 0;
        if (getDefMoneda() == 0) {
            if (m == 0) {
                resul = moneda;
            }
            if (m == 1) {
                resul = moneda * cotizacion.getDolarventa();
            }

            if (m == 2) {
                resul = moneda * cotizacion.getRealventa();
            }

            if (m == 3) {
                resul = moneda * cotizacion.getPesoventa();
            }

            if (m == 4) {
                resul = moneda * cotizacion.getEuroventa();
            }
        } else {
            System.out.println("aca");
            if (m == 0) {
                resul = moneda;
            }
            if (m == 1) {
                resul = moneda / cotizacion.getDolarventa();
            }

            if (m == 2) {
                resul = moneda / cotizacion.getRealventa();
            }

            if (m == 3) {
                resul = moneda / cotizacion.getPesoventa();
            }

            if (m == 4) {
                resul = moneda / cotizacion.getEuroventa();
            }
        }

        return resul;
    }

    /**
     * With default currency 0 it multiplies by the purchase rates; with any other default it
     * divides by the sale rates, so the two branches read different sides of the quote.
     */
    public double aGuaraniHVN(double moneda, int m) {

        double resul = 0;
        if (getDefMoneda() == 0) {
            if (m == 0) {
                resul = moneda;
            }
            if (m == 1) {
                resul = moneda * getDolarC();
            }

            if (m == 2) {
                resul = moneda * getRealC();
            }

            if (m == 3) {
                resul = moneda * getPesoC();
            }

            if (m == 4) {
                resul = moneda * getEuroC();
            }
        } else {
            System.out.println("aca");
            if (m == 0) {
                resul = moneda;
            }
            if (m == 1) {
                resul = moneda / getDolar();
            }

            if (m == 2) {
                resul = moneda / getReal();
            }

            if (m == 3) {
                resul = moneda / getPeso();
            }

            if (m == 4) {
                resul = moneda / getEuro();
            }
        }

        return resul;
    }

    /**
     * Uses the cash quote loaded at construction: purchase rates when multiplying under default 0,
     * sale rates when dividing otherwise.
     */
    public double aGuaraniHVNContado(double moneda, int m) {

        double resul = 0;
        if (getDefMoneda() == 0) {
            if (m == 0) {
                resul = moneda;
            }
            if (m == 1) {
                resul = moneda * cotizacion_contado.getCtc_dolarcompra();
            }

            if (m == 2) {
                resul = moneda * cotizacion_contado.getCtc_realcompra();
            }

            if (m == 3) {
                resul = moneda * cotizacion_contado.getCtc_pesocompra();
            }

            if (m == 4) {
                resul = moneda * cotizacion_contado.getCtc_eurocompra();
            }
        } else {
            System.out.println("aca");
            if (m == 0) {
                resul = moneda;
            }
            if (m == 1) {
                resul = moneda / cotizacion_contado.getCtc_dolarventa();
            }

            if (m == 2) {
                resul = moneda / cotizacion_contado.getCtc_realventa();
            }

            if (m == 3) {
                resul = moneda / cotizacion_contado.getCtc_pesoventa();
            }

            if (m == 4) {
                resul = moneda / cotizacion_contado.getCtc_euroventa();
            }
        }

        return resul;
    }

    /**
     * Purchase-side counterpart of aGuarani: both branches use the purchase rates, multiplying
     * under default 0 and dividing otherwise.
     */
    public double aGuaraniCompra(double moneda, int m) {

        double resul = 0;
        if (getDefMoneda() == 0) {
            if (m == 0) {
                resul = moneda;
            }
            if (m == 1) {
                resul = moneda * getDolarC();
            }

            if (m == 2) {
                resul = moneda * getRealC();
            }

            if (m == 3) {
                resul = moneda * getPesoC();
            }

            if (m == 4) {
                resul = moneda * getEuroC();
            }
        } else {

            if (m == 0) {
                resul = moneda;
            }
            if (m == 1) {
                resul = moneda / getDolarC();
            }

            if (m == 2) {
                resul = moneda / getRealC();
            }

            if (m == 3) {
                resul = moneda / getPesoC();
            }

            if (m == 4) {
                resul = moneda / getEuroC();
            }
        }

        return resul;
    }

    /**
     * Same as the two-argument purchase version, with the rates taken from the passed quote.
     */
    public double aGuaraniCompra(double moneda, int m,
            CotizacionVO cotizacion) {

        double resul = 0;
        if (getDefMoneda() == 0) {
            if (m == 0) {
                resul = moneda;
            }
            if (m == 1) {
                resul = moneda * cotizacion.getDolarcompra();
            }

            if (m == 2) {
                resul = moneda * cotizacion.getRealcompra();
            }

            if (m == 3) {
                resul = moneda * cotizacion.getPesocompra();
            }

            if (m == 4) {
                resul = moneda * cotizacion.getEurocompra();
            }
        } else {

            if (m == 0) {
                resul = moneda;
            }
            if (m == 1) {
                resul = moneda / cotizacion.getDolarcompra();
            }

            if (m == 2) {
                resul = moneda / cotizacion.getRealcompra();
            }

            if (m == 3) {
                resul = moneda / cotizacion.getPesocompra();
            }

            if (m == 4) {
                resul = moneda / cotizacion.getEurocompra();
            }
        }

        return resul;
    }

    /**
     * Meant for keyTyped, where getKeyChar holds the typed character and consuming the event
     * discards it. Only digits, the comma, backspace, enter and delete get through. The dot is
     * rejected because the parsing helpers treat it as a thousands separator.
     */
    public void soloDecimales(KeyEvent e) {
        char c = e.getKeyChar();
        if ((c != ',') && !Character.isDigit(c)
                && (c != KeyEvent.VK_BACK_SPACE)
                && (c != KeyEvent.VK_ENTER) && c != KeyEvent.VK_DELETE) {
            e.consume();
        }

    }

    /**
     * Lets digits, backspace and delete through; unlike soloDecimales, enter is consumed as well.
     */
    public void soloEnteros(KeyEvent e) {
        char c = e.getKeyChar();
        if (!Character.isDigit(c)
                && (c != KeyEvent.VK_BACK_SPACE) && c != KeyEvent.VK_DELETE) {
            e.consume();
        }
    }

    /**
     * Lets letters, digits, hyphen, space, backspace and delete through, and always consumes the
     * apostrophe. Character.isLetter is Unicode-aware, so accented letters such as ñ pass.
     */
    public void Alfanumerico(KeyEvent e) {
        char c = e.getKeyChar();
        Character d = e.getKeyChar();
        String s = String.valueOf(d);

        if (((!Character.isLetter(d)) && (c != '-') && (c != ' ') && (!Character.isDigit(c))
                && (c != KeyEvent.VK_BACK_SPACE) && c != KeyEvent.VK_DELETE) || (s.equals("\'"))) {
            e.consume();
        }
    }

    /**
     * Reads the interest settings on every call and returns that percentage of the amount: 200000
     * at a collector rate of 5 gives 10000.
     */
    public double calIntcobrador(double monto) {
        InteresVO inte = DAOInteres.buscaInt();
        double interes = ((monto * inte.getIntcobrador()) / 100);

        return interes;
    }

    /**
     * Whole days from fechaini to fechafinal by integer division of the millisecond gap, truncated
     * toward zero: 36 hours gives 1, and an end before the start gives a negative count. A
     * daylight-saving change makes a day 23 or 25 hours long, which can shift the result by one.
     */
    public int comparaFecha(Date fechaini, Date fechafinal) {
        long MILLSECS_PER_DAY = 24 * 60 * 60 * 1000; //Milisegundos al día

        long diferencia = (fechafinal.getTime() - fechaini.getTime()) / MILLSECS_PER_DAY;
        return Integer.parseInt(String.valueOf(diferencia));
    }

    /**
     * Whole seconds between the dates; parseInt rejects gaps beyond the int range, about 68 years,
     * with a NumberFormatException.
     */
    public int comparaFechahora(Date fechaini, Date fechafinal) {

        long diferencia = (fechafinal.getTime() - fechaini.getTime()) / 1000;
        return Integer.parseInt(String.valueOf(diferencia));
    }

    /**
     * Whole hours between the dates, truncated toward zero: 90 minutes gives 1.
     */
    public int comparaHora(Date fechaini, Date fechafinal) {
        long MILLSECS_PER_HOUR = 60 * 60 * 1000; //Milisegundos por hora

        long diferencia = (fechafinal.getTime() - fechaini.getTime()) / MILLSECS_PER_HOUR;
        return Integer.parseInt(String.valueOf(diferencia));
    }

    /**
     * Whole minutes between the dates, truncated toward zero: 150 seconds gives 2.
     */
    public int comparaMinutos(Date fechaini, Date fechafinal) {
        long MILLSECS_PER_MINUTE = 1000 * 60; //Milisegundos por minuto

        long diferencia = (fechafinal.getTime() - fechaini.getTime()) / MILLSECS_PER_MINUTE;
        return Integer.parseInt(String.valueOf(diferencia));
    }

    /**
     * True only when the date is strictly after the current moment; the same millisecond or any
     * earlier one gives false.
     */
    public boolean fechaanteriorOposterior(Date fechac) {
        Date date = new Date();
        boolean ok = true;
        if (fechac.compareTo(date) > 0) {
            ok = true;
        } else {
            ok = false;
        }
        return ok;
    }

    /**
     * Like soloDecimales but also lets the minus sign through, in any position, and consumes
     * enter.
     */
    public void soloDecimalesNegativos(KeyEvent e) {
        char c = e.getKeyChar();
        if ((c != ',') && (c != '-') && !Character.isDigit(c)
                && (c != KeyEvent.VK_BACK_SPACE) && c != KeyEvent.VK_DELETE) {
            e.consume();
        }
    }

    /**
     * Inverse of aGuarani: under default 0 the base amount is divided by the sale rate, so 70000
     * at 7000 gives 10; under any other default it is multiplied. Codes outside 0 to 4 give 0.
     */
    public double aCambio(double valorg, int m) {
        double resul = 0;
        if (getDefMoneda() == 0) {
            if (m == 0) {
                resul = valorg;
            }
            if (m == 1) {
                resul = valorg / getDolar();
            }

            if (m == 2) {
                resul = valorg / getReal();
            }

            if (m == 3) {
                resul = valorg / getPeso();
            }

            if (m == 4) {
                resul = valorg / getEuro();
            }
        } else {

            if (m == 0) {
                resul = valorg;
            }
            if (m == 1) {
                resul = valorg * getDolar();
            }

            if (m == 2) {
                resul = valorg * getReal();
            }

            if (m == 3) {
                resul = valorg * getPeso();
            }

            if (m == 4) {
                resul = valorg * getEuro();
            }
        }

        return resul;
    }

    /**
     * Divides by the purchase rates under default 0 and multiplies by the sale rates otherwise.
     */
    public double aCambioHVN(double valorg, int m) {
        double resul = 0;
        if (getDefMoneda() == 0) {
            if (m == 0) {
                resul = valorg;
            }
            if (m == 1) {
                resul = valorg / getDolarC();
            }

            if (m == 2) {
                resul = valorg / getRealC();
            }

            if (m == 3) {
                resul = valorg / getPesoC();
            }

            if (m == 4) {
                resul = valorg / getEuroC();
            }
        } else {

            if (m == 0) {
                resul = valorg;
            }
            if (m == 1) {
                resul = valorg * getDolar();
            }

            if (m == 2) {
                resul = valorg * getReal();
            }

            if (m == 3) {
                resul = valorg * getPeso();
            }

            if (m == 4) {
                resul = valorg * getEuro();
            }
        }

        return resul;
    }

    /**
     * Inverse of aGuaraniHVNContado on the cash quote: divides by purchase rates under default 0
     * and multiplies by sale rates otherwise.
     */
    public double aCambioHVNContado(double valorg, int m) {
        double resul = 0;
        if (getDefMoneda() == 0) {
            if (m == 0) {
                resul = valorg;
            }
            if (m == 1) {
                resul = valorg / cotizacion_contado.getCtc_dolarcompra();
            }

            if (m == 2) {
                resul = valorg / cotizacion_contado.getCtc_realcompra();
            }

            if (m == 3) {
                resul = valorg / cotizacion_contado.getCtc_pesocompra();
            }

            if (m == 4) {
                resul = valorg / cotizacion_contado.getCtc_eurocompra();
            }
        } else {

            if (m == 0) {
                resul = valorg;
            }
            if (m == 1) {
                resul = valorg * cotizacion_contado.getCtc_dolarventa();
            }

            if (m == 2) {
                resul = valorg * cotizacion_contado.getCtc_realventa();
            }

            if (m == 3) {
                resul = valorg * cotizacion_contado.getCtc_pesoventa();
            }

            if (m == 4) {
                resul = valorg * cotizacion_contado.getCtc_euroventa();
            }
        }

        return resul;
    }

    /**
     * Ignores the default currency: code 0 returns the amount and codes 1 to 4 divide by the sale
     * rate, giving the same results as aCambioDivVENTA.
     */
    public double aCambioDivididoVenta(double valorg, int m) {
        double resul = 0;

        if (m == 0) {
            resul = valorg;
        }
        if (m == 1) {
            resul = valorg / getDolar();
        }

        if (m == 2) {
            resul = valorg / getReal();
        }

        if (m == 3) {
            resul = valorg / getPeso();
        }

        if (m == 4) {
            resul = valorg / getEuro();
        }

        return resul;
    }

    /**
     * Ignores the default currency: codes 1 to 4 multiply by the purchase rate, giving the same
     * results as aCambioX.
     */
    public double aCambioXCOMPRA(double valorg, int m) {
        double resul = 0;

        if (m == 0) {
            resul = valorg;
        }
        if (m == 1) {
            resul = valorg * getDolarC();
        }

        if (m == 2) {
            resul = valorg * getRealC();
        }

        if (m == 3) {
            resul = valorg * getPesoC();
        }

        if (m == 4) {
            resul = valorg * getEuroC();
        }

        return resul;
    }

    /**
     * Ignores the default currency: codes 1 to 4 divide by the purchase rate, so 72000 at a
     * purchase rate of 7200 gives 10.
     */
    public double aCambioDivCOMPRA(double valorg, int m) {
        double resul = 0;

        if (m == 0) {
            resul = valorg;
        }
        if (m == 1) {
            resul = valorg / getDolarC();
        }

        if (m == 2) {
            resul = valorg / getRealC();
        }

        if (m == 3) {
            resul = valorg / getPesoC();
        }

        if (m == 4) {
            resul = valorg / getEuroC();
        }

        return resul;
    }

    /**
     * Ignores the default currency and divides by the sale rate for codes 1 to 4.
     */
    public double aCambioDivVENTA(double valorg, int m) {
        double resul = 0;

        if (m == 0) {
            resul = valorg;
        }
        if (m == 1) {
            resul = valorg / getDolar();
        }

        if (m == 2) {
            resul = valorg / getReal();
        }

        if (m == 3) {
            resul = valorg / getPeso();
        }

        if (m == 4) {
            resul = valorg / getEuro();
        }

        return resul;
    }

    /**
     * Ignores the default currency and multiplies by the purchase rate for codes 1 to 4.
     */
    public double aCambioX(double valorg, int m) {
        double resul = 0;
        if (m == 0) {
            resul = valorg;
        }
        if (m == 1) {
            resul = valorg * getDolarC();
        }

        if (m == 2) {
            resul = valorg * getRealC();
        }

        if (m == 3) {
            resul = valorg * getPesoC();
        }

        if (m == 4) {
            resul = valorg * getEuroC();
        }

        return resul;
    }

    /**
     * Divides by the sale rate under default 0 but multiplies by the purchase rate otherwise.
     */
    public double aCambioReal(double valorg, int m) {
        double resul = 0;
        if (getDefMoneda() == 0) {
            if (m == 0) {
                resul = valorg;
            }
            if (m == 1) {
                resul = valorg / getDolar();
            }

            if (m == 2) {
                resul = valorg / getReal();
            }

            if (m == 3) {
                resul = valorg / getPeso();
            }

            if (m == 4) {
                resul = valorg / getEuro();
            }
        } else {

            if (m == 0) {
                resul = valorg;
            }
            if (m == 1) {
                resul = valorg * getDolarC();
            }

            if (m == 2) {
                resul = valorg * getRealC();
            }

            if (m == 3) {
                resul = valorg * getPesoC();
            }

            if (m == 4) {
                resul = valorg * getEuroC();
            }
        }

        return resul;
    }

    /**
     * Purchase rate on both branches: divides under default 0 and multiplies otherwise, mirroring
     * aGuaraniCompra.
     */
    public double aCambioCompra(double valorg, int m) {
        double resul = 0;
        if (getDefMoneda() == 0) {
            if (m == 0) {
                resul = valorg;
            }

            if (m == 1) {
                resul = valorg / getDolarC();
            }

            if (m == 2) {
                resul = valorg / getRealC();
            }

            if (m == 3) {
                resul = valorg / getPesoC();
            }

            if (m == 4) {
                resul = valorg / getEuroC();
            }
        } else {

            if (m == 0) {
                resul = valorg;
            }
            if (m == 1) {
                resul = valorg * getDolarC();
            }

            if (m == 2) {
                resul = valorg * getRealC();
            }

            if (m == 3) {
                resul = valorg * getPesoC();
            }

            if (m == 4) {
                resul = valorg * getEuroC();
            }
        }

        return resul;
    }

    /**
     * Loads the whole employee list on each call and keeps the last employee marked as collector
     * (cobrador 1) with the given code, formatted as code - surname, name. Returns an empty string
     * when none matches.
     */
    public String buscaCobrador(int cod) {
        String cobrador = "";
        List<EmpleadoVO> emp = DAOEmpleado.listaEmpl();
        for (int i = 0; i < emp.size(); i++) {
            EmpleadoVO emple = emp.get(i);
            if (emple.getCobrador() == 1 && emple.getCodigo() == cod) {
                cobrador = emple.getCodigo() + " - " + emple.getApellido()
                        + ", " + emple.getNombre();
            }

        }
        return cobrador;
    }

    /**
     * Percentage of a value: 150 at 20 gives 30.
     */
    public double calculaPor(double valor, double porcen) {
        double resultado = 0.0;
        resultado = (valor * porcen) / 100;
        return resultado;
    }

    /**
     * Machine identity used for the pancontrol lookup and audit rows: the COMPUTERNAME environment
     * variable when present, otherwise the login user name.
     */
    public String nombrePC() {
        String nombre = "";
        if (System.getenv("COMPUTERNAME") == null) {
            nombre = System.getProperty("user.name");
        } else {
            nombre = System.getenv("COMPUTERNAME");
        }

        return nombre;
    }

    /**
     * Expects the field's current text. When it already has exactly leng characters, any key other
     * than delete, backspace included, is consumed, so a field limited to 10 stops at the tenth
     * character. Text already longer than the limit is only reported on stderr and is not trimmed.
     */
    public void maxLeng(KeyEvent e, String str, int leng) {
        int length = str.length();

        if (length == leng && e.getKeyCode() != KeyEvent.VK_DELETE) {
            e.consume();
        } else {
            if (length > leng) {
                System.err.println("Character length is "
                        + "greater then specified in the database.");
            }
        }
    }

    /**
     * A null input raises inside the try and yields an empty string.
     */
    public String trim(String entra) {
        try {
            return entra.trim();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Runs one update on a fresh Conexion connection, with statement and connection closed by
     * try-with-resources. Errors show a dialog and print the trace but are not rethrown, so the
     * caller cannot tell success from failure. nuevafactura and actualizaCheques pass several
     * semicolon-separated statements through it, which depends on the driver accepting
     * multi-statement text.
     */
    public void executeSQL(String sql) {
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Runs on the caller's connection and leaves it open, so the caller controls its lifetime and
     * any transaction; failures propagate to the caller.
     */
    public void executeSQL(Connection con, String sql) throws Exception {
        PreparedStatement ps = con.prepareStatement(sql);
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Silent variant: on failure it only prints the SQL text to stdout, with no dialog.
     */
    public void executeSQLMostrarSQL(String sql) {
        try {
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.executeUpdate();
            ps.close();
            conn.close();
        } catch (Exception e) {
            System.out.println("sql error ->" + sql);
        }
    }

    /**
     * Targets the DBHVN database through its static members in this order: connect, prepare the
     * text into DBHVN.stmt, execute, then disconnect.
     */
    public void executeSQLNUBE(String sql) {
        try {
            DBHVN.conecta();
            DBHVN.executeSqlPs(sql);
            DBHVN.stmt.executeUpdate();

            DBHVN.desconecta();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Same sequence as executeSQLNUBE against the DBUSADOS database.
     */
    public void executeSQLUsadoNube(String sql) {
        try {
            DBUSADOS.conecta();
            DBUSADOS.executeSqlPs(sql);
            DBUSADOS.stmt.executeUpdate();

            DBUSADOS.desconecta();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * Same sequence as executeSQLNUBE, reporting success as true and any exception as false after
     * a dialog.
     */
    public boolean executeSQLNUBEb(String sql) {
        boolean volver = false;
        try {
            DBHVN.conecta();
            DBHVN.executeSqlPs(sql);
            DBHVN.stmt.executeUpdate();

            DBHVN.desconecta();
            volver = true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            volver = false;
        }
        
        return volver;
    }

    /**
     * Returns a fixed success message or the exception's text, for the caller to show.
     */
    public String executeSQLMuestrar(String sql) {
        String mes = "";
        try {

            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.executeUpdate();
            ps.close();
            conn.close();
            mes = "SE EJECUTO CON EXITO";
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            mes = e.getMessage();
            e.printStackTrace();
        }

        return mes;
    }

    /**
     * Like executeSQL, but returns success as a boolean and also writes the stack trace to a file
     * under errores through generarArchivo.
     */
    public boolean executeSQLB(String sql) {
        try {
            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement(sql);
            ps.executeUpdate();
            ps.close();
            con.close();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            generarArchivo(e);
            return false;
        }
    }

    public void errorTxt(String error, String formulario) {
    }

    /**
     * Looks up this machine's row in pancontrol by the trimmed nombrePC value and returns
     * pc_moneda. A missing row gives 0, and so does any error, after a dialog. It runs during
     * field initialisation, so every new instance makes one query.
     */
    private int getMoneda() {
        int moneda = 0;
        try (Connection con = Conexion.conectar()) {
            String sql = "select pc_moneda from pancontrol where "
                    + "pc_maquina=?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, nombrePC().trim());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                moneda = rs.getInt("pc_moneda");
            }
            rs.close();
            return moneda;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * toUpperCase uses the default locale, so letters such as ñ map to their upper-case forms.
     */
    public String aMayuscula(String entrada) {

        return entrada.toUpperCase();
    }

    public double DecimalRedondeo(double nums) {
        double num = nums;
        // Redondeo a dos decimales y se suma un centavo
        num *= 100;
        // Example: 12.344 becomes 1234.4, rounds to 1234 and returns as 12.34 before the cent is
        // added, ending at 12.35. Math.round rounds halves upward, and a value already at two
        // decimals still gains the cent.
        num = Math.round(num);
        num /= 100;
        num = num + 0.01;
        return num;
    }

    /**
     * Same conversion as aCambio. Any non-zero code then passes through DecimalRedondeo, so 70000
     * at a sale rate of 7000 gives 10.01. Code 0 returns the amount untouched, and an unknown code
     * turns the 0 result into 0.01.
     */
    public double aCambioRedondeo(double valorg, int m) {
        double resul = 0;
        if (getDefMoneda() == 0) {
            if (m == 0) {
                resul = valorg;
            }
            if (m == 1) {
                resul = valorg / getDolar();
            }

            if (m == 2) {
                resul = valorg / getReal();
            }

            if (m == 3) {
                resul = valorg / getPeso();
            }

            if (m == 4) {
                resul = valorg / getEuro();
            }
        } else {

            if (m == 0) {
                resul = valorg;
            }
            if (m == 1) {
                resul = valorg * getDolar();
            }

            if (m == 2) {
                resul = valorg * getReal();
            }

            if (m == 3) {
                resul = valorg * getPeso();
            }

            if (m == 4) {
                resul = valorg * getEuro();
            }
        }
        if (m != 0) {
            return DecimalRedondeo(resul);
        } else {
            return resul;
        }

    }

    /**
     * Same text rules as cambNumero, returning false instead of showing a dialog;
     * Double.parseDouble also accepts forms such as NaN, Infinity or a trailing d.
     */
    public boolean isNumero(String numero) {

        try {

            String fnumero = numero.replace(".", "")
                    .replace(",", ".");
            Double.parseDouble(fnumero);
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Draws the icon into an RGB buffer, because JPEG has no alpha channel, so transparent areas
     * come out black. The file is written as user.dir/imagenes/<nombre>.jpg, and a write error
     * ends in a dialog.
     */
    public void savImagen(String nombre, ImageIcon i) {

        BufferedImage buf = new BufferedImage(i.getIconWidth(),
                i.getIconHeight(),
                BufferedImage.TYPE_INT_RGB);
        Graphics g = buf.getGraphics();

        g.drawImage(i.getImage(), 0, 0, null);
        try {
            ImageIO.write(buf, "jpg", new File(System.getProperties()
                    .getProperty("user.dir") + "/imagenes/"
                    + nombre + ".jpg"));
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null,
                    "Error al grabar imagen !!!!" + ex);
        }
    }

    /**
     * Same conversion as savImagen, writing to nombre plus .jpg, relative to the working directory
     * unless nombre is absolute.
     */
    public void salvarImagen(String nombre, ImageIcon i) {

        BufferedImage buf = new BufferedImage(i.getIconWidth(),
                i.getIconHeight(),
                BufferedImage.TYPE_INT_RGB);
        Graphics g = buf.getGraphics();

        g.drawImage(i.getImage(), 0, 0, null);
        try {
            ImageIO.write(buf, "jpg", new File(nombre + ".jpg"));
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null,
                    "Error al grabar imagen !!!!" + ex);
        }
    }

    /**
     * Flushing the loaded image drops its cached pixels so a file rewritten by savImagen is read
     * again on next use. A missing file gives an icon with no image instead of an exception.
     */
    public ImageIcon recImagen(String nombre) {
        ImageIcon img = new ImageIcon(System.getProperties()
                .getProperty("user.dir") + "/imagenes/" + nombre + ".jpg");
        Image aux = img.getImage();
        aux.flush();
        return new ImageIcon(aux);
    }

    /**
     * Appends one row to historial_producto. Positions 8 and 9 take nrooperacion and usuario,
     * following the column list and not the order of the Java parameters, so reordering either
     * list requires matching the other. Errors show a dialog.
     */
    public void regMovimiento(String movimiento, double cantidad,
            double stockant,
            double stockact,
            double pcosto,
            double pventa,
            String codigocp,
            int usuario,
            String nombpc,
            int nrooperacion, String codprod) {
        String sql = "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, "
                + "hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,"
                + "hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values("
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        try {
            Connection conn = Conexion.conectar();
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, movimiento);
            ps.setDouble(2, cantidad);
            ps.setDouble(3, stockant);
            ps.setDouble(4, stockact);
            ps.setDouble(5, pcosto);
            ps.setDouble(6, pventa);
            ps.setString(7, codigocp);
            ps.setInt(8, nrooperacion);
            ps.setInt(9, usuario);
            ps.setString(10, nombpc);
            ps.setString(11, codprod);
            ps.executeUpdate();
            ps.close();
            conn.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Issues the next invoice number for a sale sheet. The query reads the registro_f row with the
     * highest rf_codigo: if it is missing or deleted, numero is 0 and factura is the starting
     * number from parametro; otherwise factura is that row's rf_nrof. Then earlier records of the
     * sheet not in state 2 go to state 1, the sale is flagged as invoiced, and a new row is
     * inserted in one call. Returns false only when the lookup fails.
     */
    public boolean nuevafactura(int venta, int numhja, double total) {
        String ultfact = "";
        try {
            Connection con = Conexion.conectar();

            String sql = "select (case when (select count(rf_nrof) from registro_f where rf_codigo = (select max(rf_codigo) from registro_f limit 1) and "
                    + "rf_borrado = 0 limit 1) = 0 then (select par_iniciofactura from parametro limit 1) else (select rf_nrof from registro_f where "
                    + "rf_codigo = (select max(rf_codigo) from registro_f limit 1) and rf_borrado = 0 limit 1) end) as factura, "
                    + "((select count(rf_nrof) from registro_f where rf_codigo = (select max(rf_codigo) from registro_f limit 1) "
                    + "and rf_borrado = 0 limit 1)) as numero";

            System.out.println(sql);
            ResultSet rs = con.prepareStatement(sql).executeQuery();

            if (rs.next()) {
                //si no existe ninguna factura
                if (rs.getInt("numero") == 0) {
                    ultfact = rs.getString("factura");
                } else {
                    String fact = rs.getString("factura");
                    //LEEMOS LOS ULTIMOS 7 DIGITOS DE LA FACTURA
                    int numfact = Integer.parseInt(fact.trim().substring(fact.trim().length() - 7, fact.trim().length())) + 1;
                    String factn = fact.trim().substring(0, fact.trim().length() - 7);
                    // Left-pads numfact to seven digits. A counter past 9999999 has eight digits,
                    // matches no case, and leaves only the prefix assigned above.
                    if (String.valueOf(numfact).length() == 1) {
                        factn = fact.trim().substring(0, fact.trim().length() - 7) + "000000" + numfact;
                    }
                    if (String.valueOf(numfact).length() == 2) {
                        factn = fact.trim().substring(0, fact.trim().length() - 7) + "00000" + numfact;
                    }
                    if (String.valueOf(numfact).length() == 3) {
                        factn = fact.trim().substring(0, fact.trim().length() - 7) + "0000" + numfact;
                    }
                    if (String.valueOf(numfact).length() == 4) {
                        factn = fact.trim().substring(0, fact.trim().length() - 7) + "000" + numfact;
                    }
                    if (String.valueOf(numfact).length() == 5) {
                        factn = fact.trim().substring(0, fact.trim().length() - 7) + "00" + numfact;
                    }
                    if (String.valueOf(numfact).length() == 6) {
                        factn = fact.trim().substring(0, fact.trim().length() - 7) + "0" + numfact;
                    }
                    if (String.valueOf(numfact).length() == 7) {
                        factn = fact.trim().substring(0, fact.trim().length() - 7) + numfact;
                    }

                    ultfact = factn;
                }

            }

            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar proxima factura .! " + ex);
            ex.printStackTrace();
            return false;
        }

        // Values are concatenated as literals; total goes through Double's toString, so ten
        // million is written as 1.0E7.
        String sql = "update registro_f set rf_estado = 1 where rf_nroventa = " + venta + " and rf_estado <> 2 and rf_nrohoja = " + numhja
                + ";"
                + "update ventacab set ven_factura = 1 where ven_nro = " + venta + ";"
                + "insert into registro_f(rf_nrof, rf_nroventa, rf_nrohoja, rf_monto)values('" + ultfact + "', " + venta + ", " + numhja + ", " + total + ");";

        executeSQL(sql);
        return true;
    }

    /**
     * Sets issued and received cheques in state 0 whose due date text equals today's dd/MM/yyyy to
     * state 1 with a fixed note. The match is by string, so che_fechaplazo must compare against
     * exactly that format.
     */
    public void actualizaCheques() {
        String sql = "update chequeemi set che_estado = 1, che_observacion = 'Cobro Efectuado' "
                + "where che_fechaplazo = '" + fechaActual() + "' and che_estado = 0;"
                + "update chequereci set che_estado = 1, che_observacion = 'Cobro Efectuado' "
                + "where che_fechaplazo = '" + fechaActual() + "' and che_estado = 0;";
        executeSQL(sql);
    }

    /**
     * Prints the trace, then writes it to user.dir/errores/day-month-year hour_minute_second.txt,
     * creating the folder when missing. Parts are not zero-padded and the name has one-second
     * resolution, so two errors in the same second share one file and the later one overwrites it.
     */
    public void generarArchivo(Exception e) {

        e.printStackTrace();
        File folder = new File(System.getProperties()
                .getProperty("user.dir") + "/errores");
        if (!folder.exists()) {
            folder.mkdir();
        }
        try {

            Calendar now = Calendar.getInstance();
            String ruta = System.getProperties()
                    .getProperty("user.dir") + "/errores/"
                    + now.get(Calendar.DATE) + "-"
                    + (now.get(Calendar.MONTH) + 1) + "-"
                    + now.get(Calendar.YEAR) + " "
                    + now.get(Calendar.HOUR_OF_DAY)
                    + "_" + now.get(Calendar.MINUTE) + "_"
                    + now.get(Calendar.SECOND) + ".txt";

            File archivo = new File(ruta);

            BufferedWriter bw;
            bw = new BufferedWriter(new FileWriter(archivo));
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);

            bw.write(sw.toString());

            bw.close();

        } catch (Exception ev) {
            ev.printStackTrace();
        }
    }

    /**
     * Writes the given text to a file named by the same timestamp scheme as generarArchivo, so it
     * can also overwrite a file from the same second.
     */
    public void generarArchivoString(String arch) {

        File folder = new File(System.getProperties()
                .getProperty("user.dir") + "/errores");
        if (!folder.exists()) {
            folder.mkdir();
        }
        try {

            Calendar now = Calendar.getInstance();
            String ruta = System.getProperties()
                    .getProperty("user.dir") + "/errores/"
                    + now.get(Calendar.DATE) + "-"
                    + (now.get(Calendar.MONTH) + 1) + "-"
                    + now.get(Calendar.YEAR) + " "
                    + now.get(Calendar.HOUR_OF_DAY)
                    + "_" + now.get(Calendar.MINUTE) + "_"
                    + now.get(Calendar.SECOND) + ".txt";

            File archivo = new File(ruta);

            BufferedWriter bw;
            bw = new BufferedWriter(new FileWriter(archivo));
            bw.write(arch);

            bw.close();

        } catch (Exception ev) {
            ev.printStackTrace();

        }
    }

    // This methods receive a text field and set the best color on focus.

    public void enfocar(JTextField text) {
        // Read-only fields are skipped, so neither focus nor colour changes for them.
        if (text.isEditable()) {
            text.requestFocus();
            text.setBackground(new Color(0, 204, 204));
        }

    }

    // This methods receive and combo box and set the best color on focus.
    public void enfocarcmb(JComboBox combo) {
        // Disabled combos are skipped entirely.
        if (combo.isEnabled()) {
            combo.requestFocus();
            combo.setBackground(new Color(172, 250, 95));
        }

    }

    // This method set the defalt color on lost focus
    public void perderFoco(JTextField text) {
        text.setBackground(new Color(255, 255, 255));

    }

    // This method set the defalt color on lost focus
    public void perderFococmb(JComboBox combo) {
        combo.setBackground(new Color(255, 255, 255));

    }

    /**
     * Same parsing as cambNumero, but a NumberFormatException, or a NullPointerException for null
     * input, reaches the caller.
     */
    public double cambiarANumerico(String numero) throws Exception {

        String fnumero = numero.replace(".", "").replace(",", ".");
        return Double.parseDouble(fnumero);

    }

    /**
     * Unchecked variant that generarPDF uses to detect numeric cells: a NumberFormatException
     * there means the cell holds text.
     */
    public double cambNumeroConExepcion(String numero) {

        String fnumero = numero.replace(".", "").replace(",", ".");
        return Double.parseDouble(fnumero);
    }

    /**
     * Focuses the chooser's editor, puts the caret at the start and resets the text to black; the
     * cast requires the editor component to be a JTextField.
     */
    public void requestDateFocus(JDateChooser fecha) {
        fecha.getDateEditor().getUiComponent().requestFocusInWindow();

        JTextField field = (JTextField) fecha.getDateEditor()
                .getUiComponent();
        field.setCaretPosition(0);
        fecha.getDateEditor().getUiComponent()
                .setForeground(new Color(0, 0, 0));
    }

    /**
     * Order matters: centrarDateChooser paints the light blue background, and the line after it
     * overrides that with white.
     */
    public final void prepararDateFocus(JDateChooser field) {
        centrarDateChooser(field);
        field.getDateEditor().getUiComponent()
                .setBackground(new Color(255, 255, 255));
    }

    /**
     * The cast requires the chooser to use a JTextFieldDateEditor; any other editor throws
     * ClassCastException.
     */
    public void centrarDateChooser(JDateChooser fecha) {
        fecha.getDateEditor().getUiComponent()
                .setBackground(new Color(153, 204, 255));
        JTextFieldDateEditor dateEditor
                = (JTextFieldDateEditor) fecha.getDateEditor();
        dateEditor.setHorizontalAlignment(JTextField.CENTER);
    }

    /**
     * Hides a column by forcing every width bound to 0. setMaxWidth cannot go below the current
     * minimum, so the first pass leaves the maximum at the old minimum and only lowers the minimum
     * to 0. The repeated pass then brings maximum and width down to 0. generarPDF treats
     * zero-width columns as hidden.
     */
    public static void ocultarColumna(JTable table, int columna) {
        table.getTableHeader().getColumnModel().getColumn(columna) //ocultar columnas
                .setPreferredWidth(0);
        table.getTableHeader().getColumnModel().getColumn(columna)
                .setWidth(0);
        table.getTableHeader().getColumnModel().getColumn(columna)
                .setMaxWidth(0);
        table.getTableHeader().getColumnModel().getColumn(columna)
                .setMinWidth(0);
        table.getColumnModel().getColumn(columna)
                .setPreferredWidth(0);
        table.getColumnModel().getColumn(columna)
                .setWidth(0);
        table.getColumnModel().getColumn(columna)
                .setMaxWidth(0);
        table.getColumnModel().getColumn(columna)
                .setMinWidth(0);
    }

    /**
     * Reopens a hidden column. The first pass raises the maximum to 100; the second narrows the
     * preferred width to 50 with a minimum of 50. When both calls reach the same column, the
     * column ends with a width between 50 and 100.
     */
    public static void mostrarColumna(JTable table, int columna) {
        table.getTableHeader().getColumnModel().getColumn(columna)
                .setPreferredWidth(100);
        table.getTableHeader().getColumnModel().getColumn(columna)
                .setMaxWidth(100);
        table.getTableHeader().getColumnModel().getColumn(columna)
                .setMinWidth(0);
        table.getColumnModel().getColumn(columna)
                .setPreferredWidth(50);
        table.getColumnModel().getColumn(columna)
                .setMaxWidth(100);
        table.getColumnModel().getColumn(columna)
                .setMinWidth(50);
    }

    /**
     * An empty path from generarPDF means the user cancelled or the export failed, and nothing is
     * opened.
     */
    public void exportarTablaAPDF(JTable tabla, Component comp, String titulo) {
        String path = generarPDF(tabla, comp, titulo);

        if (!path.equals("")) {

            abrirArchivo(path);
        }
    }

    /**
     * Passes the recipients, subject, title and generated file path to FormEmail, attaching the
     * file as ARCHIVO.pdf; nothing is sent when the export was cancelled or failed.
     */
    public void enviarTablaACorreo(JTable tabla, Component comp, String destinatariosEntreComas, String titulo, String asunto) {
        String path = generarPDF(tabla, comp, titulo);

        if (!path.equals("")) {
            System.out.println(path);

            FormEmail.enviarCorreoConArchivoAdjunto(destinatariosEntreComas, asunto, titulo, path, "ARCHIVO.pdf");
        }
    }

    /**
     * Fixed Spanish locale, so 1234.5 prints as 1.234,50 whatever the machine's locale, and
     * cambNumero reads it back to the same value. generarPDF keeps column totals in this form.
     */
    public String cambDecimalSinMensaje(double num) {

        try {

            Locale l = new Locale("es");
            NumberFormat f = NumberFormat.getInstance(l);

            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            return f.format(num);

        } catch (Exception e) {
            return "0,00";
        }

    }

    /**
     * Unpadded hour:minute:second, so five past nine and three seconds prints as 9:5:3; generarPDF
     * uses it in the report heading.
     */
    public String horaSistema() {
        Calendar calendario = new GregorianCalendar();

        int hh, mm, ss;

        hh = calendario.get(Calendar.HOUR_OF_DAY);

        mm = calendario.get(Calendar.MINUTE);
        ss = calendario.get(Calendar.SECOND);
        return hh + ":" + mm + ":" + ss;
    }

    /**
     * Codes are one-based: 1 gives GUARANIES and 5 EUROS, while 0 or anything above 5 throws
     * ArrayIndexOutOfBoundsException. This differs from the m codes of the conversions, where 0
     * means no conversion.
     */
    public static String obtenerDescripcionMoneda(int moneda) {
        String[] arr = {"GUARANIES", "DÓLARES", "REALES", "PESOS", "EUROS"};
        return arr[moneda - 1];
    }

    /**
     * Returns the last day of the given date's month in the same format, so a February date gives
     * 28 or 29 depending on the year. Unparsable input makes stringData return null, and setTime
     * then throws.
     */
    public String obtenterUltimoDia(String fecha) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(stringData(fecha));
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return dataString(cal.getTime());
    }

    /**
     * Returns the first of the given date's month; unparsable input fails the same way as in
     * obtenterUltimoDia.
     */
    public String obtenterPrimerDia(String fecha) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(stringData(fecha));
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        return dataString(cal.getTime());
    }

    /**
     * Drops the time of day by formatting to yyyy-MM-dd and parsing it back with
     * java.sql.Date.valueOf.
     */
    public java.sql.Date obtenterSQLDate(Date fecha) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        String formattedDate = simpleDateFormat.format(fecha);
        return java.sql.Date.valueOf(formattedDate);
    }

    /**
     * Same strict parse and failure handling as stringData, but with its own formatter.
     */
    public Date stringDataSolo(String fecha) {
        SimpleDateFormat forfecha = new SimpleDateFormat("dd/MM/yyyy");

        forfecha.setLenient(false);
        try {
            return forfecha.parse(fecha);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,
                    "Favor introducir fecha correcta!!!");

            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rewrites the whole text of the source field through mascaraDecimal on each event; the event
     * source must be a JTextField.
     */
    public void mascaraDecimal(KeyEvent evt) {
        ((JTextField) evt.getSource()).
                setText(mascaraDecimal(((JTextField) evt.getSource()).getText()));
    }

    /**
     * Enter moves focus to the next component in the focus traversal order.
     */
    public void siguienteItem(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            ((Component) evt.getSource()).transferFocus();
        }
    }

    /**
     * Opens the popup when the source is a combo box. For any other source the cast fails and the
     * handler selects the text instead, so the source must be one of those two kinds.
     */
    public void focusGained(FocusEvent evt) {
        try {
            ((JComboBox) evt.getSource()).showPopup();
        } catch (Exception e) {
            ((JTextComponent) (evt.getSource())).selectAll();
        }
    }

    /**
     * Opens the address in the default browser through Desktop; a malformed address, or a platform
     * that cannot browse, is only reported on stderr.
     */
    public static void abrirURL(String url) {
        if (Desktop.isDesktopSupported()) {
            Desktop desktop = Desktop.getDesktop();
            try {
                URI uri = new URI(url);
                desktop.browse(uri);
            } catch (Exception e) {
                System.err.println("Error: No se pudo abrir el enlace" + e.getMessage());
            }
        } else {
            System.err.println("Error: No se puede abrir enlaces web.");
        }
    }

    /**
     * Appends the chassis text to the path as is and opens the resulting page.
     */
    public static void buscarImagenPorChasisEnApp(String chasis) {
        abrirURL("https://www.app.importadora.example/stocks/mostrar/" + chasis);
    }

    /**
     * Opens a second page of the same site keyed by chassis; abrirURL already catches its own
     * errors.
     */
    public static void aGGImagenPorChasisEnApp(String chasis) {
        try {
            abrirURL("https://www.app.importadora.example/imagenapps/addvarios/" + chasis);
        } catch (Exception e) {

        }
    }

    /**
     * Makes the combo editable, decorates it with SwingX autocomplete, and adds a key listener
     * whose Enter handling goes through siguienteItem. The editor cast requires a text-field
     * editor. Hiding and then showing the popup opens the list once the decoration is in place.
     */
    public void buscadorComboBox(JComboBox combo) {
        final JTextField editorcomp = (JTextField) combo.getEditor().getEditorComponent();
        editorcomp.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                int index = 0;
                for (int i = 0; i < combo.getItemCount() - 1; i++) {
                    if (((combo).getItemAt(i)).toString().contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                siguienteItem(evt);

            }
        });
        combo.setEditable(true);
        AutoCompleteDecorator.decorate(combo);
        combo.hidePopup();
        combo.showPopup();
    }

    /**
     * Same formatting as dataString, but declared to throw Exception, so callers must handle or
     * propagate it.
     */
    public String dataStringConExepcion(Date fecha) throws Exception {

        formato.setLenient(false);

        return formato.format(fecha);
    }

    /**
     * True only for the 28th of February in a common year or the 29th in a leap year; Calendar
     * months are zero-based, hence the +1.
     */
    public boolean ultimoDiaDeFebrero(String fecha) {
        boolean resultado = false;
        Calendar cal = Calendar.getInstance();
        cal.setTime(stringData(fecha));

        if ((cal.get(Calendar.MONTH) + 1) == 2) {
            int ultimo = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (cal.get(Calendar.DATE) == ultimo) {
                resultado = true;
            }
        }
        return resultado;
    }

    /**
     * Opens the file with the desktop's associated application; an IOException is swallowed.
     */
    void abrirArchivo(String path) {
        try {
            File archivo = new File(path);
            Desktop.getDesktop().open(archivo);
        } catch (IOException ex) {

        }
    }

    /**
     * Builds c:/REPORTES/default.pdf, overwritten on each export. Columns with a header width
     * above 0 are offered in a column-chooser dialog, and the chosen ones become a header row, one
     * row per table row and a final totals row. Cancelling throws a DocumentException that the
     * catch turns into an empty path, which the two callers check. comp must be a JDialog for the
     * cast.
     */
    private String generarPDF(JTable tabla, Component comp, String titulo) {
        String path = "c:/REPORTES/";
        File direc = new File(path);
        direc.mkdirs();
        Document doc = new Document();
        doc.setMargins(20f, 20f, 20f, 20f);
        List<ColumnasAImprimir> lista = new ArrayList<>();
        try {

            // Zero-width columns are the ones ocultarColumna hides, so they are never offered.
            for (int i = 0; i < tabla.getColumnCount(); i++) {
                if (tabla.getTableHeader().getColumnModel().getColumn(i).getWidth() > 0) {
                    lista.add(new ColumnasAImprimir(i, tabla.getColumnName(i), true));
                }
            }

            FormEleccionColumnasAImprimir fCI = new FormEleccionColumnasAImprimir((JDialog) comp, true, lista);
            fCI.setLocationRelativeTo(comp);
            // show() on a modal dialog blocks until it closes, so the user's choices are read only
            // afterwards.
            fCI.show();
            if (!fCI.isImprimir()) {
                throw new DocumentException("NO IMPRIMIR SELECCIONADO");
            }
            lista = fCI.getLista();

            if (fCI.getDisposicion() == 1) {//HORIZONTAL
                doc.setPageSize(PageSize.A4.rotate());
            }
            path += "default.pdf";
            // Page events come from EventoDePagina and are registered before open, so they apply
            // from the first page.
            PdfWriter.getInstance(doc, new FileOutputStream(path)).setPageEvent(new EventoDePagina());

            doc.open();
            Paragraph parrafo = new Paragraph();
            Phrase frase = new Phrase(titulo);
            frase.getFont().setStyle(Font.BOLD);
            parrafo.add(frase);
            parrafo.add(new Phrase(Chunk.NEWLINE));
            parrafo.add(new Phrase("(" + fechaActual() + " " + horaSistema() + ")"));
            parrafo.add(new Phrase(Chunk.NEWLINE));
            parrafo.add(new Phrase(Chunk.NEWLINE));
            doc.add(parrafo);

            for (ColumnasAImprimir columnasAImprimir : lista) {
                System.err.println(columnasAImprimir);
            }

            // One PDF column per chosen column, so each row must add exactly lista.size() cells to
            // stay aligned.
            PdfPTable tbl = new PdfPTable(lista.size());

            tbl.setWidthPercentage(100);
            for (int j = 0; j < tabla.getColumnCount(); j++) {
                // The probe carries an empty name, so the match depends on how ColumnasAImprimir
                // defines equality; columns follow table order, not the order of lista.
                if (lista.contains(new ColumnasAImprimir(j, "", true))) {
                    Paragraph col = new Paragraph(tabla.getColumnName(j));
                    col.getFont().setStyle(Font.BOLD);
                    col.getFont().setSize(9);
                    PdfPCell cell = new PdfPCell();
                    cell.addElement(col);
                    cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
                    tbl.addCell(cell);
                }
            }

            // Running totals per printed column, stored as Spanish-formatted text and null until a
            // numeric cell appears; columna counts printed positions, separately from the table
            // index m.
            String[] sumatoria = new String[lista.size()];
            for (int k = 0; k < tabla.getRowCount(); k++) {
                int columna = 0;
                for (int m = 0; m < tabla.getColumnCount(); m++) {
                    if (lista.contains(new ColumnasAImprimir(m, "", true))) {
                        String valor = "";
                        try {
                            // A null cell makes toString throw, which leaves the value empty.
                            valor = tabla.getValueAt(k, m).toString();
                        } catch (Exception e) {
                        }
                        Paragraph col = new Paragraph(valor);
                        int alineacion = Element.ALIGN_LEFT;
                        // los valores numericos se alinean a la derecha y se suman por columna
                        try {
                            // Cells that parse under the comma-decimal rules are right-aligned and
                            // added to their column total: cells 1.000,50 and 2.000 give 3.000,50.
                            // Text cells throw here and stay left-aligned. The first numeric cell
                            // starts from 0 because cambNumeroSinMensaje maps the null total to 0.
                            double val = cambNumeroConExepcion(valor);
                            alineacion = Element.ALIGN_RIGHT;
                            sumatoria[columna] = cambDecimalSinMensaje(val + cambNumeroSinMensaje(sumatoria[columna]));

                        } catch (Exception e) {
                        }
                        col.getFont().setSize(8);
                        col.setAlignment(alineacion);
                        PdfPCell cell = new PdfPCell();
                        cell.setHorizontalAlignment(alineacion);
                        cell.addElement(col);
                        tbl.addCell(cell);
                        columna++;
                    }

                }

            }

            // Totals row: one bold grey cell per printed column, right-aligned when the total
            // parses as a number.
            for (int k = 0; k < lista.size(); k++) {
                String valor = sumatoria[k];
                Paragraph col = new Paragraph(valor);
                col.getFont().setStyle(Font.BOLD);
                int alineacion = Element.ALIGN_LEFT;
                try {
                    double val = cambNumeroConExepcion(valor);
                    alineacion = Element.ALIGN_RIGHT;

                } catch (Exception e) {
                }
                col.getFont().setSize(9);
                col.setAlignment(alineacion);
                PdfPCell cell = new PdfPCell();
                cell.setMinimumHeight(10f);
                cell.setHorizontalAlignment(alineacion);
                cell.addElement(col);
                cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
                tbl.addCell(cell);

            }

            doc.add(tbl);
            doc.addTitle(titulo);
        } catch (Exception ex) {
            // Any failure, a cancelled dialog included, empties the path so callers skip opening
            // or mailing.
            path = "";
            ex.printStackTrace();
        }
        doc.close();
        return path;
    }

    /**
     * Fixed two-entry list with codes 1 and 2, the same one-based numbering as
     * obtenerDescripcionMoneda.
     */
    public List<TipoMonedaVO> getMonedas() {
        List<TipoMonedaVO> lista = new ArrayList<>();
        TipoMonedaVO moneda1 = new TipoMonedaVO();
        moneda1.setCodigo(1);
        moneda1.setDescripcion("GUARANIES");
        TipoMonedaVO moneda2 = new TipoMonedaVO();
        moneda2.setCodigo(2);
        moneda2.setDescripcion("DOLARES");
        lista.add(moneda1);
        lista.add(moneda2);
        return lista;
    }

    /**
     * Converts between one-based currency codes on the purchase or sale side, chosen by comparing
     * tipoCambio with two FormCobranzaGenerica constants. Only operation currencies 1 and 2 are
     * handled: 1 multiplies by the rate of monedaCambio, 2 divides, and matching codes return the
     * amount. On the sale side, operation 1 and change 2 at a rate of 7000 turn 10 into 70000.
     * Other combinations give 0; a null code throws when unboxed.
     */
    public double aCotizacionDelDia(double monto, Integer tipoCambio, Integer monedaOperacion, Integer monedaCambio) {
        double res = 0;
        if (Objects.equals(tipoCambio, FormCobranzaGenerica.COTIZACION_COMPRA)) {
            if (monedaOperacion == 1) {
                if (monedaCambio == 1) {
                    res = monto;
                } else if (monedaCambio == 2) {
                    res = monto * cotizacion.getDolarcompra();
                } else if (monedaCambio == 3) {
                    res = monto * cotizacion.getRealcompra();
                } else if (monedaCambio == 4) {
                    res = monto * cotizacion.getPesocompra();
                } else if (monedaCambio == 5) {
                    res = monto * cotizacion.getEurocompra();
                }
            } else if (monedaOperacion == 2) {
                if (monedaCambio == 1) {
                    res = monto / cotizacion.getDolarcompra();
                } else if (monedaCambio == 2) {
                    res = monto;
                } else if (monedaCambio == 3) {
                    res = monto / cotizacion.getRealcompra();
                } else if (monedaCambio == 4) {
                    res = monto / cotizacion.getPesocompra();
                } else if (monedaCambio == 5) {
                    res = monto / cotizacion.getEurocompra();
                }
            }
        } else if (Objects.equals(tipoCambio, FormCobranzaGenerica.COTIZACION_VENTA)) {
            if (monedaOperacion == 1) {
                if (monedaCambio == 1) {
                    res = monto;
                } else if (monedaCambio == 2) {
                    res = monto * cotizacion.getDolarventa();
                } else if (monedaCambio == 3) {
                    res = monto * cotizacion.getRealventa();
                } else if (monedaCambio == 4) {
                    res = monto * cotizacion.getPesoventa();
                } else if (monedaCambio == 5) {
                    res = monto * cotizacion.getEuroventa();
                }
            } else if (monedaOperacion == 2) {
                if (monedaCambio == 1) {
                    res = monto / cotizacion.getDolarventa();
                } else if (monedaCambio == 2) {
                    res = monto;
                } else if (monedaCambio == 3) {
                    res = monto / cotizacion.getRealventa();
                } else if (monedaCambio == 4) {
                    res = monto / cotizacion.getPesoventa();
                } else if (monedaCambio == 5) {
                    res = monto / cotizacion.getEuroventa();
                }
            }
        }
        return res;
    }

    /**
     * Creates C:\Archivos with any missing parents and reports the outcome on stdout; an existing
     * folder is left alone without a message.
     */
    public static void crearCarpeta() {
        File directorio = new File("C:\\Archivos");
        if (!directorio.exists()) {
            if (directorio.mkdirs()) {
                System.out.println("Directorio creado");
            } else {
                System.out.println("Error al crear directorio");
            }
        }
    }

    /**
     * Code of the shared quote now loaded, which depends on the last cotSantaRosa or cotNormal
     * call.
     */
    public int codigo_cotizacion() {
        return cotizacion.getCodigo();
    }

    /**
     * Turns two day/month/year texts into a spelled period such as 5 DE MARZO DE yyyy - 31 DE
     * MARZO DE yyyy. Leading zeros vanish because each part goes through parseInt. A month above
     * 12 throws ArrayIndexOutOfBoundsException, and a missing part throws as well.
     */
    public String obtenerPeriodo(String inicio, String fin) {
        String[] vecInicio = inicio.split("/");
        String[] vecFin = fin.split("/");
        Integer diaInicio = Integer.parseInt(vecInicio[0]);
        Integer mesInicio = Integer.parseInt(vecInicio[1]);
        Integer anioInicio = Integer.parseInt(vecInicio[2]);

        Integer diaFin = Integer.parseInt(vecFin[0]);
        Integer mesFin = Integer.parseInt(vecFin[1]);
        Integer anioFin = Integer.parseInt(vecFin[2]);

        return diaInicio + " DE " + meses[mesInicio] + " DE " + anioInicio
                + " - " + diaFin + " DE " + meses[mesFin] + " DE " + anioFin;
    }

    /**
     * Extracts the values from comma-separated name = value pairs and lists them in parentheses,
     * one per line: a = 1, b = 'x' gives (1,\n'x'). Every piece needs a ' = ' or the index-1
     * lookup throws, and a value that itself contains a comma followed by a space is split apart.
     */
    public String formatoSql(String preparedStatement) {
        String res = "(";
        String[] split = preparedStatement.split(", ");
        int i = 1;
        for (String s : split) {
            res += s.split(" = ")[1].trim();
            if (split.length != i) {
                res += ",\n";
            }
            i++;
        }
        return res + ")";
    }

    /**
     * Removes all rows by setting the row count to 0; any exception is discarded.
     */
    public void limpiarTabla(TableModel modelo) {
        try {
            modelo.setRowCount(0);
        } catch (Exception ignored) {
        }
    }

    /**
     * Scales to the exact size given, without keeping the aspect ratio; passing -1 for one
     * dimension lets getScaledInstance derive it from the other.
     */
    public ImageIcon ajustarImagen(ImageIcon ico, int Width, int Height) {

        return new ImageIcon(ico.getImage().getScaledInstance(Width, Height, Image.SCALE_DEFAULT));
    }

    /**
     * Today plus the given number of days, negative to go back, in day/month/year; Calendar
     * carries across month and year ends.
     */
    public String fechaActualAgregarDias(int dias) {
        Calendar calendar = Calendar.getInstance(); // creates calendar
        calendar.add(Calendar.DATE, dias);
        return formato.format(calendar.getTime());
    }

    /**
     * Enter moves focus to the given field.
     */
    public void keyPress(KeyEvent evt, JTextField txt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txt.requestFocus();
        }
    }

    /**
     * Enter moves focus to the given button without pressing it.
     */
    public void keyPress(KeyEvent evt, JButton btn) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btn.requestFocus();
        }
    }

    /**
     * Enter runs the button's action as if it had been clicked.
     */
    public void keyPressClick(KeyEvent evt, JButton btn) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btn.doClick();
        }
    }

    /**
     * Describes an operation code as NAME - code; a code missing from the map gives null - code,
     * because get returns null and concatenation prints it.
     */
    public String tipoOperacion(int codigo) {
        String volver = "";
        HashMap<Integer, String> infoMap = new HashMap<>();
        infoMap.put(0, "VENTA");
        infoMap.put(5, "CHAPA");
        infoMap.put(7, "JUDICIALES");
        infoMap.put(8, "INICIAR DEUDA");
        infoMap.put(10, "CREDITO MODIFICADO - VENTA");
        infoMap.put(12, "SEGURO");
        infoMap.put(13, "MANTENIMIENTO");
        infoMap.put(14, "EQUIPAMIENTO");
        infoMap.put(15, "REPUESTO");
        infoMap.put(16, "TERCEROS");
        infoMap.put(17, "VEHICULO DISPONIBILIZADO");
        infoMap.put(18, "CREDITOS INACTIVOS");
        infoMap.put(19, "SECUESTRADOS");
        infoMap.put(20, "MANDAMIENTO");
        infoMap.put(21, "SIN UBICAR");
        volver = infoMap.get(codigo) + " - " + codigo;
        return volver;
    }

    /**
     * Checks only the newest generadors row (highest id). Returns true when that row is still in
     * state 0 and its codigo equals the token exactly; a used row or a mismatch shows a dialog and
     * returns false, as do an empty table and any error. desconecta runs in finally on every path.
     * The token is not marked as used here.
     */
    public boolean verificarToken(String token) {

        boolean estado = false;
        try {
            DBHVN.conecta();
            String sql = "select codigo, estado from generadors where id = (select max(id) from generadors) ";
            DBHVN.executeSQLQuery(sql);

            if (DBHVN.resultset.next()) {
                if (DBHVN.resultset.getInt("estado") == 0) {
                    if (token.equals(DBHVN.resultset.getString("codigo"))) {
                        estado = true;
                    } else {
                        JOptionPane.showMessageDialog(null, "Token no válido!");
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "Token ya expiró!");
                }
            }

        } catch (Exception ex) {

            ex.printStackTrace();
        } finally {
            DBHVN.desconecta();
        }
        return estado;
    }

    /**
     * One calendar month ahead, clamped to the target month's end: from the 31st, a following
     * 30-day month gives the 30th.
     */
    public Date fechaActualMas1mes() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, 1);
        Date nuevaFecha = calendar.getTime();
        return nuevaFecha;
    }

    /**
     * Top-left point that centres the dialog on the given screen, in virtual-desktop coordinates
     * so it also works on a second monitor: a 400-wide dialog on a 1920-wide screen starting at x
     * 1920 gets x 1920 + 760 = 2680.
     */
    public Point locacion(GraphicsDevice currentScreen, JDialog dialog) {
        Rectangle screenBounds = currentScreen.getDefaultConfiguration().getBounds();
        int x = screenBounds.x + (screenBounds.width - dialog.getWidth()) / 2;
        int y = screenBounds.y + (screenBounds.height - dialog.getHeight()) / 2;
        return new Point(x, y);
    }

    public Point locacion(JDialog principal, JDialog secundario) {
        // Obtener el GraphicsConfiguration del JDialog principal
        GraphicsConfiguration config = principal.getGraphicsConfiguration();

        // Calcular las coordenadas para centrar el JDialog secundario en el monitor principal
        Rectangle screenBounds = config.getBounds();
        // Same centring as the screen-based overload, using the screen where the principal dialog
        // currently is.
        int x = screenBounds.x + (screenBounds.width - secundario.getWidth()) / 2;
        int y = screenBounds.y + (screenBounds.height - secundario.getHeight()) / 2;

        return new Point(x, y);
    }

    /**
     * Same check as verificarToken against the newest tokenclientes row; ActivateTokenCliente is
     * the step that later marks it used.
     */
    public boolean verificarTokenCliente(String token) {
        boolean estado = false;
        try {
            DBHVN.conecta();
            String sql = "select codigo, estado from tokenclientes where id = (select max(id) from tokenclientes) ";
            DBHVN.executeSQLQuery(sql);

            if (DBHVN.resultset.next()) {
                if (DBHVN.resultset.getInt("estado") == 0) {
                    if (token.equals(DBHVN.resultset.getString("codigo"))) {
                        estado = true;
                    } else {
                        JOptionPane.showMessageDialog(null, "Token no válido!");
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "Token ya expiró!");
                }
            }

        } catch (Exception ex) {

            ex.printStackTrace();
        } finally {
            DBHVN.desconecta();
        }
        return estado;
    }

    /**
     * Copies every cell in view order as tab-separated text, one line per row including a trailing
     * newline, so it pastes into a spreadsheet grid. Null cells become empty. Zero-width hidden
     * columns are copied too, since only the column count is consulted.
     */
    public void copiarDatosTabla(JTable tabla) {
        StringBuilder sb = new StringBuilder();
        int numFilas = tabla.getRowCount();
        int numColumnas = tabla.getColumnCount();

        for (int i = 0; i < numFilas; i++) {
            for (int j = 0; j < numColumnas; j++) {
                Object valor = tabla.getValueAt(i, j);
                sb.append(valor == null ? "" : valor.toString());
                if (j < numColumnas - 1) {
                    sb.append("\t");
                }
            }
            sb.append("\n");
        }

        StringSelection selection = new StringSelection(sb.toString());
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // The selection is also passed as its own clipboard owner, as StringSelection supports.
        clipboard.setContents(selection, selection);

        JOptionPane.showMessageDialog(null, "Datos copiados al portapapeles");
    }

    /**
     * Marks a tokenclientes row with this codigo that is still in state 0 as used and stores a
     * detail line built from text, user, current date and time, and machine name. Unlike the other
     * DBHVN calls it binds values on DBHVN.stmt after executeSqlPs prepares it. If no unused row
     * matches, nothing changes and no error is raised.
     */
    public void ActivateTokenCliente(String token, String text, int usuario) {
        try {
            DBHVN.conecta();
            DBHVN.executeSqlPs("update tokenclientes set estado = 1, "
                    + "detalle = ? "
                    + "where codigo = ? and estado = 0");
            DBHVN.stmt.setString(1, "CODIGO: " + text + " , USUARIO: " + usuario + ", FECHA: " + fechaActual() + " " + getHora() + ", MAQUINA: " + nombrePC());
            DBHVN.stmt.setString(2, token);
            DBHVN.stmt.executeUpdate();

            DBHVN.desconecta();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }
    }

}
