package unnamed;

/**
 * A named timer; nextDelay runs it once and returns the delay until the next run, -1 for none.
 */
public abstract class BaseTimer {
    final String name;
    /**
     * Final, like name: both are fixed when the timer is built.
     */
    final boolean repeat;

    protected BaseTimer(String name, boolean repeat) {
        this.name = name;
        this.repeat = repeat;
    }

    public abstract long nextDelay();
}
