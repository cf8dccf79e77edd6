/*
 * Wraps a float in prefix and suffix using US grouping and at most three fraction digits.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Locale;

public class UsNumberFormatter implements ValueFormatter {
    @Override
    public String format(String prefix, String suffix, float value) {
        return prefix + NumberFormat.getNumberInstance(Locale.US).format(value) + suffix;
    }
}
