/*
 * Routes WebView callbacks to a fragment, with the `kind` value fixed at construction choosing how
 * each callback behaves. With `kind` 0 the client holds its fragment only through a WeakReference
 * and calls `get()` again before every use, so callbacks after the fragment is gone quietly do
 * nothing. In that case it forwards page lifecycle and main-frame errors, and decides for each
 * navigation whether to launch an activity, load another URL in the view, or let the WebView
 * continue. The other kinds keep a strong reference and only react to page completion by running a
 * script taken from the fragment. Every string that steers routing, logging or reflection is
 * rebuilt at run time from a cursor and keys taken from the bootstrap sources.
 */
package app.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import bootstrap.CharCodec
import app.reflect.CharCursor
import bootstrap.KeySource
import bootstrap.KeyTable
import bootstrap.MaskDecoder
import bootstrap.MaskSource
import bootstrap.OffsetDecoder
import bootstrap.OffsetSource
import bootstrap.PadSource
import bootstrap.PairDecoder
import bootstrap.RotateDecoder
import bootstrap.SaltSource
import bootstrap.ShiftSource
import bootstrap.SingleDecoder
import bootstrap.StepDecoder
import app.reflect.TaskRegistry
import bootstrap.XorDecoder
import bootstrap.XorSource

import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.networkgraph.fragments.NetworkGraphFragment
import com.pelvatix.homeapp.networkmanagament.equipment.steerroam.SteerRoamFragment

import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException

import logging.TaggedLogger

/**
 * Shared WebViewClient. [kind] selects the behaviour:
 * 0 - [target] is a WeakReference to a [BaseWebFragment],
 * 1 - [target] is a [NetworkGraphFragment],
 * other - [target] is a [SteerRoamFragment].
 */
class FragmentWebViewClient : WebViewClient {
    /**
     * Set once by a constructor and read by every override to pick a branch; the `WeakReference`
     * constructor always stores 0 here, so the kind-0 casts of `target` match that constructor.
     */
    @JvmField
    val kind: Int

    /**
     * Typed as Any because its runtime type depends on `kind`, and each branch casts it to the
     * type it expects.
     */
    @JvmField
    val target: Any

    /**
     * Stores the fragment strongly; `kind` decides which fragment class the callbacks later cast
     * it to.
     */
    constructor(fragment: BaseFragment<*>, kind: Int) : super() {
        this.kind = kind
        target = fragment
    }

    /**
     * Holding the fragment weakly keeps the client from extending the fragment's lifetime, and
     * every kind-0 callback tolerates a cleared reference.
     */
    constructor(target: WeakReference<BaseWebFragment>) : super() {
        kind = 0
        this.target = target
    }

    /**
     * For kind 0 this runs on every resource request, not once per page, so the fragment's
     * `onPageStarted` hook can fire many times during one load.
     */
    override fun onLoadResource(view: WebView?, url: String?) {
        when (kind) {
            0 -> {
                super.onLoadResource(view, url)
                (target as WeakReference<BaseWebFragment>).get()?.onPageStarted(view)
            }
            else -> super.onLoadResource(view, url)
        }
    }

    /**
     * Kind 0 forwards to the fragment after the default handling; the other kinds skip `super` and
     * tell the fragment the page loaded before injecting its script.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        when (kind) {
            0 -> {
                super.onPageFinished(view, url)
                (target as WeakReference<BaseWebFragment>).get()?.onPageFinished(view, url)
            }
            1 -> {
                val fragment = target as NetworkGraphFragment
                fragment.onWebPageLoaded()
                // Runs the fragment's `query` as JavaScript with no result callback; `view!!`
                // throws if the WebView passed in is null.
                view!!.evaluateJavascript("" + fragment.query + "", null)
            }
            else -> {
                val fragment = target as SteerRoamFragment
                fragment.onWebPageLoaded()
                // Same as the kind-1 branch but takes the script from the fragment's
                // `receivedSSID` property.
                view!!.evaluateJavascript("" + fragment.receivedSSID + "", null)
            }
        }
    }

    /**
     * For kind 0 a live fragment may show progress, gets its WebView re-enabled and made visible,
     * and then receives its `onPageCommitVisible` hook, in that order.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (kind) {
            0 -> {
                super.onPageStarted(view, url, favicon)
                (target as WeakReference<BaseWebFragment>).get()?.let { baseFragment ->
                    if (baseFragment.shouldOverrideBackPress()) {
                        // Progress is shown only when the fragment reports that it overrides back
                        // presses.
                        baseFragment.showProgress(null)
                    }
                    // The WebView is enabled and shown at the start of each page load, so state
                    // left by an earlier error or load does not hide the new page.
                    baseFragment.withBinding { val b = this
                        b.webView.isEnabled = true
                        b.webView.visibility = View.VISIBLE
                    }
                    baseFragment.onPageCommitVisible(view, url)
                }
            }
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    /**
     * Only main-frame failures reach the fragment, so a broken sub-resource such as an image does
     * not trigger its error UI; codes in `BaseWebFragment.ignoredErrorCodes` are filtered out as
     * well.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        when (kind) {
            0 -> {
                super.onReceivedError(view, request, error)
                // A null request is treated like a sub-resource failure and is not forwarded.
                if (request != null && request.isForMainFrame) {
                    // A null error gives a null code, and the null code is then tested against the
                    // ignored set like any other value.
                    if (error?.errorCode !in BaseWebFragment.ignoredErrorCodes) {
                        (target as WeakReference<BaseWebFragment>).get()?.onReceivedError(error)
                    }
                }
            }
            else -> super.onReceivedError(view, request, error)
        }
    }

    /**
     * Returning true tells the WebView the navigation was handled and must not load; returning
     * false lets it load the request itself. Only kind 0 routes URLs, and it checks, in order, an
     * external-action prefix, a marker substring, the fragment's own override, an intent prefix,
     * and finally a scheme that is opened with a view intent.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        when (kind) {
            0 -> {
                // `toShort().toInt()` keeps the low 16 bits and sign-extends them, so an XOR
                // result of 0x18001 becomes -32767; the same step produces every key below.
                val fallbackKey = (SaltSource.value() xor 0x47eb).toShort().toInt()
                val fallbackChars = IntArray("".length)
                val fallbackCursor = CharCursor("")
                var fallbackCount = 0
                while (fallbackCursor.hasNext()) {
                    val code = fallbackCursor.next()
                    val codec = CharCodec.of(code)
                    // Each code point is shifted down by three times the key plus its position;
                    // with key 5, the character at index 2 moves down by 17.
                    fallbackChars[fallbackCount] =
                        codec.encode(codec.decode(code) - (fallbackKey + fallbackKey + fallbackKey + fallbackCount))
                    fallbackCount++
                }
                // Both log prefixes are rebuilt on every kind-0 navigation, even though only the
                // intent branch below uses them.
                val fallbackLogPrefix = String(fallbackChars, 0, fallbackCount)
                val launchLogPrefix: String = PairDecoder.decode(
                    "",
                    (KeySource.value() xor 0x5ee8).toShort(),
                    (KeySource.value() xor 0x6cb2).toShort()
                )

                // Reads the reference once here, but the branches below call `get()` again right
                // before each use because the fragment can be collected in between.
                val reference = target as WeakReference<BaseWebFragment>
                val baseWeb: BaseWebFragment? = reference.get()

                // Progress is shown before any routing decision, so it also appears for
                // navigations that end in an external launch.
                if (baseWeb != null && baseWeb.shouldOverrideBackPress()) {
                    baseWeb.showProgress(null)
                }

                val url: String? = request?.url?.toString()
                // Starts as true, so every early return below reports the navigation as handled
                // unless the code sets it to false.
                var consumed: Boolean = true

                // A request without a URL skips the prefix check and falls through to the marker
                // and override checks.
                if (url != null) {
                    val externalKey = (MaskSource.value() xor 0xffffab8a.toInt()).toShort().toInt()
                    val externalChars = IntArray("".length)
                    val externalCursor = CharCursor("")
                    var externalCount = 0
                    while (externalCursor.hasNext()) {
                        val code = externalCursor.next()
                        val codec = CharCodec.of(code)
                        // The key is XORed with the position before being added, so the shift
                        // changes from one character to the next rather than growing steadily.
                        externalChars[externalCount] = codec.encode((externalKey xor externalCount) + codec.decode(code))
                        externalCount++
                    }

                    // URLs with this prefix are handed to an activity through an intent whose
                    // action is decoded next, and the WebView never loads them.
                    if (url.startsWith(String(externalChars, 0, externalCount))) {
                        val actionKey = (KeySource.value() xor 0x2572).toShort().toInt()
                        val actionChars = IntArray("".length)
                        val actionCursor = CharCursor("")
                        var actionCount = 0
                        while (actionCursor.hasNext()) {
                            val code = actionCursor.next()
                            val codec = CharCodec.of(code)
                            // Subtracts `key xor index` from each code point, the inverse form of
                            // the addition used for the prefix above.
                            actionChars[actionCount] = codec.encode(codec.decode(code) - (actionKey xor actionCount))
                            actionCount++
                        }
                        val externalAction = String(actionChars, 0, actionCount)
                        val parsedUri: Uri = Uri.parse(url)
                        val newIntent: Intent = Intent(externalAction, parsedUri)

                        val webComponent: Fragment? = reference.get()

                        // The launch is skipped if the fragment is gone, but the method still
                        // returns true, so the URL is dropped rather than loaded.
                        if (webComponent != null) {
                            TaskRegistry.refresh()
                            webComponent.startActivity(newIntent)
                        }

                        return consumed
                    }
                }

                // The action for both the marker branch and the final scheme branch; it is decoded
                // before the marker check so both can share it.
                val viewAction: String = SingleDecoder.decode("", (ShiftSource.value() xor 0x2c6d).toShort())

                // A URL containing the decoded marker opens an activity with `viewAction` and then
                // reaches the final `return consumed`, so it is never loaded in the view.
                if (url != null && url.contains(
                        StepDecoder.decode(
                            "",
                            (KeySource.value() xor 0xc4f).toShort(),
                            (KeySource.value() xor 0x4fde).toShort()
                        )
                    )
                ) {
                    val vipUri: Uri = Uri.parse(url)
                    val wukongIntent: Intent = Intent(viewAction, vipUri)

                    val wukongEntry: Fragment? = reference.get()

                    // As with the external-action branch, a collected fragment means nothing is
                    // launched, yet the navigation is still consumed.
                    if (wukongEntry != null) {
                        TaskRegistry.refresh()
                        wukongEntry.startActivity(wukongIntent)
                    }
                } else {
                    val baseWebGate: BaseWebFragment? = reference.get()

                    // The fragment gets the first chance to handle the URL; if it returns true,
                    // `consumed` stays true and the method returns true at the end without running
                    // the intent or scheme handling.
                    if (baseWebGate == null || !baseWebGate.shouldOverrideUrlLoading(view, request)) {
                        if (url != null) {
                            val intentKey = (OffsetSource.value() xor 0x79b7).toShort().toInt()
                            val intentStep = (OffsetSource.value() xor 0x4975).toShort().toInt()
                            val intentChars = IntArray("".length)
                            val intentCursor = CharCursor("")
                            var intentCount = 0
                            while (intentCursor.hasNext()) {
                                val code = intentCursor.next()
                                val codec = CharCodec.of(code)
                                intentChars[intentCount] =
                                    codec.encode(((intentCount * intentStep) xor intentKey) + codec.decode(code))
                                intentCount++
                            }

                            // URLs with this prefix are parsed into an Intent, and any exception
                            // from here on is caught below, making the method return false.
                            if (url.startsWith(String(intentChars, 0, intentCount))) {
                                try {
                                    // Flag 1 is the value of `Intent.URI_INTENT_SCHEME`, so the
                                    // URL is parsed as an intent URI rather than wrapped as data.
                                    val connectivity: Intent? = Intent.parseUri(url, 1)

                                    if (connectivity == null) {
                                        return consumed
                                    }

                                    // Adding CATEGORY_BROWSABLE and clearing the component and
                                    // selector means the page cannot name an explicit target; only
                                    // activities that accept browsable intents can match.
                                    connectivity.addCategory(Intent.CATEGORY_BROWSABLE)
                                    connectivity.component = null
                                    connectivity.selector = null

                                    // Loading stops before resolution so the WebView does not also
                                    // try to load the intent URL while the activity launch or
                                    // fallback load runs.
                                    view!!.stopLoading()

                                    val webAppHub: BaseWebFragment? = reference.get()

                                    val hubView: View? = webAppHub?.getWebView()

                                    val hubContext: Context? = hubView?.context

                                    var packageManager: PackageManager? = null

                                    // Without a context from the fragment's WebView, no package
                                    // manager is fetched, resolution is skipped, and the code goes
                                    // straight to the fallback URL.
                                    if (hubContext != null) {
                                        val contextKey = (SaltSource.value() xor 0x2010).toShort().toInt()
                                        val contextChars = IntArray("".length)
                                        val contextCursor = CharCursor("")
                                        var contextCount = 0
                                        while (contextCursor.hasNext()) {
                                            val code = contextCursor.next()
                                            val codec = CharCodec.of(code)
                                            val decoded = codec.decode(code)
                                            contextChars[contextCount] = codec.encode(
                                                (KeyTable.table[contextCount % KeyTable.table.size] xor
                                                        (contextKey + contextKey + contextCount)) + decoded
                                            )
                                            contextCount++
                                        }
                                        val pmClass = String(contextChars, 0, contextCount)
                                        // Looks up a class by the decoded name and calls a
                                        // no-argument method on the context, casting the result to
                                        // PackageManager.
                                        val contextClass = Class.forName(pmClass)
                                        val noParameters = arrayOfNulls<Class<*>>(0)
                                        val noArguments = arrayOfNulls<Any>(0)

                                        val pmMethod: String =
                                            MaskDecoder.decode("", (XorSource.value() xor 0x3203).toShort())

                                        val method = contextClass.getMethod(pmMethod, *noParameters)
                                        // Unwrapping InvocationTargetException lets the outer
                                        // catch receive the exception the method itself threw,
                                        // rather than the reflection wrapper.
                                        val result = try {
                                            method.isAccessible = true
                                            method.invoke(hubContext, *noArguments)
                                        } catch (e: InvocationTargetException) {
                                            throw e.cause!!
                                        }
                                        packageManager = result as PackageManager?
                                    }

                                    var resolveInfo: ResolveInfo? = null

                                    // Resolution runs only when a package manager was obtained;
                                    // otherwise `resolveInfo` stays null.
                                    if (packageManager != null) {
                                        val managerKey = (ShiftSource.value() xor 0x1e61).toShort().toInt()
                                        val managerChars = IntArray("".length)
                                        val managerCursor = CharCursor("")
                                        var managerCount = 0
                                        while (managerCursor.hasNext()) {
                                            val code = managerCursor.next()
                                            val codec = CharCodec.of(code)
                                            managerChars[managerCount] =
                                                codec.encode(codec.decode(code) - (managerKey + managerCount))
                                            managerCount++
                                        }
                                        val resolveClass = String(managerChars, 0, managerCount)
                                        val managerClass = Class.forName(resolveClass)
                                        val resolveArgs = arrayOfNulls<Class<*>>(2)

                                        val intentClass: String = OffsetDecoder.decode(
                                            "",
                                            (OffsetSource.value() xor 0x1838).toShort(),
                                            (OffsetSource.value() xor 0x1905).toShort()
                                        )

                                        // The two-parameter signature, an Intent-typed class from
                                        // a decoded name plus a primitive int, must match exactly
                                        // or `getMethod` throws, and that exception is caught
                                        // below.
                                        resolveArgs[0] = Class.forName(intentClass)
                                        resolveArgs[1] = Int::class.javaPrimitiveType
                                        // MATCH_DEFAULT_ONLY limits matches to activities that
                                        // accept the default category, the same rule
                                        // `startActivity` uses for implicit intents.
                                        val resolveArguments = arrayOf<Any?>(connectivity, PackageManager.MATCH_DEFAULT_ONLY)

                                        val resolveKey = (MaskSource.value() xor 0xffffa157.toInt()).toShort().toInt()
                                        val resolveOffset = (MaskSource.value() xor 0xfffff60a.toInt()).toShort().toInt()
                                        val resolveChars = IntArray("".length)
                                        val resolveCursor = CharCursor("")
                                        var resolveCount = 0
                                        while (resolveCursor.hasNext()) {
                                            val code = resolveCursor.next()
                                            val codec = CharCodec.of(code)
                                            resolveChars[resolveCount] =
                                                codec.encode(resolveKey + resolveCount + codec.decode(code) + resolveOffset)
                                            resolveCount++
                                        }
                                        val resolveMethod = String(resolveChars, 0, resolveCount)

                                        val method = managerClass.getMethod(resolveMethod, *resolveArgs)
                                        val result = try {
                                            method.isAccessible = true
                                            method.invoke(packageManager, *resolveArguments)
                                        } catch (e: InvocationTargetException) {
                                            throw e.cause!!
                                        }
                                        resolveInfo = result as ResolveInfo?
                                    }

                                    // A resolvable intent is launched from the fragment and
                                    // logged, and the method returns true; an unresolvable one
                                    // falls through to the fallback URL carried in the intent.
                                    if (resolveInfo != null) {
                                        val weatherWebView: Fragment? = reference.get()

                                        if (weatherWebView != null) {
                                            TaskRegistry.refresh()
                                            weatherWebView.startActivity(connectivity)
                                        }

                                        // The fragment is fetched again for logging, so a fragment
                                        // collected after the launch simply skips the log line.
                                        val launchFragment: BaseFragment<*>? = reference.get()
                                        val launchLogger = launchFragment?.logger
                                        if (launchLogger != null) {
                                            (launchLogger as TaggedLogger).info(
                                                StringBuilder(launchLogPrefix).append(connectivity).toString()
                                            )
                                        }
                                        return consumed
                                    }

                                    // The extra's name is decoded from the two KeySource-derived
                                    // values in the same way as the other decoded strings.
                                    val extraKey: String = RotateDecoder.decode(
                                        "",
                                        (KeySource.value() xor 0x13b7).toShort(),
                                        (KeySource.value() xor 0x412a).toShort()
                                    )

                                    val weatherExtra: String? = connectivity.getStringExtra(extraKey)

                                    val extraFragment: BaseFragment<*>? = reference.get()
                                    val extraLogger = extraFragment?.logger
                                    if (extraLogger != null) {
                                        (extraLogger as TaggedLogger).info(
                                            StringBuilder(fallbackLogPrefix).append(weatherExtra).toString()
                                        )
                                    }

                                    // A missing extra makes `weatherExtra!!` throw; the catch
                                    // below logs it and the method returns false.
                                    view.loadUrl(weatherExtra!!)
                                    return consumed
                                } catch (ex: Exception) {
                                    // Logging depends on the fragment still being alive; without
                                    // it the exception is swallowed silently.
                                    val errorFragment: BaseFragment<*>? = reference.get()
                                    val errorLogger = errorFragment?.logger
                                    if (errorLogger != null) {
                                        val message = ex.message
                                        // Passes a decoded string and the exception message to
                                        // `x0_2.B`, then logs its result at error level.
                                        val errorText = x0_2.B(
                                            OffsetDecoder.unmask(
                                                "",
                                                (KeySource.value() xor 0x354d).toShort(),
                                                (KeySource.value() xor 0x5eaa).toShort()
                                            ),
                                            message
                                        )
                                        (errorLogger as TaggedLogger).error(errorText)
                                    }
                                }
                                // Any failure in the intent branch returns false, so the WebView
                                // goes on to load the original request.
                                return false
                            }
                        }

                        // URLs whose scheme differs from the decoded one get default handling; a
                        // URL with no scheme returns a null scheme, which fails this comparison
                        // and goes to `super`.
                        if (!Uri.parse(url).scheme.equals(XorDecoder.decode("", (XorSource.value() xor 0x43d8).toShort()))) {
                            return super.shouldOverrideUrlLoading(view, request)
                        }

                        try {
                            // The view intent carries the URL as its data, so the system picks an
                            // activity by scheme.
                            val marketIntent: Intent = Intent(viewAction)
                            marketIntent.data = Uri.parse(url)

                            val marketBaseWeb: Fragment? = reference.get()

                            // If the fragment or its activity is gone, the navigation is consumed
                            // with no launch and no fallback load.
                            if (marketBaseWeb == null) {
                                return consumed
                            }

                            val marketContext: FragmentActivity? = marketBaseWeb.activity

                            if (marketContext == null) {
                                return consumed
                            }

                            // `TaskRegistry.refresh()` is called right before each activity launch
                            // in this method, including this reflective one.
                            TaskRegistry.refresh()

                            val activityKey = (MaskSource.value() xor 0xffffb018.toInt()).toShort().toInt()
                            val activityChars = IntArray("".length)
                            val activityCursor = CharCursor("")
                            var activityCount = 0
                            while (activityCursor.hasNext()) {
                                val code = activityCursor.next()
                                val codec = CharCodec.of(code)
                                activityChars[activityCount] =
                                    codec.encode(codec.decode(code) - (activityKey + activityKey + activityCount))
                                activityCount++
                            }
                            // Resolves a class from the decoded name and then looks up a
                            // one-parameter method on it, to be invoked on the fragment's
                            // activity.
                            val activityClass = Class.forName(String(activityChars, 0, activityCount))
                            val viewIntentArgs = arrayOfNulls<Class<*>>(1)

                            val argumentKey = (ShiftSource.value() xor 0x7ff7).toShort().toInt()
                            val argumentStep = (ShiftSource.value() xor 0x75a4).toShort().toInt()
                            val argumentChars = IntArray("".length)
                            val argumentCursor = CharCursor("")
                            var argumentCount = 0
                            while (argumentCursor.hasNext()) {
                                val code = argumentCursor.next()
                                val codec = CharCodec.of(code)
                                val decoded = codec.decode(code)
                                argumentChars[argumentCount] = codec.encode(
                                    (KeyTable.table[argumentCount % KeyTable.table.size] xor
                                            (argumentKey + argumentKey + argumentCount * argumentStep)) + decoded
                                )
                                argumentCount++
                            }
                            val viewIntentClass = String(argumentChars, 0, argumentCount)

                            viewIntentArgs[0] = Class.forName(viewIntentClass)
                            val startArguments = arrayOf<Any?>(marketIntent)

                            val startKey = (XorSource.value() xor 0x11a7).toShort().toInt()
                            val startChars = IntArray("".length)
                            val startCursor = CharCursor("")
                            var startCount = 0
                            while (startCursor.hasNext()) {
                                val code = startCursor.next()
                                val codec = CharCodec.of(code)
                                startChars[startCount] =
                                    codec.encode(startKey + startKey + startKey + startCount + codec.decode(code))
                                startCount++
                            }
                            val startActivity = String(startChars, 0, startCount)

                            // The method is looked up on the decoded class and invoked on the
                            // activity with the view intent; a successful call returns true.
                            val method = activityClass.getMethod(startActivity, *viewIntentArgs)
                            try {
                                method.isAccessible = true
                                method.invoke(marketContext, *startArguments)
                                return consumed
                            } catch (e: InvocationTargetException) {
                                // Rethrowing the cause lets an ActivityNotFoundException reach the
                                // catch below and trigger the in-view fallback; any other
                                // exception propagates out of this method.
                                throw e.cause!!
                            }
                        } catch (ignored: ActivityNotFoundException) {
                        }

                        // No activity handles the URL: load it inside the WebView instead.
                        val marketApi26Parsed: Uri = Uri.parse(url)

                        // The fallback URL is the decoded prefix, the host, a decoded separator
                        // and the query joined together; a null host or query is appended as the
                        // text "null".
                        if (view != null) {
                            val marketApi26Host: String? = marketApi26Parsed.host

                            val marketApi26Query: String? = marketApi26Parsed.query

                            val sourcePrefix: String = KeyTable.decode("", (KeySource.value() xor 0x75a0).toShort())
                            val builder = StringBuilder(sourcePrefix).append(marketApi26Host)

                            val separatorKey = (PadSource.value() xor 0xffff8951.toInt()).toShort().toInt()
                            val separatorOffset = (PadSource.value() xor 0xffffa111.toInt()).toShort().toInt()
                            val separatorChars = IntArray("".length)
                            val separatorCursor = CharCursor("")
                            var separatorCount = 0
                            while (separatorCursor.hasNext()) {
                                val code = separatorCursor.next()
                                val codec = CharCodec.of(code)
                                separatorChars[separatorCount] =
                                    codec.encode(separatorKey + separatorCount + codec.decode(code) - separatorOffset)
                                separatorCount++
                            }

                            view.loadUrl(
                                builder.append(String(separatorChars, 0, separatorCount))
                                    .append(marketApi26Query)
                                    .toString()
                            )
                        }

                        // Set after the fallback load, so the method returns false and the WebView
                        // also handles the original request.
                        consumed = false
                    }
                }

                // Reached by the marker branch, by a true result from the fragment's override, and
                // by the scheme fallback; each keeps the current value of `consumed`.
                return consumed
            }
            else -> return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
