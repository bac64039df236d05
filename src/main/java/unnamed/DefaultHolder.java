/*
 * Single shared BaseHolder, built by passing null to the base constructor.
 */
package unnamed;

final class DefaultHolder extends BaseHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();

    private DefaultHolder() {
        super(null);
    }
}
