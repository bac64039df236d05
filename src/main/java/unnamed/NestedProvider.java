/*
 * NestedBase subclass whose implementations must return a NestedBase, marked NotNull, from
 * getSelf.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class NestedProvider extends NestedBase {

    @NotNull
    public abstract NestedBase getSelf();

}
