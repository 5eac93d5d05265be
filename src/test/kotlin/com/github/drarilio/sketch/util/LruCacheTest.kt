/*
 * Checks that LruCache evicts the least recently used entry, that putting an existing key keeps
 * the entry count, and that a max size of zero is refused when the cache is built.
 */
package com.github.drarilio.sketch.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class LruCacheTest {
    @Test
    fun putGetAndEvictsLeastRecentlyUsed() {
        val cache = LruCache(2)
        cache.put("a", 1)
        cache.put("b", 2)
        assertEquals(1, cache["a"]) // "a" is now the most recently used
        cache.put("c", 3)
        // With room for two and "a" just read, "b" is the least recently used entry, so putting
        // "c" evicts it.
        assertNull(cache["b"])
        assertEquals(1, cache["a"])
        assertEquals(3, cache["c"])
        assertEquals(2L, cache.getSize())
    }

    @Test
    fun replacingAKeyKeepsTheSize() {
        val cache = LruCache(3)
        cache.put("a", 1)
        cache.put("b", 2)
        cache.put("a", 10)
        // The second put of "a" replaces its value in place, so the size stays 2 rather than
        // growing to 3.
        assertEquals(2L, cache.getSize())
        assertEquals(10, cache["a"])
        assertEquals(2, cache["b"])
    }

    @Test
    fun rejectsMaxSizeNotAboveZero() {
        assertThrows(IllegalArgumentException::class.java) { LruCache(0) }
    }
}
