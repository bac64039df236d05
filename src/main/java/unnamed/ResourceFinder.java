/*
 * Contract for looking up a Resource from a path string.
 */
package unnamed;

public interface ResourceFinder {

    Resource find(String path);
}
