/*
 * Defines three fixed size levels, SMALL, MEDIUM and LARGE, as singleton instances whose
 * getValue() returns 0, 1 and 2.
 */
package unnamed;

public class SizeLevel implements IntValued {
    public static final SizeLevel SMALL     = new SizeLevel(0);
    public static final SizeLevel MEDIUM    = new SizeLevel(1);
    public static final SizeLevel LARGE     = new SizeLevel(2);

    private final int value;

    private SizeLevel(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
