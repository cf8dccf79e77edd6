/*
 * Receives three staged results of a background scan: a list, a list with a count, and a count
 * alone.
 */
package unnamed;

import java.util.List;

public interface ScanDataListener {
    void onListReady(List<String> list);
    void onListWithCountReady(List<String> list, int count);
    void onCountReady(int count);
}
