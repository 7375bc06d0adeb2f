/*
 * Checks that a HybridInitConfig returns the same mode setting and online service objects on every
 * call, while a second config holds its own.
 */
package com.peltelin.driver.app.third.hybrid

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class HybridInitConfigTest {

    @Test
    fun handsOutOneInstanceOfEachService() {
        val config = HybridInitConfig()
        assertSame(config.getModeSettingService(), config.getModeSettingService())
        assertSame(config.getOnlineService(), config.getOnlineService())
        assertNotSame(config.getModeSettingService(), HybridInitConfig().getModeSettingService())
    }
}
