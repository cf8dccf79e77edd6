/*
 * Defines two fixed flag states as singleton instances holding 0 and 1, each returned by
 * IntValued's getValue().
 */
package unnamed;

public class FlagState implements IntValued {

    public static final FlagState NORMAL    = new FlagState(0);
    public static final FlagState SPECIAL   = new FlagState(1);

    private final int value;

    private FlagState(final int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

}
