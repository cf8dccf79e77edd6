/*
 * Joins prefix, the float's default Java text form and suffix, so 5 gives "5.0".
 */
package unnamed;

public class PlainValueFormatter implements ValueFormatter {
    @Override
    public String format(String prefix, String suffix, float value) {
        return prefix + value + suffix;
    }
}
