package com.draberio.bundle.manager.repo

import com.draberio.bundle.manager.model.BundleResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The bundle config server.
 */
interface BundleApi {

    /**
     * The latest version of bundle name, or no data when version is already the latest.
     */
    @GET("bundle/fetch")
    suspend fun fetchBundle(@Query("name") name: String, @Query("version") version: String): BundleResponse

    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody
}
