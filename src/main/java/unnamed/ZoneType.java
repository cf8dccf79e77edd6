/*
 * Defines three fixed zone types as singleton instances holding 0, 1 and 2; the private
 * constructor allows no other instances.
 */
package unnamed;

public class ZoneType implements IntValued {

    public static final ZoneType FIRST = new ZoneType(0);
    public static final ZoneType SECOND = new ZoneType(1);
    public static final ZoneType THIRD = new ZoneType(2);

    private final int value;

    private ZoneType(final int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

}
