package unnamed;

/**
 * Where in a Response a sink is opened.
 */
public interface Options {
}
