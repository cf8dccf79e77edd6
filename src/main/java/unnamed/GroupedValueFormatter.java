/*
 * Wraps a float in prefix and suffix with thousands grouping and exactly two decimals; in a US
 * locale 1234.5 becomes "1,234.50".
 */
package unnamed;

import java.text.DecimalFormat;

public class GroupedValueFormatter implements ValueFormatter {

    private final DecimalFormat decimalFormat = new DecimalFormat("##,###,##0.00");

    @Override
    public String format(String prefix, String suffix, float value) {
        return prefix + decimalFormat.format(value) + suffix;
    }
}
