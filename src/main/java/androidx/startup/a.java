package androidx.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.tracing.Trace;

/**
 * Single execution entry point to {@link Initializer#create(Context)}.
 */
public final class a {

    // Application context handed to the initializers.
    final Context c;

    // Initializer classes discovered from the provider metadata.
    final Set b;

    // Created components, keyed by initializer class.
    final Map a;

    /**
     * Keeps the application context rather than the one passed in, so initializers never hold a
     * shorter-lived context.
     */
    a(Context context) {
        c = context.getApplicationContext();
        b = new HashSet();
        a = new HashMap();
    }

    /**
     * Performs discovery and initialization of components.
     */
    void a() {
        try {
            Trace.beginSection("Startup");
            ComponentName provider = new ComponentName(c.getPackageName(),
                    InitializationProvider.class.getName());
            // Throws NameNotFoundException when the provider is not declared in the manifest; it
            // is rethrown below as StartupException.
            ProviderInfo providerInfo = c.getPackageManager()
                    .getProviderInfo(provider, PackageManager.GET_META_DATA);
            Bundle metadata = providerInfo.metaData;
            b(metadata);
        } catch (PackageManager.NameNotFoundException exception) {
            throw new StartupException(exception);
        } finally {
            // Runs on success and on failure, so the "Startup" section is always closed.
            Trace.endSection();
        }
    }

    /**
     * Discovers the components within an application based on the discovered
     * metadata and the key for which the resource value was declared.
     */
    void b(Bundle metadata) {
        String startup = c.getString(R.string.androidx_startup);
        // Without metadata nothing is discovered, and no error is raised.
        if (metadata != null) {
            try {
                Set initializing = new HashSet();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    // Only entries whose value equals the startup string count; the key must be a
                    // fully qualified class name.
                    if (startup.equals(value)) {
                        Class clazz = Class.forName(key);
                        // Classes that are not initializers are skipped without an error.
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            b.add(clazz);
                        }
                    }
                }

                // Discovery finishes before any component is created, so g() already sees every
                // discovered class while initializers run.
                for (Object component : b) {
                    d((Class) component, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    /**
     * Returns the component, initializing it first if needed.
     *
     * <p>Synchronizes on an object lock.
     */
    Object c(Class component) {
        // The static lock also guards the shared instance; the read-then-initialize here must not
        // interleave between threads.
        synchronized (e) {
            Object result = a.get(component);
            if (result == null) {
                result = d(component, new HashSet());
            }
            return result;
        }
    }

    /**
     * Internal method that initializes a component using {@link Initializer#create(Context)}.
     */
    private Object d(Class component, Set initializing) {
        boolean traceEnabled = Trace.isEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // A class seen again while still in this chain means a dependency cycle; thrown inside
            // a dependency's call, the caller's catch wraps it in StartupException.
            if (initializing.contains(component)) {
                String message = String
                        .format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(message);
            }
            Object result;
            // Each class is created at most once; later requests get the cached result.
            if (!a.containsKey(component)) {
                initializing.add(component);
            } else {
                result = a.get(component);
                return result;
            }

            try {
                // Every initializer needs a no-argument constructor; any failure is wrapped in
                // StartupException.
                Initializer instance = (Initializer) component.getDeclaredConstructor()
                        .newInstance();
                List dependencies = instance.dependencies();
                if (!dependencies.isEmpty()) {
                    Iterator iterator = dependencies.iterator();
                    while (iterator.hasNext()) {
                        Class dependency = (Class) iterator.next();
                        // Dependencies are created depth-first, before this component's own
                        // create().
                        if (!a.containsKey(dependency)) {
                            d(dependency, initializing);
                        }
                    }
                }
                Object current = instance.create(c);
                // Removed only on success, so the set is empty again after a complete call.
                initializing.remove(component);
                a.put(component, current);
                return current;
            } catch (Throwable exception) {
                throw new StartupException(exception);
            }
        } finally {
            Trace.endSection();
        }

    }

    /**
     * Gets the shared instance of {@link a}.
     */
    public static a e(Context context) {
        // Double-checked locking on the volatile field; only the first caller's context is used.
        if (d == null) {
            synchronized (e) {
                if (d == null) {
                    d = new a(context);
                }
            }
        }
        return d;
    }

    /**
     * Returns an instance of the component after it has been initialized.
     */
    public Object f(Class component) {
        return c(component);
    }

    /**
     * Determines whether a component has been registered.
     *
     * @return {@code true} if the component has been already registered, {@code false} otherwise.
     */
    public boolean g(Class component) {
        // Covers only classes found in the metadata, not ones created later through f().
        return b.contains(component);
    }

    // Lock guarding instance creation and component initialization.
    private static final Object e = new Object();

    // Shared instance.
    private static volatile a d;

}
