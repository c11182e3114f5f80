package crsp.auth

import com.pelvatix.vz_crsp_sdk_lib.model.AuthToken
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/** The store the CRSP auth provider loads its token through. */
class TokenStoreTest {

    @Test
    fun failedLoadLetsTheNextCallLoadAgain() = runBlocking {
        var loads = 0
        val store = TokenStore {
            loads++
            if (loads == 1) throw IllegalStateException("offline")
            AuthToken(accessToken = "token-2")
        }

        runCatching { store.fetchToken() }
        // Without the reset on failure, this call awaits the failed load's job forever.
        val token = withTimeout(5_000) { store.fetchToken() }

        assertEquals("token-2", token?.accessToken)
        assertEquals(2, loads)
    }
}
