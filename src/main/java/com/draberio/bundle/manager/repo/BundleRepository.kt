package com.draberio.bundle.manager.repo

import com.draberio.bundle.manager.model.BundleInfo
import com.draberio.bundle.manager.model.BundleResponse
import com.draberio.bundle.manager.util.Logger
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class BundleRepository {

    /**
     * Null when the request fails. A bundle on offer is remembered for download.
     */
    suspend fun fetchBundle(name: String, version: String): BundleResponse? = try {
        RetrofitClient.bundleService.fetchBundle(name, version).also { response ->
            response.data?.let { offered["${it.name}@${it.version}"] = it }
        }
    } catch (e: Exception) {
        Logger.e("fetchBundle $name failed: $e")
        null
    }

    /**
     * Downloads an offered bundle to dir/name/version.bundle; null when it was not offered or the
     * download fails.
     */
    suspend fun download(name: String, version: String, dir: File): File? {
        val bundle = offered["$name@$version"] ?: return null
        return try {
            val file = File(dir, "$name/$version.bundle")
            file.parentFile?.mkdirs()
            RetrofitClient.bundleService.download(bundle.url).byteStream().use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            file
        } catch (e: Exception) {
            Logger.e("download $name $version failed: $e")
            null
        }
    }

    private companion object {
        val offered = ConcurrentHashMap<String, BundleInfo>()
    }
}
