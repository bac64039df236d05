package unnamed

/**
 * The context element that intercepts continuations; [CoroutineContext.plus] keeps it last.
 */
public interface ContinuationInterceptor : CoroutineContext.Element {
    /**
     * The companion object is the key, so context[ContinuationInterceptor] finds the interceptor.
     */
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>
}
