/*
 * Copies a collection's elements into an array in iterator order, and copes with a collection
 * whose reported size differs from what its iterator yields. The array is sized from size, grown
 * by about half when the iterator yields more, and trimmed when it yields fewer. One variant
 * always returns a new array or the shared empty one. The other fills the caller's array when it
 * is large enough, and otherwise allocates an array with the same component type.
 */
package unnamed

abstract class CollectionArrays {

    companion object {
        /**
         * The same zero-length instance is returned for every empty input.
         */
        private val EMPTY: Array<Any?>
                = arrayOf()

        @JvmStatic
        fun toArray(coll: Collection<*>): Array<Any?> {
            val size = coll.size
            if (size == 0) {
                return EMPTY
            }
            val itr = coll.iterator()
            // A non-zero size with an empty iterator still yields the empty array.
            if (!itr.hasNext()) {
                return EMPTY
            }
            var result = arrayOfNulls<Any>(size)
            var i = 0

            while (true) {
                result[i++] = itr.next()
                if (i >= result.size) {
                    if (!itr.hasNext()) {
                        return result
                    }
                    // the collection holds more than its size reported: grow by about half
                    val cap = ((i * 3 + 1) ushr 1).let {
                        // For example, i = 10 gives (31 ushr 1) = 15. When the computed value is
                        // not above i, the capacity becomes MAX_ARRAY_SIZE, or OutOfMemoryError is
                        // thrown once i has reached it.
                        if (it <= i) {
                            if (i >= MAX_ARRAY_SIZE) throw OutOfMemoryError() else MAX_ARRAY_SIZE
                        } else it
                    }
                    result = result.copyOf(cap)
                } else if (!itr.hasNext()) {
                    // Size 5 with only 3 elements returns an array of length 3.
                    return result.copyOf(i)
                }
            }
        }

        @JvmStatic
        fun toArray(coll: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = coll.size
            if (size == 0) {
                // A null at index 0 tells the caller no elements were copied.
                if (array.isNotEmpty()) {
                    array[0] = null
                }
                return array
            }
            val itr = coll.iterator()
            if (!itr.hasNext()) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
                return array
            }
            @Suppress("UNCHECKED_CAST")
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            var i = 0

            while (true) {
                result[i++] = itr.next()
                if (i >= result.size) {
                    if (!itr.hasNext()) {
                        return result
                    }
                    // the collection holds more than its size reported: grow by about half
                    val cap = ((i * 3 + 1) ushr 1).let {
                        if (it <= i) {
                            if (i >= MAX_ARRAY_SIZE) throw OutOfMemoryError() else MAX_ARRAY_SIZE
                        } else it
                    }
                    result = result.copyOf(cap)
                } else if (!itr.hasNext()) {
                    if (result === array) {
                        // mark the end of the copied elements in the caller's array
                        array[i] = null
                        return array
                    }
                    // Only a newly allocated array is trimmed. The caller's array keeps its length
                    // and gets a null after the last element.
                    return result.copyOf(i)
                }
            }
        }

        private const val MAX_ARRAY_SIZE = Int.MAX_VALUE - 2
    }
}
