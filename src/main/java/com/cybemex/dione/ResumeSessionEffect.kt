/*
 * Registers a lifecycle observer for a disposable effect and returns an object that can remove it
 * again. On a resume, when the effect was built with the resumed flag and isTelviLia is true, the
 * session id is hashed and saved to preferences.
 */
package com.cybemex.dione

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ResumeSessionEffect(
    val lifecycleOwner: LifecycleOwner,
    val isResumed: Boolean,
    val viewModel: SpeedTestViewModel
) : Function1<DisposableEffectScope, LifecycleObserverRemover>
{
    override fun invoke(disposableEffect: DisposableEffectScope): LifecycleObserverRemover {
        val observer = LifecycleEventObserver { source, event ->
            onLifecycleEvent(isResumed, viewModel, source, event)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverRemover(lifecycleOwner, observer)
    }

    companion object {
        // Stores the hashed session id once, so a resumed wifi backup setup can find it again
        @JvmStatic
        fun onLifecycleEvent(isResumedFlag: Boolean,
                             viewModel: SpeedTestViewModel,
                             source: LifecycleOwner,
                             event: Lifecycle.Event) {
            // All three checks must pass; any other event, a false flag or a false isTelviLia
            // leaves preferences untouched.
            if (event == Lifecycle.Event.ON_RESUME && isResumedFlag &&
                viewModel.isTelviLia()
            ) {
                val tokenValue =
                    viewModel.session.tokenInfo.value
                // A null token or null session id skips the write.
                tokenValue?.sessionId?.let {
                    val app = viewModel.application
                    // The preferences wrapper is created on first need and cached in its static
                    // instance, so later resumes reuse it.
                    val prefs = ReflectiveSharedPreferences.instance
                        ?: ReflectiveSharedPreferences(app).also { store -> ReflectiveSharedPreferences.instance = store }
                    val ctx = viewModel.application
                    // The session id's hashCode as decimal text, for example -1234 becoming
                    // "-1234", goes with the context into getDeviceHash.
                    val updated = it.hashCode().toString()
                    val key = with(PrefsUtil) {
                        prefs.getPref("telviLiaResumeSetupSessionId")
                    }
                    // A blank stored value counts as absent; any existing value is kept, so the
                    // first stored session wins.
                    if (key.isBlank()) {
                        with(PrefsUtil) {
                            prefs.putPref(
                                "telviLiaResumeSetupSessionId",
                                PrefsUtil.getDeviceHash(ctx, updated)
                            )
                        }
                    }
                }
            }
        }
    }
}
