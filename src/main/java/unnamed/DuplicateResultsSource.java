package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public interface DuplicateResultsSource
{
    /**
     * Maps a Long key to the group of files sharing it.
     */
    HashMap<Long, ArrayList<File>> getDuplicateGroups(String category);
    /**
     * Switches the pager to the given page, keeping selectedPositions as the selection for page 1.
     */
    void showPage(int page, ArrayList<Integer> selectedPositions);
    ArrayList<Integer> getSelectedIndices();
}
