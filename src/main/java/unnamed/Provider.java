package unnamed;

/**
 * Provides instances of a value.
 */
public interface Provider {
    Object get();
}
