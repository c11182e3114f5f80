/*
 * Exercises CacheEntryIndex, the per-URL store of Ktor CachedResponseData entries, inside
 * runBlocking because its calls suspend. Entries differ only in their Accept-Language vary key and
 * body. The tests show that storing an entry equal to an existing one replaces it, that find
 * selects by vary keys with no fallback, and that storing while findAll's result is being walked
 * leaves that walk whole.
 */
package cache

import io.ktor.client.plugins.cache.storage.CachedResponseData
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import io.ktor.util.date.GMTDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CacheEntryIndexTest {

    private val url = Url("http://127.0.0.1/devices")

    /**
     * Every field but the vary key and body is the same. Since CachedResponseData equality looks
     * at the URL and vary keys, two entries with the same language count as equal.
     */
    private fun entry(language: String, body: String) = CachedResponseData(
        url, HttpStatusCode.OK, GMTDate(0L), GMTDate(1L), HttpProtocolVersion.HTTP_1_1, GMTDate(60_000L),
        Headers.Empty, mapOf("Accept-Language" to language), body.toByteArray(),
    )

    @Test
    fun anEqualEntryReplacesTheOlderOneAndVaryKeysSelectTheMatch() = runBlocking {
        val index = CacheEntryIndex(0)
        index.store(url, entry("en", "old"))
        index.store(url, entry("en", "new"))
        index.store(url, entry("fr", "french"))

        // Three stores leave two entries, because the second English entry replaced the first.
        assertEquals(2, index.findAll(url).size)
        // The English entry that remains is the later one.
        assertEquals("new", String(index.find(url, mapOf("Accept-Language" to "en"))!!.body))
        assertEquals("french", String(index.find(url, mapOf("Accept-Language" to "fr"))!!.body))
        // A language with no stored entry finds nothing, rather than falling back to another
        // language.
        assertNull(index.find(url, mapOf("Accept-Language" to "de")))
    }

    @Test
    fun aStoreForTheUrlWhileItsEntriesAreReadLeavesTheReadWhole() = runBlocking {
        val index = CacheEntryIndex(0)
        index.store(url, entry("en", "en"))
        index.store(url, entry("fr", "fr"))

        // A second request stores its response while the first one goes through the entries.
        val read = index.findAll(url).map { seen -> index.store(url, entry("de", "de")); seen.varyKeys.getValue("Accept-Language") }

        // Even with stores made mid-iteration, the walk saw both languages that were there when it
        // began, and it did not throw.
        assertTrue(read.containsAll(listOf("en", "fr")))
        // The walk stored the German entry twice, once per entry seen. The second store replaced
        // the first, so the count goes from 2 to 3.
        assertEquals(3, index.findAll(url).size)
    }

    @Test
    fun anUnknownUrlHasNoEntries() = runBlocking {
        // An unknown URL yields an empty collection, not null.
        assertTrue(CacheEntryIndex(1).findAll(Url("http://127.0.0.1/other")).isEmpty())
    }
}
