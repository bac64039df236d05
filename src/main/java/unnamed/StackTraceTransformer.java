package unnamed;

/**
 * Turns a stack trace into the form that ThrowableInfo keeps.
 */
public interface StackTraceTransformer {
    StackTraceElement[] transform(StackTraceElement[] stackTrace);
}
