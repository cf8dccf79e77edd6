package unnamed;

/**
 * Interface containing methods required for allowing a class to be refreshed
 */
public interface Refreshable
{

    /**
     * Refresh the view
     */
    void refresh();
}
