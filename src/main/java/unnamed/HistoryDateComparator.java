package unnamed;

import com.android.notificationlibrary.HistoryBean;

import java.util.Comparator;

/**
 * Orders history entries with larger data values first.
 */
public class HistoryDateComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        HistoryBean l1 = (HistoryBean) o1;
        HistoryBean l2 = (HistoryBean) o2;
        // Larger values come first; equal values give 0.
        return l1.data > l2.data ? -1 : (l1.data < l2.data ? 1 : 0);
    }
}
