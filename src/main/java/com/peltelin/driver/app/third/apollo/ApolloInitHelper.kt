/*
 * Sets up the Apollo config service once and reloads it whenever the driver's login state changes.
 * init registers this object as a login listener, then builds a config with the fixed base URL and
 * namespace plus a params block that gathers device, driver and app details, and hands it to
 * ApolloService. onLoginStateChanged then asks the service to reload.
 */
package com.peltelin.driver.app.third.apollo

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ApolloConfigParam
import com.didi.sdk.business.api.ApolloService
import com.didi.sdk.business.api.DeviceInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider

object ApolloInitHelper : DriverInfoServiceProvider.LoginStateChangedListener {

    private const val BASE_URL = "https://as.config.example/"
    private const val NAMESPACE = "gulf_driver"

    @JvmStatic
    fun init(app: Application) {
        DriverInfoService.getInstance().addLoginStateChangedListener(this)
        val apolloConfigParam = ApolloConfigParam.Builder()
            .application(app)
            .baseUrl(BASE_URL)
            .namespace(NAMESPACE)
            .params {
                // Null car level or registered city become empty strings, so neither key is ever
                // mapped to null.
                mapOf(
                    "model" to DeviceInfoService.getInstance().getModel(),

                    "car_level" to (DriverInfoService.getInstance().getCarLevel() ?: ""),
                    "registered_city" to (DriverInfoService.getInstance().getRegisteredCity() ?: ""),
                    "app_id" to AppInfoService.getInstance().getAppId(),
                    "company_id" to AppInfoService.getInstance().getCompanyId(),
                    "package_name" to AppInfoService.getInstance().getPackageName(),
                    "pid" to DriverInfoService.getInstance().getPid()
                )
            }.build()
        ApolloService.getInstance().init(apolloConfigParam)
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        // isLogin is ignored, so both login and logout trigger a reload.
        ApolloService.getInstance().reload()
    }


}
