package pl.com.valtator.logcaliper.limits;

/**
 * Log volume table in m³: rows for lengths 2.0 to 7.0 m by 0.1 (index = round(length * 10) - 20),
 * columns for diameters 10 to 60 cm (index = diameter - 10). Each value is the cylinder volume
 * π·d²·L/40000, rounded to three decimals.
 */
public class ThicknessTable {

    /** Diameter classes 0 to 60 cm. */
    public static final int SIZE = 61;

    public static final double[][] values = new double[51][51];

    static {
        for (int row = 0; row < values.length; row++) {
            double length = (row + 20) / 10.0;
            for (int col = 0; col < values[row].length; col++) {
                int diameter = col + 10;
                values[row][col] = Math.round(Math.PI * diameter * diameter * length / 40000.0 * 1000.0) / 1000.0;
            }
        }
    }
}
