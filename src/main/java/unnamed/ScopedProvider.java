/*
 * Memoizing wrapper around a Provider: the first delegate result is cached under the wrapper's
 * lock and returned by every later get.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class ScopedProvider implements Provider {
    /**
     * A private sentinel, so a cached null still counts as initialized.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile Object instance = UNINITIALIZED;
    private volatile Provider provider;

    private ScopedProvider(Provider provider) {
        this.provider = provider;
    }

    public static Provider of(Provider delegate) {
        Preconditions.checkNotNull(delegate);
        // Wrapping twice would only add a second lock and cache, so an existing scoped provider is
        // returned as is.
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        return new ScopedProvider(delegate);
    }

    /**
     * A reentrant get from the delegate may already have stored a value; the outer result must be
     * that same object.
     */
    public static Object checkRecursion(Object before, Object after) {
        if (before != UNINITIALIZED) {
            if(before != after) {
                throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                        + before + " & " + after + ". This is likely due to a circular dependency.");
            }
            return before;
        }
        return after;
    }

    @Override
    public Object get() {
        Object local = this.instance;
        // double-checked locking: the delegate is queried only once
        if (local == UNINITIALIZED) {
            synchronized(this) {
                local = instance;
                if (local == UNINITIALIZED) {
                    local = provider.get();
                    instance = checkRecursion(instance, local);
                    // The delegate is released once the value is cached.
                    provider = null;
                }
            }
        }
        return local;
    }
}
