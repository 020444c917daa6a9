/*
 * Sends real requests through EHttp and EasyHttpExt's go to a local JDK HttpServer that records
 * each exchange, then checks what reached the server and what came back. Each test sets the
 * status, reply and gzip fields before sending, and seen keeps the requests in arrival order, so
 * tests destructure it by position. Before each test the base URL points at the server's port;
 * after it the server stops and the default headers are cleared so they don't carry into the next
 * test.
 */
package com.jm.clearmaster

import android.os.Looper
import app.http.HttpFile
import com.jm.clearmaster.sp.model.BaseEntity
import com.jm.clearmaster.sp.utils.PreUtils
import com.jm.clearmaster.sp.utils.ext.go
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import ehttp.EHttp
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPOutputStream
import net.rentarex.HttpRequests
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

private class Seen(val method: String, val query: String?, val headers: Headers, val body: String)

/**
 * Decodes each key=value part of a query or form body, e.g. a=1%202&b=x%26y gives a to "1 2" and b
 * to "x&y"; every part needs an "=".
 */
private fun form(s: String?) = s.orEmpty().split("&").associate {
    val (k, v) = it.split("=")
    URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
}

/** Records what the app sends; answers [reply] with [status], gzipped when [gzip]. */
@RunWith(RobolectricTestRunner::class)
class HttpLayerTest {
    private val seen = CopyOnWriteArrayList<Seen>()
    private var status = 200
    private var reply = """{"code":"0","success":true,"message":"ok"}"""
    private var gzip = false
    /**
     * Port 0 lets the system pick a free port, read back in start().
     */
    private val peer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            seen += Seen(ex.requestMethod, ex.requestURI.rawQuery, ex.requestHeaders,
                ex.requestBody.readBytes().toString(Charsets.UTF_8))
            // When gzip is set the reply is compressed and marked with Content-Encoding, and the
            // length sent is the compressed size.
            var bytes = reply.toByteArray()
            if (gzip) {
                bytes = ByteArrayOutputStream().also { o -> GZIPOutputStream(o).use { it.write(bytes) } }.toByteArray()
                ex.responseHeaders["Content-Encoding"] = "gzip"
            }
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
    }

    @Before
    fun start() {
        peer.start()
        HttpRequests.baseUrl = "http://127.0.0.1:${peer.address.port}/"
    }

    @After
    fun stop() {
        peer.stop(0)
        HttpRequests.defaultHeaders.clear()
    }

    /** Sends through EasyHttpExt's go; the converted entity, or the failure with the thread it came on. */
    private fun send(e: EHttp): Any? {
        var out: Any? = null
        // fail keeps the exception paired with the thread it arrived on; setting out is what ends
        // the wait.
        e.go<BaseEntity>(success = { out = it }, fail = { _, ex -> out = ex to Thread.currentThread() })
        idleUntil { out != null }
        return out
    }

    @Test
    fun queryFormJsonAndMultipartReachTheServerAsSent() {
        // One request per kind of body: GET parameters go to the query, POST parameters to a form
        // body, json to a JSON body, and a file map to a multipart body.
        send(EHttp { url = "/q"; params = { "a" to "1 2"; put("b", "x&y") } })
        send(EHttp { url = "/f"; method = "POST"; params = { "k" to "v w" } })
        send(EHttp { url = "/j"; method = "PUT"; json = """{"x":[1]}""" })
        val file = File(app.cacheDir, "log.txt").apply { writeText("hello") }
        val e = EHttp { url = "/m"; method = "POST"; params = { "n" to 7 } }
        e.body.files.fileMap["up"] = HttpFile("text/plain", listOf(file))
        assertTrue(send(e) is BaseEntity)

        // Destructuring relies on seen holding the four requests in the order sent, which holds
        // because each send waits for its reply.
        val (get, post, json, multi) = seen
        assertEquals("GET" to mapOf("a" to "1 2", "b" to "x&y"), get.method to form(get.query))
        assertEquals("POST" to mapOf("k" to "v w"), post.method to form(post.body))
        assertEquals("application/x-www-form-urlencoded", post.headers.getFirst("Content-Type"))
        assertEquals("PUT" to """{"x":[1]}""", json.method to json.body)
        assertTrue(json.headers.getFirst("Content-Type")!!.startsWith("application/json"))
        assertTrue(multi.headers.getFirst("Content-Type")!!.startsWith("multipart/form-data"))
        // Line ends are normalised so the part layout can be matched as plain text; the 7 from "n"
        // to 7 arrives as its toString.
        val parts = multi.body.replace("\r\n", "\n")
        assertTrue(parts, "name=\"n\"\nContent-Length: 1\n\n7\n" in parts)
        assertTrue(parts, "name=\"up\"; filename=\"log.txt\"\nContent-Type: text/plain\nContent-Length: 5\n\nhello\n" in parts)
    }

    @Test
    fun headersTheirPropertiesAndStoredTokenAreSent() {
        // The stored token is expected as X-Access-Token next to the default header and the
        // per-request header properties.
        PreUtils.put("token_key", "T0K")
        HttpRequests.defaultHeaders["X-App"] = "cleaner"
        send(EHttp {
            url = "/h"
            headers.USER_AGENT = "cleaner/1"
            headers.CACHE_CONTROL = "no-cache"
        })
        val h = seen.single().headers
        assertEquals(listOf("cleaner", "cleaner/1", "no-cache", "T0K"),
            listOf("X-App", "User-Agent", "Cache-Control", "X-Access-Token").map { h.getFirst(it) })

        // setData replaces the headers that are sent and that the properties write to.
        send(EHttp {
            url = "/h"
            headers.setData(hashMapOf("X-Set" to "yes"))
            headers.USER_AGENT = "cleaner/2"
        })
        val h2 = seen.last().headers
        // X-App is gone because setData replaced the copy of the defaults that EHttp starts with.
        assertEquals(listOf(null, "yes", "cleaner/2"), listOf("X-App", "X-Set", "User-Agent").map { h2.getFirst(it) })
    }

    @Test
    fun tokenInterceptClearsStoredValuesOnlyOnExpiredCode() {
        val expired = """{"code":"210001","success":false,"message":"expired"}"""
        // Each case is the reply body, whether it is gzipped, and whether the token must survive:
        // only the expired code clears it, and a non-JSON body leaves it alone.
        for ((body, zipped, kept) in listOf(
            Triple(reply, false, true), Triple(reply, true, true),
            Triple("<html>bad gateway</html>", false, true), Triple(expired, true, false),
        )) {
            PreUtils.put("token_key", "T0K")
            reply = body
            gzip = zipped
            // An explicit Accept-Encoding keeps okhttp from unzipping: TokenIntercept sees the gzip body.
            send(EHttp { url = "/t"; headers.ACCEPT_ENCODING = "gzip" })
            // The body is the assertion message, so a failure names its case.
            assertEquals(body, if (kept) "T0K" else "", PreUtils.get("token_key", ""))
        }
    }

    @Test
    fun failuresReachFailedOnTheMainThread() {
        status = 404
        reply = """{"code":"404","success":false,"message":"no"}"""
        // A 404 arrives at fail as an IOException whose message is the status line.
        val (http, t1) = send(EHttp { url = "/none" }) as Pair<*, *>
        assertEquals("HTTP 404 Not Found", (http as IOException).message)
        status = 200
        // A JSON array where an object is expected makes conversion fail with Gson's syntax error.
        reply = "[1]"
        val (parse, t2) = send(EHttp { url = "/list" }) as Pair<*, *>
        assertTrue(parse.toString(), parse is com.google.gson.JsonSyntaxException)
        // With the server stopped the connection is refused.
        peer.stop(0)
        val (refused, t3) = send(EHttp { url = "/gone" }) as Pair<*, *>
        assertTrue(refused.toString(), refused is ConnectException)
        // All three kinds of failure must be delivered on the main thread.
        listOf(t1, t2, t3).forEach { assertSame(Looper.getMainLooper().thread, it) }
    }
}
