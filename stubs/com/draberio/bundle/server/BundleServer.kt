// Stands in for the remote bundle config server that BundleApi talks to: serves, on this machine,
// the bundles put into it (name, versions, files). The JDK's com.sun.net.httpserver does the HTTP part.
package com.draberio.bundle.server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * GET /bundle/fetch?name=&version= answers {code, message, data: {name, version, url}} with the
 * latest (last put) version of name, without data when version is that one, code 404 for an
 * unknown name. GET /bundle/file?name=&version= serves the file.
 */
class BundleServer {

    private class Version(val version: String, val file: ByteArray)

    private val bundles = ConcurrentHashMap<String, MutableList<Version>>()
    private var server: HttpServer? = null
    private lateinit var baseUrl: String

    fun put(name: String, version: String, file: ByteArray): BundleServer = apply {
        bundles.getOrPut(name) { CopyOnWriteArrayList() }.add(Version(version, file))
    }

    /**
     * Starts on port (0 = a free one) and sets bundle.config.url, RetrofitClient's base URL, to it.
     */
    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> exchange.use { answer(it) } }
        http.start()
        server = http
        baseUrl = "http://127.0.0.1:${http.address.port}/"
        System.setProperty("bundle.config.url", baseUrl)
        return baseUrl
    }

    fun port(): Int = server!!.address.port

    fun shutdown() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange) {
        val url = (baseUrl.dropLast(1) + exchange.requestURI.toString()).toHttpUrl()
        val name = url.queryParameter("name").orEmpty()
        val version = url.queryParameter("version").orEmpty()
        val latest = bundles[name]?.lastOrNull()
        when (url.encodedPath) {
            "/bundle/fetch" -> send(exchange, 200, Gson().toJson(
                when {
                    latest == null -> mapOf("code" to 404, "message" to "no bundle $name")
                    latest.version == version -> mapOf("code" to 0, "message" to "latest")
                    else -> mapOf("code" to 0, "message" to "ok", "data" to mapOf(
                        "name" to name, "version" to latest.version,
                        "url" to "${baseUrl}bundle/file".toHttpUrl().newBuilder()
                            .addQueryParameter("name", name)
                            .addQueryParameter("version", latest.version).build().toString()))
                }).toByteArray())
            "/bundle/file" -> bundles[name]?.firstOrNull { it.version == version }
                ?.let { send(exchange, 200, it.file) } ?: send(exchange, 404, ByteArray(0))
            else -> send(exchange, 404, ByteArray(0))
        }
    }

    private fun send(exchange: HttpExchange, code: Int, body: ByteArray) {
        exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.write(body)
    }
}
