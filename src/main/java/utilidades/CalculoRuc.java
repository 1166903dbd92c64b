package utilidades;

/** Digito verificador del RUC paraguayo (modulo 11). */
public class CalculoRuc {

    /** Las letras cuentan por su codigo ASCII; los pesos van de 2 a basemax, de derecha a izquierda. */
    public int Pa_Calcular_Dv_11_A(String ruc, int basemax) {
        StringBuilder numero = new StringBuilder();
        for (char c : ruc.trim().toUpperCase().toCharArray()) {
            numero.append(Character.isDigit(c) ? String.valueOf(c) : String.valueOf((int) c));
        }
        int total = 0;
        int k = 2;
        for (int i = numero.length() - 1; i >= 0; i--) {
            if (k > basemax) {
                k = 2;
            }
            total += (numero.charAt(i) - '0') * k;
            k++;
        }
        int resto = total % 11;
        return resto > 1 ? 11 - resto : 0;
    }
}
