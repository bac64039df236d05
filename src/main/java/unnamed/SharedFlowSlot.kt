package unnamed

import kotlin.coroutines.Continuation

/**
 * A slot of [SharedFlowBase]'s pool.
 */
internal abstract class SharedFlowSlot {
    // false when the slot is already taken
    abstract fun allocate(owner: SharedFlowBase): Boolean

    // Returns the continuations to resume once the owner's lock is released.
    abstract fun free(owner: SharedFlowBase): Array<Continuation<Unit>?>
}
