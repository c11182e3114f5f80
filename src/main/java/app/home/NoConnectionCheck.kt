/*
 * A coroutine body that passes the no-connection fragment to the companion session check and
 * returns that call's Result unchanged.
 */
package app.home

import com.pelvatix.homeapp.common.view.NoConnectionErrorFragment
import kotlinx.coroutines.CoroutineScope

class NoConnectionCheck(
    private val fragment: NoConnectionErrorFragment
) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> {
        return NoConnectionErrorFragment.checkSessionAndNavigate(fragment)
    }
}
