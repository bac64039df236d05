/*
 * ValueSupplier whose get returns the shared, immutable Collections.EMPTY_SET on every call.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptySetSupplier implements ValueSupplier {
    @Override
    public final Object get() {
        Set emptySet = Collections.EMPTY_SET;
        return emptySet;
    }
}
