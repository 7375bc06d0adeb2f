/*
 * Checks that Logger drops messages before a DRNLogger is set, prefixes tagged and error messages
 * with "[ DRN ] Tag:-- ", and ignores setLogger(null), keeping the logger already set.
 */
package com.didi.drn.util

import com.didi.drn.api.logger.DRNLogger
import org.junit.Assert.assertEquals
import org.junit.Test

class LoggerTest {

    @Test
    fun dropsUntilSetThenFormatsTaggedAndIgnoresNull() {
        Logger.log("lost")
        val seen = mutableListOf<String>()
        Logger.setLogger(object : DRNLogger {
            override fun log(msg: String) {
                seen += msg
            }
        })
        Logger.log("plain")
        Logger.logTagged("Tag", "hello")
        Logger.loge("Err", "bad")
        Logger.setLogger(null)
        Logger.log("still here")
        assertEquals(listOf("plain", "[ DRN ] Tag:-- hello", "[ DRN ] Err:-- bad", "still here"), seen)
    }
}
