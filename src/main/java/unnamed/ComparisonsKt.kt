/*
 * Null-aware ordering for nullable comparables, where null sorts before any value, plus a
 * natural-order comparator.
 */
package unnamed

public fun <T> T?.compareTo(other: T?): Int where T: Comparable<T> {
    return when {
        this === other -> 0
        this == null -> -1
        other == null -> 1
        else -> this.compareTo(other)
    }
}

public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = kotlin.comparisons.naturalOrder()
