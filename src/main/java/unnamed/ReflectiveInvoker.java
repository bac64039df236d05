package unnamed;

/**
 * Invoker whose invoke makes the member accessible and then always throws.
 */
public class ReflectiveInvoker extends ReflectiveMember {

    public ReflectiveInvoker(Class<?> targetClass, String name, String paramClass, int modifiers) {
        super(targetClass, name, paramClass, modifiers);
    }

    @Override
    public Object invoke(Object object, Object args) {
        ensureAccessible();
        // Throwing null raises a NullPointerException, so invoke never returns.
        throw null;
    }
}
