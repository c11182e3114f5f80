/*
 * Calls the built-in converter factory's lookups, b for responses and a for requests, with a
 * ResponseBody subclass that records whether it was closed. Each test checks two things: whether a
 * converter is found for the declared type, and what happens to the original body once that
 * converter runs.
 */
package retrofit

import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.Source
import okio.Timeout
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

/** The API client's built-in body converters, chosen by the declared type of a call. */
class BuiltInConverterFactoryTest {

    private val factory = BuiltInConverterFactory()

    /**
     * Serves its text from an in-memory buffer and only records close, so a test can tell whether
     * a converter closed the body it was handed.
     */
    private class TrackedBody(private val text: String) : ResponseBody() {
        var closed = false
        private val source = Buffer().writeUtf8(text)
        override fun contentLength() = text.length.toLong()
        override fun contentType() = "text/plain".toMediaType()
        override fun source(): BufferedSource = source
        override fun close() { closed = true }
    }

    @Test
    fun aResponseBodyIsReadIntoMemoryAndTheOriginalClosed() {
        val body = TrackedBody("hello")
        // b takes the declared type, the method annotations and the w0_2 argument, and n converts
        // the body. The result must be a new, buffered body, because it still reads as hello after
        // the original has been closed.
        val converted = factory.b(ResponseBody::class.java, emptyArray(), w0_2(emptyList())).n(body) as ResponseBody
        assertEquals(true, body.closed)
        assertEquals("hello", converted.string())
        assertEquals("text/plain", converted.contentType().toString())
    }

    @Test
    fun aStreamingBodyIsHandedBackAsIs() {
        // Reflection on the Streamed interface supplies a real @Streaming annotation array, which
        // is what the lookup inspects.
        val streaming = Streamed::class.java.getMethod("get").annotations
        val body = TrackedBody("x")
        assertSame(body, factory.b(ResponseBody::class.java, streaming, w0_2(emptyList())).n(body))
        assertEquals(false, body.closed)
    }

    @Test
    fun voidClosesTheBodyAndOtherTypesAreLeftToOtherFactories() {
        val body = TrackedBody("x")
        assertNull(factory.b(Void::class.java, emptyArray(), w0_2(emptyList())).n(body))
        assertEquals(true, body.closed)
        // Unit is matched only once the factory is told Kotlin is there.
        assertNull(factory.b(Unit::class.java, emptyArray(), w0_2(emptyList())))
        factory.kotlinUnitAvailable = true
        assertSame(Unit, factory.b(Unit::class.java, emptyArray(), w0_2(emptyList())).n(TrackedBody("x")))
        assertNull(factory.b(String::class.java, emptyArray(), w0_2(emptyList())))
        // For requests, the factory returns the shared converter instance only when the type is
        // exactly RequestBody; for String it returns null.
        assertSame(ToResponseBodyConverter.INSTANCE, factory.a(RequestBody::class.java))
        assertNull(factory.a(String::class.java))
    }

    @Test
    fun aReadFailureIsKeptOnTheWrappingBody() {
        val failing = object : Source {
            override fun read(sink: Buffer, byteCount: Long): Long = throw IOException("reset")
            override fun timeout() = Timeout.NONE
            override fun close() {}
        }
        val wrapped = ExceptionCatchingResponseBody(failing.buffer().let { src ->
            object : ResponseBody() {
                override fun contentLength() = -1L
                override fun contentType() = null
                override fun source() = src
            }
        })
        // The wrapper's source rethrows the read error and also keeps it in failure, where a
        // caller can inspect it later.
        assertThrows(IOException::class.java) { wrapped.source().readUtf8() }
        assertEquals("reset", wrapped.failure?.message)
        // A converted body keeps its type and length but can't be read.
        val empty = NoBodyConvertedResponseBody("text/plain".toMediaType(), 3)
        assertEquals(3, empty.contentLength())
        assertThrows(IllegalStateException::class.java) { empty.source() }
    }

    private interface Streamed {
        @retrofit2.http.Streaming
        fun get()
    }
}
