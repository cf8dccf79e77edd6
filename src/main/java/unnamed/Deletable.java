package unnamed;

/**
 * Implementers reload the file lists a scan needs in collectRequiredData().
 */
public interface Deletable
{

    /**
     * Reloads the file lists
     */
    void collectRequiredData();
}
