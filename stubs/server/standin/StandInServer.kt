/*
 * Stand-in for the shop's backend API server, for tests and the start command: a small HTTP server on
 * the JDK's com.sun.net.httpserver, loopback only, over in-memory state. Own code, written from the
 * app's ApiService and DTOs; see stubs/README.md.
 */
package standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs

/**
 * `val server = StandInServer(); val baseUrl = server.start()` ... `server.stop()`.
 * The base URL (e.g. http://127.0.0.1:38211/) serves every path of ApiService at its root.
 */
class StandInServer {
    private val backend = Backend()
    private val api = Api(backend)
    private val gson = Gson()
    private var http: HttpServer? = null
    private var pool: ExecutorService? = null

    /** While true, every connection is dropped unanswered, as by a host that can't be reached. */
    @Volatile
    var down = false

    val baseUrl: String get() = backend.baseUrl

    /** Starts on 127.0.0.1 at [port] (0: any free port), seeds the state once, and returns the base URL. */
    fun start(port: Int = 0): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { handle(it) }
        pool = Executors.newFixedThreadPool(4) { Thread(it, "stand-in-server").apply { isDaemon = true } }.also { server.executor = it }
        server.start()
        http = server
        return edit {
            baseUrl = "http://127.0.0.1:${server.address.port}/"
            if (users.isEmpty()) seed()
            baseUrl
        }
    }

    fun stop() {
        http?.stop(0)
        pool?.shutdownNow()
        http = null
    }

    /** Runs [block] on the server's state under its lock: to read what the app sent, or to set up a case. */
    fun <T> edit(block: Backend.() -> T): T = synchronized(backend) { backend.block() }

    // Test-only controls: the parts of the backend that its staff, its billing service or its mail play.

    /** The billing service's answer: the hosted payment page (pay/{id}) then returns "success". */
    fun markPaid(orderId: Long) = edit { markPaid(orderId) }

    fun ship(orderId: Long) = edit { ship(orderId) }

    /** Publishes a consigned item as shop inventory, or rejects it with a reason. */
    fun review(consignmentItemId: Long, publish: Boolean, reason: String? = null) = edit { review(consignmentItemId, publish, reason) }

    fun reviewPriceChange(id: Long, accept: Boolean) = edit { reviewPriceChange(id, accept) }

    /** Every access token issued so far answers 401 from now on (their refresh tokens still work). */
    fun expireAccessTokens() = edit { sessions.forEach { it.accessExpires = 0 } }

    /** The mails "sent" to [to], oldest first (activation and reset links with their tokens). */
    fun mails(to: String) = edit { mails.filter { it.to.equals(to, true) } }

    private fun handle(ex: HttpExchange) {
        if (down) return ex.close()
        try {
            val path = ex.requestURI.rawPath
            val body = ex.requestBody.readBytes()
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val kv = it.split('=', limit = 2)
                URLDecoder.decode(kv[0], Charsets.UTF_8) to URLDecoder.decode(kv.getOrElse(1) { "" }, Charsets.UTF_8)
            }
            val answer = edit {
                val (route, args) = api.routes.firstNotNullOfOrNull { r ->
                    r.regex.matchEntire(path)?.takeIf { r.method == ex.requestMethod }?.let { r to it.groupValues.drop(1) }
                } ?: throw ApiError(404, "NOT_FOUND", "No endpoint ${ex.requestMethod} $path")
                if (ex.requestHeaders.containsKey("x-user-datetime")) checkClient(ex)
                val token = ex.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("bearer ", true) }?.substring(7)?.trim()
                val session = token?.takeIf { it.isNotEmpty() }?.let { session(it) }
                if (route.access >= SESSION && session == null) throw ApiError(401, "UNAUTHORIZED", "The session has expired")
                if (route.access == USER && session?.userId == null) throw forbidden()
                route.handle(Call(this, query, body, ex.requestHeaders.getFirst("Content-Type"), session, args))
            }
            if (answer is Raw) send(ex, answer.status, answer.type, answer.bytes, answer.location)
            else send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer ?: emptyMap<String, Any>()).toByteArray())
        } catch (e: Exception) {
            val error = e as? ApiError ?: ApiError(500, "SERVER_ERROR", e.toString())
            val envelope = mapOf("error" to mapOf("code" to error.status, "type" to error.type, "message" to error.message))
            send(ex, error.status, "application/json; charset=utf-8", gson.toJson(envelope).toByteArray())
        }
    }

    /** The app's clock must be within ten minutes of the server's, and its version (User-Agent) not below the minimum. */
    private fun Backend.checkClient(ex: HttpExchange) {
        val clock = try {
            Instant.parse(ex.requestHeaders.getFirst("x-user-datetime")).toEpochMilli()
        } catch (e: Exception) {
            0L
        }
        if (abs(clock - now()) > 10 * 60_000) throw bad("INCORRECT_DATETIME", "The device's date and time are wrong")
        val version = Regex("/(\\d+(?:\\.\\d+)*)").find(ex.requestHeaders.getFirst("User-Agent").orEmpty())?.groupValues?.get(1) ?: return
        val parts = { v: String -> v.split('.').map { it.toIntOrNull() ?: 0 } }
        val (have, need) = parts(version) to parts(minAppVersion)
        val older = (0 until maxOf(have.size, need.size)).map { have.getOrElse(it) { 0 }.compareTo(need.getOrElse(it) { 0 }) }.firstOrNull { it != 0 } == -1
        if (older) throw bad("INVALID_VERSION", "This version of the app is no longer supported")
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray, location: String? = null) {
        ex.responseHeaders.set("Content-Type", type)
        location?.let { ex.responseHeaders.set("Location", it) }
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
