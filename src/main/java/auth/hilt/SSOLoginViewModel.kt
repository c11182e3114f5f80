/*
 * Holds the login result live data that the SSO and FIDO flows post to, along with a tagged logger
 * and a URI scheme check.
 */
package auth.hilt

import android.net.Uri
import androidx.lifecycle.MutableLiveData as j0_2
import app.bootup.BaseViewModel
import app.config.ServiceProvider
import app.session2.SessionManager
import logfactory.LoggerFactory
import logging.TaggedLogger

class SSOLoginViewModel(sessionManager: SessionManager, configManager: ServiceProvider) : BaseViewModel(0) {

    val resultLiveData = j0_2<Any>()

    /**
     * result returns the same live data object as resultLiveData, so observers of either see the
     * same posts.
     */
    val result: j0_2<Any>
        get() = resultLiveData

    val logger: TaggedLogger = LoggerFactory.create("SSOLoginViewModel", "tag", "SSOLoginViewModel")

    companion object {

        // A null URI gives false; otherwise the URI's scheme is compared ignoring case.
        @JvmStatic
        fun isSsoScheme(uri: Uri?): Boolean =
            if (uri == null) false
            else uri.scheme.equals("", true)
    }
}
