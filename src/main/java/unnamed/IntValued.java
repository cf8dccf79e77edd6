package unnamed;

public interface IntValued {
    int getValue();
}
