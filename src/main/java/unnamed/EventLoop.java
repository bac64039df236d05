package unnamed;

import java.util.concurrent.locks.LockSupport;

public abstract class EventLoop extends TaskQueue {

    protected abstract Thread getEventThread();

    protected void scheduleDelayed(long millis, ScheduledTasks.DelayedTask task) {
        Timers.INSTANCE.schedule(millis, task);
    }

    protected final void wakeThread() {
        Thread thread = getEventThread();
        // Waking from the event thread itself is skipped, since that thread is already running.
        if (Thread.currentThread() != thread) {
            // The signal comes before unpark so the woken thread sees it.
            Signals.signal();
            LockSupport.unpark(thread);
        }
    }

}
