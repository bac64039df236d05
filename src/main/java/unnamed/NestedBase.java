package unnamed;

/**
 * Base of nested items.
 */
public abstract class NestedBase {
}
