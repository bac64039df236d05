package unnamed;

/**
 * A value that ViewTags stores on a view.
 */
public interface ViewTag {
}
