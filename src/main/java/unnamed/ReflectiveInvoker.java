/*
 * Kotlin property reference built from a class, a name, a signature string and modifier flags.
 * invoke fetches the reflected element and then always throws, because throw null raises a
 * NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference2Impl;

public class ReflectiveInvoker extends PropertyReference2Impl {

    public ReflectiveInvoker(Class<?> targetClass, String name, String paramClass, int modifiers) {
        super(targetClass, name, paramClass, modifiers);
    }

    @Override
    public Object invoke(Object object, Object args) {
        getReflected();
        throw null;
    }
}
