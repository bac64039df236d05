/*
 * Event loop base that hands delayed tasks to the coroutine default executor and unparks its event
 * thread when woken from another thread.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.EventLoopImplBase;

public abstract class EventLoop extends kotlinx.coroutines.EventLoop {

    protected abstract Thread getEventThread();

    protected void scheduleDelayed(long millis, EventLoopImplBase.DelayedTask task) {
        DefaultExecutor.INSTANCE.schedule(millis, task);
    }

    protected final void wakeThread() {
        Thread thread = getEventThread();
        // Skipped on the event thread itself, which is already running.
        if (Thread.currentThread() != thread) {
            Signals.signal();
            LockSupport.unpark(thread);
        }
    }

}
