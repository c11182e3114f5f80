/*
 * Syncs the session through the SessionManager singleton, copies each boot-up token into a CRSP
 * token with its expiry and serial number, and passes the resulting HydraToken to the callback.
 */
package app.bootup

import app.config2.TokenLambda
import app.session2.SessionManager as AccountProvider
import crsp.auth.Token as CrspToken
import crsp.auth.HydraToken

class TopicsFetcher(val viewModel: SessionController) {
    suspend fun fetchTopics(callback: TokenLambda) {
        val response = AccountProvider.getInstance().syncSession()
        val crspTokenData = response.bootUp?.toTokenList()
        val topicsList = crspTokenData?.let {
            it.tokens.map { token ->
                CrspToken(token.token, token.expiryIn, token.serNum)
            }
        }

        // A sync with no boot-up still calls back, with an empty token list.
        topicsList?.let {
            callback(HydraToken(it))
        } ?: run {
            callback(HydraToken(emptyList()))
        }
    }
}
