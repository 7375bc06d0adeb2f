package com.didi.tools.ultron.loader

/**
 * The native library records: all that were prepared, and those filed as pending or loaded.
 */
object SoRecords {
    val all = mutableListOf<SoPage>()
    val pending = mutableListOf<SoPage>()
    val loaded = mutableListOf<SoPage>()

    @Synchronized
    fun clear() {
        all.clear()
        pending.clear()
        loaded.clear()
    }

    @Synchronized
    fun add(records: List<SoPage>) {
        all += records
    }

    @Synchronized
    fun addPending(pages: List<SoPage>) {
        pending += pages
    }

    @Synchronized
    fun addLoaded(pages: List<SoPage>) {
        loaded += pages
    }
}
