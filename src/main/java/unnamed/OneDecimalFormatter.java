package unnamed;

import java.text.DecimalFormat;

public class OneDecimalFormatter implements ValueFormatter {

    /**
     * Always one decimal with no grouping: 0.25 shows "0.2" or "0.3" because of half-even rounding.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.0");

    @Override
    public String format(String prefix, String suffix, float value) {
        return prefix + decimalFormat.format(value) + suffix;
    }
}
