package unnamed;

/**
 * Wake-up signal sent to an event thread before it is unparked.
 */
final class Signals {
    private Signals() {
    }

    // Nothing waits on the signal itself: the unpark that follows wakes the thread.
    static void signal() {
    }
}
