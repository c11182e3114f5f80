/*
 * Uploads the app's log files. listLogFiles finds the log directory through reflection on the
 * application context and collects matching files, and uploadPendingLogs and zipLogs turn each
 * file into a name/file pair. uploadZippedLogs sends each pair in two steps: it calls
 * uploadLogFile on the shared secondary instance, which PUTs the name and returns a response whose
 * path is the target URL, then POSTs the file there as multipart form data. Each successful upload
 * deletes its local file and is reported as "filename=<name>.zip".
 */
@file:OptIn(io.ktor.util.InternalAPI::class)

package app.logging

import app.headers.HeaderInjector
import app.net.http.HttpClientConfigurator
import bootstrap.AltKeyProvider
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeyProvider
import app.reflect.PcgRandom
import bootstrap.StringCipher
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import com.google.android.gms.internal.mlkit_vision_barcode.ya_2
import com.pelvatix.vz_common_mw_lib.logger.CosmosLogUploadResponse
import java.io.File
import java.lang.reflect.InvocationTargetException
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import rm.ContextProvider
import upload.FormDataBlock
import io.ktor.http.takeFrom
import io.ktor.http.isSuccess
import io.ktor.client.request.url
import io.ktor.util.reflect.typeInfoImpl

class LogUploader {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun uploadLogFile(url: String, fileName: String): CosmosLogUploadResponse {
        // Each call builds its own client, and use closes it when the block ends.
        val iClient = httpclient.createClient(engine.ClientEngine) { HttpClientConfigurator(4)(this) }
        val response = iClient.use { client ->
            val request = io.ktor.client.request.HttpRequestBuilder()
            request.url(url)
            HeaderInjector.addBootUpHeaders(request.headers)
            // The file name is wrapped in double quotes so the body is a JSON string literal, e.g.
            // app1 is sent as "app1".
            request.body = "\"$fileName\""
            val bodyType = typeOf<String>()
            request.bodyType = typeInfoImpl(bodyType.javaType, String::class, bodyType)
            request.method = HttpMethod.Put
            io.ktor.client.statement.HttpStatement(request, client).execute()
        }
        val responseType = typeOf<CosmosLogUploadResponse>()
        // The body is read as a nullable value and then cast, so a null body ends in an exception
        // rather than a null return.
        return response.call.bodyNullable(
            typeInfoImpl(responseType.javaType, CosmosLogUploadResponse::class, responseType)
        ) as CosmosLogUploadResponse
    }

    suspend fun uploadPendingLogs(url: String): List<String> {
        try {
            // rollover is called before listing and is skipped when ya_2.a is null.
            ya_2.a?.rollover()
            val entries = listLogFiles().map {
                // Every "$" in the name without extension is replaced by the current time in
                // milliseconds, read once per file, so app$.log becomes app followed by that
                // number.
                it.nameWithoutExtension.replace("\$", System.currentTimeMillis().toString()) to it
            }
            return uploadZippedLogs(entries, url)
        } catch (e: Throwable) { return emptyList() }
    }

    fun zipLogs(url: String): List<String> {
        try {
            ya_2.a?.rollover()
            val entries = listLogFiles().map {
                it.nameWithoutExtension.replace("\$", System.currentTimeMillis().toString()) to it
            }
            // Uploads run in the background; the expected archive names are returned right away
            CoroutineScope(Dispatchers.IO).launch {
                uploadZippedLogs(entries, url)
            }
            // Every listed file is returned as "<name>.zip", whether or not its upload later
            // succeeds.
            return entries.map {
                it.first + ".zip"
            }
        } catch (e: Throwable) { return emptyList() }
    }

    suspend fun uploadZippedLogs(entries: List<Pair<String, File>>, url: String): List<String> {
        // An exception on any entry stops the loop and returns an empty list, even though earlier
        // entries may already be uploaded and deleted.
        try {
            // Holds only the entries whose POST returned a 2xx status.
            val filesLeft = ArrayList<String>()
            val iClient = httpclient.createClient(engine.ClientEngine) { HttpClientConfigurator(2)(this) }
            iClient.use { client ->
                for (entry in entries) {
                    // Each entry needs a fresh target from the secondary instance's PUT, which
                    // opens a second client alongside this one.
                    val s3Url = secondary.uploadLogFile(url, entry.first).path
                    val target = io.ktor.http.Url(s3Url)
                    val request = io.ktor.client.request.HttpRequestBuilder()
                    // The whole target URL, including its query, replaces the request URL.
                    request.url.takeFrom(target)
                    request.body = io.ktor.client.request.forms.MultiPartFormDataContent(
                        io.ktor.client.request.forms.formData { FormDataBlock(6, entry)(this) }
                    )
                    request.method = HttpMethod.Post
                    val response = io.ktor.client.statement.HttpStatement(request, client).execute()
                    if (response.status.isSuccess()) {
                        filesLeft.add("filename=${entry.first}.zip")
                        // The local file is removed only after a successful response, so failed
                        // files stay for the next run; the result of delete is not checked.
                        entry.second.delete()
                    }
                }
            }
            return filesLeft
        } catch (e: Throwable) { return emptyList() }
    }

    companion object {
        @JvmField
        val primary = LogUploader()

        @JvmField
        val secondary = LogUploader()

        @JvmStatic
        fun listLogFiles(): ArrayList<File> {
            val files = ArrayList<File>()
            val context = ContextProvider.appContext()
            val s = ((PcgRandom.lazyInt() xor 0x2a5a).toShort()).toInt()
            // The class name and the method name are decoded one character at a time, each code
            // point shifted by a key xor its index, so both depend on the key providers' next
            // values.
            val c1 = Class.forName(buildString {
                val cur = CharCursor("")
                var idx = 0
                while (cur.hasNext()) {
                    val ch = cur.nextChar()
                    val cs = CodecStep.forIndex(ch)
                    appendCodePoint(cs.encode(cs.offsetOf(ch) + (s xor idx)))
                    idx++
                }
            })
            val cs = arrayOf<Class<*>>()
            val os = arrayOf<Any>()
            val s1 = ((KeyProvider.nextKey() xor 0xffffbc0c.toInt()).toShort()).toInt()
            val c2 = buildString {
                val cur = CharCursor("")
                var idx = 0
                while (cur.hasNext()) {
                    val ch = cur.nextChar()
                    val cs = CodecStep.forIndex(ch)
                    appendCodePoint(cs.encode(cs.offsetOf(ch) - (s1 xor idx)))
                    idx++
                }
            }
            // The log directory is read from the context through reflection
            val m = c1.getMethod(c2, *cs)
            val o = try {
                m.isAccessible = true
                m.invoke(context, *os)
            } catch (e: InvocationTargetException) {
                // Exceptions thrown by the invoked method are rethrown unwrapped, so callers see
                // the original cause.
                throw e.cause!!
            }
            val result = o as File
            val dir: File = result
            // A missing directory yields an empty list.
            if (result.exists()) {
                // walkTopDown also descends into subdirectories, so matching files in nested
                // folders are collected too.
                dir.walkTopDown().forEach { file ->
                    file.run {
                        val n = name
                        // The suffix is decoded again for every visited entry, taking two new
                        // values from AltKeyProvider each time.
                        val suffix = StringCipher.decode(
                            "",
                            (AltKeyProvider.nextKey() xor 0x546e).toShort(),
                            (AltKeyProvider.nextKey() xor 0x42e9).toShort()
                        )
                        if (n.endsWith(suffix)) files.add(this)
                    }
                }
            } // if directory exists
            return files
        }
    }
}
