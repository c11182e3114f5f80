package app.webview

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Renews the page's session in the view model's scope; the result arrives on sessionStateLiveData ([FetchSessionLambda]). */
fun ViewModelHolderFragment.fetchSession(): Job =
    viewModelScope.launch { FetchSessionLambda(this@fetchSession).invoke() }
