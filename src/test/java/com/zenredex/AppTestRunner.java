package com.zenredex;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric's runner with three things of a phone added: the manifest's content providers are
 * installed when the app starts (Firebase's init provider makes the default FirebaseApp), a
 * connection the app unbinds is not told that its service disconnected, and a test fails when any
 * thread of the app dies of an uncaught exception, which on a phone ends the app.
 */
public class AppTestRunner extends RobolectricTestRunner {
    /**
     * The handler writes to this list on dying threads while afterTest reads it on the test
     * thread, which is why a copy-on-write list is used.
     */
    private final List<Throwable> uncaught = new CopyOnWriteArrayList<>();

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // The test environment lives in the sandbox's class loader, so its setter is reached by
        // name. It has to be set before super.beforeTest, which starts the application.
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        uncaught.clear();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("Exception in thread \"" + thread.getName() + "\"");
            e.printStackTrace();
            uncaught.add(e);
        });
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // The application exists only after super.beforeTest. Its shadow has to be fetched through
        // the app's class loader, because the runner's own copies of these classes are different
        // classes.
        ClassLoader app = bootstrappedMethod.getDeclaringClass().getClassLoader();
        Object application = app.loadClass("org.robolectric.RuntimeEnvironment").getMethod("getApplication").invoke(null);
        Object shadow = app.loadClass("org.robolectric.Shadows").getMethod("shadowOf", app.loadClass("android.app.Application")).invoke(null, application);
        shadow.getClass().getMethod("setUnbindServiceCallsOnServiceDisconnected", boolean.class).invoke(shadow, false);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        super.afterTest(method, bootstrappedMethod);
        if (!uncaught.isEmpty()) {
            // Only the first failure is rethrown; the others have already been printed by the
            // handler.
            throw new AssertionError("a thread of the app died", uncaught.get(0));
        }
    }
}
