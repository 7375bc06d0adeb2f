/*
 * Contract for a sized pool that lends out and takes back items of type T.
 */
package com.didi.onehybrid.api.pool

interface Pool<T> {

    fun acquire(): T?

    fun size(): Int

    fun setSize(size: Int)

    fun release(t: T): Boolean
}
