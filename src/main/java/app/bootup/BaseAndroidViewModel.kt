/*
 * Gives subclasses LiveData channels for error, loading, success, retry and dismiss events, bound
 * to the application instance from ContextProvider. handleError routes an ApiError: with no
 * network it hands off to showNetworkError, which posts a NETWORK1000 error on the generic channel
 * from a lifecycle-launched block; otherwise it unwraps the error text into an Error carrying the
 * retry and dismiss flags and posts it on the error channel.
 */
package app.bootup

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData as j0_2
import app.dashboard.state.ApiError
import appcontext.ContextProvider
import com.pelvatix.homeapp.PlusHomeApp
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.DeviceHolder
import com.pelvatix.homeapp.common.view.Error
import com.pelvatix.homeapp.common.view.ErrorEvent
import loggers.LoggerFactory
import logging.TaggedLogger

/*
  Common fields and methods for view models that are built on the application instance.
 *
 */
abstract class BaseAndroidViewModel : AndroidViewModel(ContextProvider.get().applicationContext as PlusHomeApp) {
  protected open val logger: TaggedLogger = LoggerFactory.createLogger("BaseAndroidViewModel", "tag", "BaseAndroidViewModel")
  /**
   * Each private MutableLiveData is published through a protected property of the same mutable
   * type, so subclasses can post to it directly.
   */
  private val _errorEvents = j0_2<ErrorEvent>()
  protected val errorEvents = _errorEvents

  private val _loadingEvents = j0_2<Any>()
  protected val loadingEvents = _loadingEvents

  private val _networkErrorEvents = j0_2<ErrorEvent>()
  protected val networkErrorEvents = _networkErrorEvents

  private val _genericErrorEvents = j0_2<ErrorEvent>()
  protected val genericErrorEvents = _genericErrorEvents

  private val _retryEvents: j0_2<Any> = j0_2()

  internal val _successEvents = j0_2<Any>()
  protected val successEvents = _successEvents

  private val _dismissEvents: j0_2<Any> = j0_2()

  /**
   * The retry and dismiss flags only reach the UI when the network is available.
   */
  suspend fun handleError(error: ApiError?, retry: Boolean = false, dismiss: Boolean = false) {
    val em = "handleError: $error";logger.info(em)

    // Check network connectivity
    if (!DeviceHolder.isNetworkAvailable()) {
      showNetworkError(true, null)
    } else {
      val message = CommonUtils.unwrapText(error)
      val uiError = Error(message, retry, dismiss)

      _errorEvents.setValue(ErrorEvent(uiError))
    }
  }

  /** Shows the network error without checking the connection again (as [handleError] does). */
  internal fun showNetworkError() = showNetworkError(true, null)

  /**
   * With isSilent true the check is skipped, so the error is posted and callback gets true; with
   * isSilent false and a working network nothing is posted and callback gets false.
   */
  private fun showNetworkError(isSilent: Boolean, callback: ((Boolean) -> Unit)?) {
    CommonUtils.launchInLifecycle(this) {
      var showError = true
      // Silent calls skip the connectivity check
      if (!isSilent && DeviceHolder.isNetworkAvailable()) {
        showError = false
      }
      if (showError) {
        ContextProvider.get()
        val error = Error("NETWORK1000")
        _genericErrorEvents.setValue(ErrorEvent(error))
      }
      callback?.invoke(showError)
    }
  }
}
