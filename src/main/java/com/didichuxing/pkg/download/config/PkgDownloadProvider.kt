/*
 * Host app supplies logger, Application, HTTP adapter and request values (city, token,
 * environment, poll interval, update host); several may return null.
 */
package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

interface PkgDownloadProvider {
    fun getLogger(): Logger
    fun getHttpAdapter(): IHttpAdapter?
    fun getCityId(): String?
    fun getToken(): String?
    fun getXenv(): String
    fun getApplication(): Application
    fun pollInterval():Int?
    fun getUpdateHost():String?
}
