/*
 * Builds one Retrofit BundleApi client with Gson conversion, created on first use.
 */
package com.draberio.bundle.manager.repo

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
  /**
   * The bundle.config.url system property overrides the default base URL.
   */
  private val BASE_URL = System.getProperty("bundle.config.url", "https://conf.example/")

  val bundleService: BundleApi by lazy {
    val retrofit = Retrofit.Builder()
      .baseUrl(BASE_URL)
      .addConverterFactory(GsonConverterFactory.create())
      .build()
    retrofit.create(BundleApi::class.java)
  }
}
