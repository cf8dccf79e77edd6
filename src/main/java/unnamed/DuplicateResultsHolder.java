/*
 * Lazily creates a single instance that holds one DuplicateResults object, so it can be set in one
 * place and read elsewhere through getInstance; getResults returns null until setResults is
 * called.
 */
package unnamed;

import nox.allfileremover.models.DuplicateResults;

public class DuplicateResultsHolder
{
    private static DuplicateResultsHolder instance;

    public DuplicateResults getResults()
    {
        return results;
    }

    private DuplicateResults results;

    private DuplicateResultsHolder()
    {

    }

    public static DuplicateResultsHolder getInstance()
    {
        if (instance == null)
            instance = new DuplicateResultsHolder();
        return instance;
    }

    public void setResults(DuplicateResults results)
    {
        this.results = results;
    }
}
