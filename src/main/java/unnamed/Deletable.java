package unnamed;

/**
 * Implementers carry out their own removal in delete().
 */
public interface Deletable
{

    /**
     * Implement this method to support deletion
     */
    void delete();
}
