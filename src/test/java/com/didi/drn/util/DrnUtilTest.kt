/*
 * Exercises the DRN URL helpers and the check functions, which report failures through the shared
 * Logger. The second test installs a collecting DRNLogger first, so each logged check message is
 * captured in order and compared at the end.
 */
package com.didi.drn.util

import com.didi.drn.api.logger.DRNLogger
import com.didi.drn.core.DRNInstanceConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrnUtilTest {

    @Test
    fun urlHelpers() {
        assertTrue(isHttpPath("https://h/a"))
        assertFalse(isHttpPath("drn://router/page"))
        assertTrue(isDrnSchemePath("drn://router/page"))
        // The scheme check is case-sensitive, and the empty string is rejected.
        assertFalse(isDrnSchemePath("DRN://router/page"))
        assertFalse(isDrnSchemePath(""))
        // Both %20 and + decode to a space.
        assertEquals("a b c", urlDecode("a%20b+c"))
        // A repeated key keeps its later value (a ends as 2), a key with no = gets an empty value,
        // and c=d=e keeps only d.
        assertEquals(mapOf("a" to "2", "b" to "", "c" to "d"), urlQuerySplit("a=1&b&c=d=e&a=2"))
        // The input is trimmed before splitting at ?, but with no ? the untrimmed input comes back
        // whole beside an empty query.
        assertEquals(Pair("/a", "b=1"), urlSplit(" /a?b=1 "))
        assertEquals(Pair(" /a ", ""), urlSplit(" /a "))
    }

    @Test
    fun checksLogThroughLoggerAndOnlyCheckNotEmptyAndParamCheckThrow() {
        val logged = mutableListOf<String>()
        Logger.setLogger(object : DRNLogger {
            override fun log(msg: String) { logged.add(msg) }
        })
        // checkParam logs its message when false without throwing; checkNotEmpty and paramCheck
        // log and then throw IllegalStateException carrying the same message.
        checkParam(true) { "not built" }
        checkParam(false) { "param bad" }
        assertThrows("empty") { checkNotEmpty("") { "empty" } }
        assertThrows("empty list") { checkNotEmpty(emptyList<Any>()) { "empty list" } }
        assertThrows("DRN render must set url,please check\uff01\uff01\uff01") { paramCheck(DRNInstanceConfig("", "m")) }
        assertThrows("DRN render must set moduleName,please check\uff01\uff01\uff01") { paramCheck(DRNInstanceConfig("u", "")) }
        // With url and moduleName both non-empty, paramCheck returns true and adds nothing to the
        // log.
        assertTrue(paramCheck(DRNInstanceConfig("u", "m")))
        assertEquals(listOf("param bad", "empty", "empty list",
            "DRN render must set url,please check\uff01\uff01\uff01",
            "DRN render must set moduleName,please check\uff01\uff01\uff01"), logged)
    }

    /**
     * If block throws nothing, fail raises an AssertionError, which this catch does not take, so
     * the test fails.
     */
    private fun assertThrows(message: String, block: () -> Unit) {
        try {
            block()
            fail("no exception")
        } catch (e: IllegalStateException) {
            assertEquals(message, e.message)
        }
    }
}
