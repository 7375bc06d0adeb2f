package com.didi.tools.ultron.loader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Reads the native library records shipped in so_records.txt (one "name status" line each,
 * # starts a comment) in an init job; pages holds them once the job is done.
 */
object SoLoader {
    const val tag = "SoLoader"
    private const val RECORDS_FILE = "so_records.txt"

    @Volatile
    var isInitialized = false
        private set

    lateinit var initJob: Job
        private set

    @Volatile
    var pages: List<SoPage> = emptyList()
        private set

    /**
     * Starts the init job in the scope; later calls keep the first job.
     */
    @Synchronized
    fun init(scope: CoroutineScope): Job {
        if (!isInitialized) {
            initJob = scope.launch { PreInitAction()() }
            isInitialized = true
        }
        return initJob
    }

    fun prepareRecords(): List<SoPage> {
        val stream = SoLoader::class.java.getResourceAsStream(RECORDS_FILE) ?: return emptyList()
        return stream.bufferedReader().useLines { lines ->
            lines.map { it.substringBefore('#').trim() }
                .filter { it.isNotEmpty() }
                .map { line ->
                    val (name, status) = line.split(Regex("\\s+"), 2)
                    SoPage(name, status.trim().toInt())
                }
                .toList()
        }
    }

    fun postInit() {
        pages = SoRecords.all.toList()
    }
}
