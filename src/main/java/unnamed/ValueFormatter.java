/*
 * Turns a float into display text placed between a caller-supplied prefix and suffix.
 */
package unnamed;

public interface ValueFormatter {
    String format(String prefix, String suffix, float value);
}
