/*
 * Callback interface that delivers one float value together with an int code.
 */
package unnamed;

public interface ValueCallback {
    void onValue(float value, int code);
}
