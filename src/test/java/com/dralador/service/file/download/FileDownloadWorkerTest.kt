package com.dralador.service.file.download

import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class FileDownloadWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val model = ByteArray(64 * 1024) { it.toByte() }
    private val bodiesSent = CopyOnWriteArrayList<String>()
    private val conditionals = CopyOnWriteArrayList<String>()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // Serves the model slowly in four parts with an ETag, and answers 304 to a matching If-None-Match
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/files/model.glb") { exchange ->
            exchange.requestHeaders.getFirst("If-None-Match")?.let { conditionals += it }
            if (exchange.requestHeaders.getFirst("If-None-Match") == "\"v1\"") {
                exchange.sendResponseHeaders(304, -1)
            } else {
                exchange.responseHeaders.add("ETag", "\"v1\"")
                exchange.responseHeaders.add("Cache-Control", "no-cache")
                exchange.sendResponseHeaders(200, model.size.toLong())
                for (part in 0 until 4) {
                    exchange.responseBody.write(model, part * model.size / 4, model.size / 4)
                    exchange.responseBody.flush()
                    Thread.sleep(50)
                }
                bodiesSent += exchange.requestURI.path
            }
            exchange.close()
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /** Runs enqueueDownload on the main thread as ModelLoadDialogContent's LaunchedEffect does. */
    private fun download(path: String, output: String, onProgress: (Long, Long) -> Unit = { _, _ -> }): Result<Unit> {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val url = "http://127.0.0.1:${server.address.port}$path"
        val job = CoroutineScope(Dispatchers.Main).async {
            runCatching { FileDownloadWorker.enqueueDownload(context, owner, url, output, onProgress) }
        }
        val deadline = System.currentTimeMillis() + 20_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return job.getCompleted()
    }

    @Test
    fun downloadsWithProgressAndMetaThenServesTheCachedFile() {
        val output = "${context.cacheDir}/poisv2/7/model.glb"
        val progress = CopyOnWriteArrayList<Pair<Long, Long>>()
        assertTrue(download("/files/model.glb", output) { read, total -> progress += read to total }.isSuccess)
        assertArrayEquals(model, File(output).readBytes())
        assertTrue(File("$output.meta").readText().contains("v1"))
        assertTrue(progress.isNotEmpty())
        assertTrue(progress.all { it.second == model.size.toLong() && it.first in 1..model.size })

        // The second open revalidates (no-cache) with the stored ETag and gets 304: no body is sent again
        assertTrue(download("/files/model.glb", output).isSuccess)
        assertEquals(listOf("/files/model.glb"), bodiesSent)
        assertEquals(listOf("\"v1\""), conditionals)
        assertArrayEquals(model, File(output).readBytes())
    }

    @Test
    fun aFailedDownloadFails() {
        val output = "${context.cacheDir}/poisv2/8/missing.glb"
        val result = download("/files/missing.glb", output)
        assertTrue(result.exceptionOrNull() is IllegalStateException)
        assertFalse(File(output).exists())
    }
}
