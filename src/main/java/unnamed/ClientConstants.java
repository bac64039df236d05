package unnamed;

/**
 * Constants read while building an API client.
 */
final class ClientConstants {
    /**
     * A compile-time constant that callers inline, so they must be recompiled if it changes.
     */
    static final int CLIENT_VALUE = 0;

    private ClientConstants() {
    }
}
