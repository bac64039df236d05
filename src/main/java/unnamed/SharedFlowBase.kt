package unnamed

import kotlin.coroutines.resume

/**
 * A pool of slots guarded by this object's lock. The array is created lazily and only ever grows.
 */
internal abstract class SharedFlowBase {
    private var slots: Array<SharedFlowSlot?>? = null

    protected val size: Int
        get() = slotCount

    private var slotCount = 0

    // Index at which the search for a free slot starts
    private var nextIndex = 0

    protected abstract fun createSlot(): SharedFlowSlot
    protected abstract fun createSlotArray(size: Int): Array<SharedFlowSlot?>
    protected val slotsArray: Array<SharedFlowSlot?>?
        get() = slots

    protected fun allocateSlot(): SharedFlowSlot {
// Allocate the slot under the lock
        return synchronized(this) {
        var curSlots = slots
            // Create the array on first use, grow it when it is full
            if (curSlots == null) {
                // Capacity starts at 2 and doubles whenever it is full: 2, 4, 8.
                val newSlots = createSlotArray(2).also {
                    slots = it
                }
                curSlots = newSlots
            } else if (slotCount >= curSlots.size) {
                // copyOf keeps existing slots at their indices. New positions stay null until a
                // slot is created there.
                curSlots = curSlots.copyOf(2 * curSlots.size)
                slots = curSlots
            }
            val size = slotCount
            var index = nextIndex
            var slot: SharedFlowSlot
            while (true) {
                slot = curSlots!![index]
                    ?: (createSlot().also { curSlots!![index] = it })
                // The scan wraps to 0, cycling through positions from where the last allocation
                // stopped.
                if (++index >= curSlots!!.size) index = 0
                // Try to allocate
                if (slot.allocate(this)) break // Success!
            }
            nextIndex = index
            slotCount = size + 1
            return slot
        }
    }

    protected fun freeSlot(slot: SharedFlowSlot) {
// Free under lock
        val cont = synchronized(this) {
        // Adjust slot count
        val size = slotCount
            slotCount = size - 1
            // With no slots in use, the next search starts from index 0 again.
            if (slotCount == 0) nextIndex = 0
            // Release slot and retrieve pending continuations
            slot.free(this)
        }
// Resume the returned continuations outside the lock
        for (c in cont) c?.resume(Unit)
    }
}
