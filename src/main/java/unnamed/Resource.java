package unnamed;

/**
 * A resource found by ResourceFinder.
 */
public interface Resource {
}
