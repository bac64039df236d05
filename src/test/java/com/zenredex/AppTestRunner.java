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
 * Robolectric's runner with two things of a phone added: the manifest's content providers are
 * installed when the app starts (Firebase's init provider makes the default FirebaseApp), and a
 * test fails when any thread of the app dies of an uncaught exception, which on a phone ends the app.
 */
public class AppTestRunner extends RobolectricTestRunner {
    private final List<Throwable> uncaught = new CopyOnWriteArrayList<>();

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        uncaught.clear();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("Exception in thread \"" + thread.getName() + "\"");
            e.printStackTrace();
            uncaught.add(e);
        });
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        super.afterTest(method, bootstrappedMethod);
        if (!uncaught.isEmpty()) {
            throw new AssertionError("a thread of the app died", uncaught.get(0));
        }
    }
}
