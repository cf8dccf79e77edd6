package unnamed;

import java.io.File;
import java.util.ArrayList;

/**
 * Must be implemented by the activity hosting DuplicateItemsFragment, which casts its context to
 * it in onAttach.
 */
public interface DuplicateResultsListener
{

    /**
     * Get the duplicate items in a specified category/tab
     *
     * @param category the category to get the items from
     * @return the duplicate items in the category
     */
    ArrayList<Object> getDuplicateItems(String category);

    /**
     * Called when items are deleted from a category/tab
     * @param category the category that had items deleted
     * @param deleted  the files that were deleted
     * @param notDeleted the files that were attempted to be deleted but were not deleted
     */
    void onItemsDeleted(String category, ArrayList<File> deleted, ArrayList<File> notDeleted);
}
