package unnamed;

/**
 * Holds one value given at construction.
 */
abstract class BaseHolder {
    /**
     * Set once in the constructor and never reassigned; nothing here rejects null.
     */
    final Object value;

    BaseHolder(Object value) {
        this.value = value;
    }
}
