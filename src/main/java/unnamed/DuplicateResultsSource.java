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
     * Removes the given indices from one group.
     */
    void removeItems(int group, ArrayList<Integer> items);
    ArrayList<Integer> getSelectedIndices();
}
