/*
 * Holds a size-bounded map that evicts least recently used entries once the summed entry sizes
 * exceed maxSize. Each put updates a running size, then trims from the eldest end; a size of -1
 * means unknown, and getSize then recounts all entries.
 */
package com.github.drarilio.sketch.util

import java.util.LinkedHashMap

class LruCache(private var maxSize: Long) {
    /**
     * Access order (true) moves each read or written entry to the end, so the first entry is
     * always the least recently used.
     */
    private val map = LinkedHashMap<Any, Any>(0, 0.75f, true)

    /** Size of this cache in units. Not necessarily the number of elements.  */
    private var size = 0L

    init {
        require(maxSize > 0) { "maxSize <= 0" }
    }

    operator fun get(key: String): Any? {
        return map[key]
    }

    fun getSize(): Long {
        if (size == -1L) {
            var newSize = 0L
            map.forEach { (key: Any, value: Any) ->
                newSize += safeSizeOf(key, value)
            }
            size = newSize
        }
        return size
    }

    fun put(key: String, value: Any) {
        val previous = map.put(key, value)

        size = getSize() + safeSizeOf(key, value)
        // Replacing a key subtracts the old value's size, so with sizeOf at 1 the total stays
        // unchanged (1 + 1 - 1).
        if (previous != null) {
            size = getSize() - safeSizeOf(key, previous)
        }

        trimToSize(maxSize)
    }

    private fun safeSizeOf(key: Any, value: Any): Long {
        return try {
            val result = sizeOf(key, value)
            check(result >= 0) { "sizeOf($key, $value) returned a negative value: $result" }
            result
        } catch (e: Exception) {
            // Marks the total unknown so the next getSize recounts it.
            size = -1
            throw e
        }
    }

    fun sizeOf(key: Any, value: Any): Long {
        return 1
    }

    override fun toString(): String = "LruCache(maxSize=$maxSize)"

    private fun trimToSize(maxSize: Long) {
        while (true) {
            if (getSize() <= maxSize) {
                break
            }
            if (map.isEmpty()) {
                check(getSize() == 0L) { "sizeOf() is returning inconsistent values" }
                break
            }

            val toEvict = map.entries.first()
            val key = toEvict.key
            val value = toEvict.value
            map.remove(key)
            size = getSize() - safeSizeOf(key, value)
        }
    }
}
