/*
 * Hands the web service init config its mode-setting and online services, each built on first
 * request and reused afterwards.
 */
package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebServiceInitConfig

class HybridInitConfig : WebServiceInitConfig {

    override fun getModeSettingService(): HybridInitHelper.BizModeSettingService


            = _modeSettings

    override fun getOnlineService(): HybridInitHelper.BizOnlineService


            = _onlineService

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
     */
    private val _modeSettings : HybridInitHelper.BizModeSettingService by lazy { HybridInitHelper.BizModeSettingService() }

    private val _onlineService : HybridInitHelper.BizOnlineService by lazy { HybridInitHelper.BizOnlineService() }
}
