package utilidades;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

/**
 * Orden de las columnas de las grillas: los importes con formato castellano ("1.234,50") como numeros,
 * las fechas dd/MM/yyyy como fechas y lo demas como texto.
 */
public class Comparador implements Comparator<Object> {

    @Override
    public int compare(Object a, Object b) {
        String x = String.valueOf(a).trim();
        String y = String.valueOf(b).trim();
        try {
            return Double.compare(numero(x), numero(y));
        } catch (NumberFormatException e) {
        }
        try {
            SimpleDateFormat fecha = new SimpleDateFormat("dd/MM/yyyy");
            fecha.setLenient(false);
            return fecha.parse(x).compareTo(fecha.parse(y));
        } catch (ParseException e) {
        }
        return x.compareTo(y);
    }

    private double numero(String texto) {
        return Double.parseDouble(texto.replace(".", "").replace(",", "."));
    }
}
