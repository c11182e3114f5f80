/*
 * Hosts the single sign-on login screen in a WebView and turns the page's state and its SSO
 * redirect into session setup and biometric login. When an SSO record already exists, bindContent
 * hands it to the activity-scoped SessionController, and onStart and onError rerun the
 * FidoResultHandler step. A JavaScript bridge registered under the name Android receives the
 * results of scripts injected at page start and finish. Those scripts probe the page for known
 * element ids to report the screen type and update the footer. Navigations whose URI passes
 * SSOLoginViewModel.isSsoScheme are handed to parseSsoUri with the login view model instead of
 * being shown. When biometrics are available, a fingerprint button is built in code, stays hidden
 * until a page finishes loading, and has its result and error data observed for the view's
 * lifetime.
 */
package com.pelvatix.homeapp.app.appstart.login

import androidx.core.view.ViewCompat
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.platform.t_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.Observer as k0_2
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.view.ErrorEvent
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import com.pelvatix.vz_common_mw_lib.session.models.Sso
import app.session2.SessionManager as AccountProvider
import app.binding.WebViewBinding
import app.actions.FidoViewModel
import config.BuildFlags
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as f_2
import androidx.viewbinding.ViewBinding as a_2
import kotlinx.coroutines.Dispatchers
import app.bootup.SessionController
import app.home.HomeViewModel
import app.home.adapter.ClickDispatcher
import com.google.android.material.floatingactionbutton.FloatingActionButton as d_2
import auth.hilt.FidoResultHandler
import auth.hilt.HiltInjectedFragment
import auth.hilt.SSOLoginCallback
import auth.hilt.SSOLoginViewModel
import auth.hilt.parseSsoUri
import auth.hilt.trySuspend
import auth.hilt.WebViewBridge
import auth.hilt.WebViewDetailsReference

class SSOLoginFragment : HiltInjectedFragment() {

    /**
     * Reported as the login screen whichever page the WebView is on.
     */
    override fun getScreenName(): ScreenName =
            ScreenName.Login

    // ------------------ Dependencies ------------------

    override val isHeaderEnabled: Boolean
        get() = AccountProvider.getInstance().currentSso() == null

    /**
     * Scoped to this fragment, so its result data is discarded with it; isSsoScheme is called on
     * the class below, not on this instance.
     */
    private val authViewModel by viewModels<SSOLoginViewModel>()

    /**
     * Activity-scoped, so the session it initializes outlives this fragment and is the instance
     * other fragments of the activity get.
     */
    private val ssoViewModel by activityViewModels<SessionController>()

    val biometricViewModel by viewModels<FidoViewModel>()

    /** The activity's session controller (the SSO flow's [ssoViewModel]). */
    val sessionController: SessionController
        get() = ssoViewModel

    /** The screen's SSO login view model. */
    val viewModel: SSOLoginViewModel
        get() = authViewModel

    /** The shared view model a new session starts with. */
    fun sessionHost(): HomeViewModel = routerViewModel

    /** The same as [sessionHost]. */
    fun hostContext(): HomeViewModel = routerViewModel

    /** The biometric login view model ([biometricViewModel]). */
    fun loginViewModel(): FidoViewModel = biometricViewModel

    /**
     * The page state is the activity-scoped controller, not the fragment's own login view model.
     */
    override fun getPageState(): Any = ssoViewModel

    /**
     * Must match the object name the injected scripts call, such as Android.updateFooterUI;
     * renaming one without the other breaks those calls in the page.
     */
    private val jsInterfaceName = "Android"

    /**
     * Stays null unless bindBiometrics finds biometrics available, which makes every later safe
     * call on it a no-op.
     */
    private var biometricButton: d_2? = null

    /** The error the screen last showed; cleared once the session is back. */
    var error: ErrorEvent? = null

    // ------------------ Lifecycle ------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs trySuspend with the login view model through CommonUtils.launchInLifecycle before
        // any view exists.
        CommonUtils.launchInLifecycle(authViewModel) { trySuspend() }
    }

    override fun onStart() {
        super.onStart()
        // Only with a stored SSO record is the biometric result step rerun each time the fragment
        // starts; with none, nothing happens here.
        if (AccountProvider.getInstance().currentSso() != null) {
            withBinding(FidoResultHandler(this, 0))
        }
    }

    /**
     * Order matters: bindBiometrics must run before the click listener is set, since
     * biometricButton is only assigned there.
     */
    override fun bindContent(binding: WebViewBinding) {
        val b = binding as WebViewBinding
        logger.error("** SSOLOGINFRG: onViewCreated() **")
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and a fresh one is added on each rebind.
        authViewModel.result.observe(viewLifecycleOwner, Observer(SSOLoginCallback(0, this)))

        // Back navigation starts off and is turned on only when the WebView has history, in
        // onPageFinished and onPageCommitVisible.
        setBackNavigationEnabled(false)
        bindBiometrics(b)
        // Does nothing when biometrics are unavailable, because biometricButton is then still
        // null.
        // the biometric login click (ClickDispatcher kind 14)
        biometricButton?.setOnClickListener(ClickDispatcher(14, this))
        /* start Sso related flow after init */
        val sso: Sso? = AccountProvider.getInstance().currentSso()
        // Without a stored SSO record no session starts here, and the page's SSO redirect is the
        // remaining path to parseSsoUri.
        if (sso != null) {
            ssoViewModel.initializeSession(sso, sessionHost())
        }
    }

    override fun onLeave() {
        ea_2.L(this, R.id.developerOptions, null, null, 6)
    }

    /**
     * Runs the base handling first, keeps the event in error, then, as in onStart, reruns the
     * biometric result step only when an SSO record exists.
     */
    override fun onError(errorEvent: ErrorEvent) {
        super.onError(errorEvent)
        error = errorEvent
        if (AccountProvider.getInstance().currentSso() != null) {
            withBinding(FidoResultHandler(this, 0))
        }
    }


    // ------------------ WebView Overrides ------------------

    override fun onPageStarted(view: WebView?) {
        // Runs when a page starts and its body may be only partly built, so probes can report
        // false for elements that appear later; onPageFinished sends the same reports again.
        view?.evaluateJavascript(
            "javascript:var twoFA = document.body.contains(document.getElementById('ottvs-2f'));\nvar isSignInScreen = document.body.contains(document.getElementById('continueBtn'));\nvar twoFATryAgain = document.body.contains(document.getElementById('ottvs-2f-lock'));\nvar lockedOut = document.body.contains(document.getElementById('errBannerTitle'));\nvar isChallengeScreen = document.body.contains(document.getElementById('ottvs-cqa'));\nvar wireLineLockedOut = document.body.contains(document.getElementById('ottvs-res-lockout'));\nvar isErrorScreen = document.body.contains(document.getElementById('ottvs-error'));\nAndroid.updateFooterUI(twoFA, twoFATryAgain, lockedOut, wireLineLockedOut, isErrorScreen, isChallengeScreen, isSignInScreen);",
            null
        )
        // Differs from the footer script only in the error probe, which looks for bannererror
        // instead of ottvs-error, so the two callbacks can disagree about isErrorScreen on one
        // page. The seven booleans are passed by position and must match the bridge method's
        // parameter order.
        view?.evaluateJavascript(
            "javascript:var twoFA = document.body.contains(document.getElementById('ottvs-2f'));\nvar isSignInScreen = document.body.contains(document.getElementById('continueBtn'));\nvar twoFATryAgain = document.body.contains(document.getElementById('ottvs-2f-lock'));\nvar lockedOut = document.body.contains(document.getElementById('errBannerTitle'));\nvar isChallengeScreen = document.body.contains(document.getElementById('ottvs-cqa'));\nvar wireLineLockedOut = document.body.contains(document.getElementById('ottvs-res-lockout'));\nvar isErrorScreen = document.body.contains(document.getElementById('bannererror'));\nAndroid.onWebViewScreenType(twoFA, twoFATryAgain, lockedOut, wireLineLockedOut, isErrorScreen, isChallengeScreen, isSignInScreen);",
            null
        )
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        authViewModel.let { vm ->
            val uri = url?.let(Uri::parse)
            // The loading indicator is left up for SSO-scheme URLs, which are parsed instead of
            // shown; a null url gives a null uri, so hiding then depends on what isSsoScheme
            // returns for null.
            if (!SSOLoginViewModel.isSsoScheme(uri)) {
                hideLoading()
            }
        }

        // Comparing canGoBack() with true maps a missing WebView to false, which keeps back
        // navigation off.
        setBackNavigationEnabled(currentWebView()?.canGoBack() == true)
        view?.evaluateJavascript(
            "javascript:var twoFA = document.body.contains(document.getElementById('ottvs-2f'));\nvar isSignInScreen = document.body.contains(document.getElementById('continueBtn'));\nvar twoFATryAgain = document.body.contains(document.getElementById('ottvs-2f-lock'));\nvar lockedOut = document.body.contains(document.getElementById('errBannerTitle'));\nvar isChallengeScreen = document.body.contains(document.getElementById('ottvs-cqa'));\nvar wireLineLockedOut = document.body.contains(document.getElementById('ottvs-res-lockout'));\nvar isErrorScreen = document.body.contains(document.getElementById('ottvs-error'));\nAndroid.updateFooterUI(twoFA, twoFATryAgain, lockedOut, wireLineLockedOut, isErrorScreen, isChallengeScreen, isSignInScreen);",
            null
        )
        view?.evaluateJavascript(
            "javascript:var twoFA = document.body.contains(document.getElementById('ottvs-2f'));\nvar isSignInScreen = document.body.contains(document.getElementById('continueBtn'));\nvar twoFATryAgain = document.body.contains(document.getElementById('ottvs-2f-lock'));\nvar lockedOut = document.body.contains(document.getElementById('errBannerTitle'));\nvar isChallengeScreen = document.body.contains(document.getElementById('ottvs-cqa'));\nvar wireLineLockedOut = document.body.contains(document.getElementById('ottvs-res-lockout'));\nvar isErrorScreen = document.body.contains(document.getElementById('bannererror'));\nAndroid.onWebViewScreenType(twoFA, twoFATryAgain, lockedOut, wireLineLockedOut, isErrorScreen, isChallengeScreen, isSignInScreen);",
            null
        )
        // The button created hidden in bindBiometrics becomes visible after a page finishes;
        // nothing in this class hides it again on later navigations.
        biometricButton?.show()
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        val parsedUri = url?.let(Uri::parse)
        authViewModel.let { vm ->
            if (SSOLoginViewModel.isSsoScheme(parsedUri)) {
                // An SSO-scheme page that reached the commit stage gets the same parse as in
                // shouldOverrideUrlLoading: the view model's scope, Dispatchers.Default and the
                // parse lambda go to i9_2.m.
                i9_2.m(vm.viewModelScope, Dispatchers.Default, null, { parseSsoUri(parsedUri, vm) }, 2)
                // Hiding the WebView keeps the redirect page from being seen; nothing in this
                // class makes it visible again.
                view?.visibility = View.GONE
            }
        }
        setBackNavigationEnabled(currentWebView()?.canGoBack() == true)
    }

    override fun onReceivedError(error: WebResourceError?) {
        // Code and description are joined with no separator, so code -2 with description "net
        // error" logs as "-2net error", and a null error logs "nullnull".
        errorListener()?.logError("${error?.errorCode}${error?.description}")
        // Every resource error, whatever its code, becomes the same SSO5000 event and goes through
        // onError, including the biometric rerun when an SSO record exists.
        val errorEvent = ErrorEvent(com.pelvatix.homeapp.common.view.Error("SSO5000"))
        this.onError(errorEvent)
    }

    override fun onWebViewReady(webView: WebView) {
        // Without a context the bridge is never added, and the injected scripts' calls to Android
        // fail in the page.
        context?.let { ctx ->
            val jsInterface = WebViewBridge().apply {
                context = ctx
                updateFooterCallback = WebViewDetailsReference(this@SSOLoginFragment)
                screenTypeCallback = SSOLoginCallback(1, this@SSOLoginFragment)
            }
            // WebView exposes an added interface to pages loaded after this call, so it has to be
            // in place before the login page loads for the injected scripts to reach it.
            webView.addJavascriptInterface(jsInterface, jsInterfaceName)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url
        // Returning true stops the WebView from loading the SSO-scheme URI, so it is only parsed;
        // a null request gives a null uri, which is checked the same way.
        return if (SSOLoginViewModel.isSsoScheme(uri)) {
            val vm = authViewModel
            i9_2.m(vm.viewModelScope, Dispatchers.Default, null, { parseSsoUri(uri, vm) }, 2)
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
            // False lets the WebView load every non-SSO URL itself.
            false
        }
    }

    // ------------------ Biometrics ------------------

    private fun bindBiometrics(b: WebViewBinding) {
        // Biometric Login
        biometricViewModel.let {
            // throws if the fragment is not attached
            requireContext()
            // When biometrics are unavailable nothing is created or observed, and biometricButton
            // stays null.
            if (FidoViewModel.isBiometricAvailable()) {
                val rootView = b.rootView
                // d_2 is the FloatingActionButton alias; the button is built in code instead of
                // coming from the layout, and gets a fresh id from View.generateViewId.
                val fidoButton = d_2(requireContext()).apply {
                    id = View.generateViewId()
                    setImageResource(R.drawable.ic_fingerprint)
                    backgroundTintList = resources.getColorStateList(R.color.white, null)
                    contentDescription = getString(R.string.face_recognition)
                    setCustomSize(resources.getDimensionPixelSize(R.dimen.dimen_80))
                    setMaxImageSize(resources.getDimensionPixelSize(R.dimen.dimen_60))
                    // f_2 is ConstraintLayout.LayoutParams; the button is pinned to the parent's
                    // bottom-end corner with a dimen_20 end margin and a dimen_48 bottom margin.
                    layoutParams = f_2(f_2.WRAP_CONTENT, f_2.WRAP_CONTENT).apply {
                        endToEnd = ConstraintSet.PARENT_ID
                        bottomToBottom = ConstraintSet.PARENT_ID
                        marginEnd = resources.getDimensionPixelSize(R.dimen.dimen_20)
                        bottomMargin = resources.getDimensionPixelSize(R.dimen.dimen_48)
                    }
                    ViewCompat.setAccessibilityDelegate(this, t_2(false, getString(R.string.biometrics), null))
                }

                // The constraint params only take effect in a ConstraintLayout; with any other
                // root the button is still stored and wired below but never attached to a layout.
                if (rootView is ConstraintLayout) {
                    rootView.addView(fidoButton)
                }

                // Starts hidden; onPageFinished shows it.
                fidoButton.hide()
                biometricButton = fidoButton
                // Each stream gets its own FidoResultHandler kind, 1 for results and 2 for errors,
                // while kind 0 is the one used from onStart and onError.
                biometricViewModel.resultData.observe(
                    viewLifecycleOwner,
                    Observer(FidoResultHandler(this, 1))
                )
                biometricViewModel.errorData.observe(
                    viewLifecycleOwner,
                    Observer(FidoResultHandler(this, 2))
                )
            }
        }
    }

    // ------------------ Developer Options ------------------

    override fun shouldShowOptions(): Boolean =
            BuildFlags.DEV_OPTION

    /**
     * This screen supplies no banner observer.
     */
    override val bannerObserver: k0_2<*>?
        get() = null


}
