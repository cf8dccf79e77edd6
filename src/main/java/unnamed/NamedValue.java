/*
 * Pairs an id with a display name and an optional extra string; toString returns name, which is
 * null after the no-argument constructor.
 */
package unnamed;

public class NamedValue {
      public String name;
      public String id;
      public String extra;

      public NamedValue() {
      }

      public NamedValue(String id, String name) {
            this.name = name;
            this.id = id;
      }

      @Override
      public String toString() {
            return name;
      }
}
