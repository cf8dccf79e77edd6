/*
 * Plain holder for an ad source's key, label and extra info.
 */
package unnamed;

public class AdSource {

    public String label;
    public String key;
    public String extraInfo;


    public AdSource() {
    }

    public AdSource(String key, String label) {
        this.label = label;
        this.key = key;
    }

    @Override
    public String toString() {
        // Returns the label, which is null after the no-argument constructor.
        return label;
    }
}
