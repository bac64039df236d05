/*
 * Declares a copy operation that returns another Copyable from an implementing object.
 */
package unnamed;

public interface Copyable {
    Copyable copy();
}
