/*
 * Exposes methods to JavaScript in a web view. One opens an http or https URL by building an
 * intent and passing it to a method called reflectively on the stored context; two others forward
 * screen-type and footer flags to callbacks the host sets. context and updateFooterCallback must
 * be assigned before the page calls in: a null context makes the reflective call fail, and calling
 * updateFooterUI before updateFooterCallback is set throws, while screenTypeCallback is optional.
 */
package auth.hilt

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.PrimaryKeyProvider
import bootstrap.QuaternaryKeyProvider
import bootstrap.RuntimeCheck
import bootstrap.SecondaryKeyProvider
import bootstrap.TertiaryKeyProvider
import com.pelvatix.homeapp.app.appstart.login.WebViewScreenType
import java.lang.reflect.InvocationTargetException

class WebViewBridge {
    var context: Context? = null
    @JavascriptInterface
    fun navigateToExternalBrowser(url: String) {
        // Empty or non-browsable URLs are dropped silently, so nothing is launched and no error
        // reaches the page.
        if (url.isNotEmpty() && isBrowsableUrl(url)) {
            // The intent action is rebuilt one code point at a time: each is decoded by its step,
            // three times the key plus its index is added, and the result is encoded into the
            // buffer.
            val actionKey = (PrimaryKeyProvider.key() xor 0x4ef5).toShort()
            val actionCodes = IntArray("".length)
            val actionCursor = CharCursor("")
            // actionLength counts the filled slots and bounds the String built from the buffer.
            var actionLength = 0
            while (actionCursor.hasNext()) {
                val codePoint = actionCursor.next()
                val step = CodecStep.forCodePoint(codePoint)
                actionCodes[actionLength] =
                    step.encode(actionKey + actionKey + actionKey + actionLength + step.decode(codePoint))
                actionLength++
            }
            val intent = Intent(String(actionCodes, 0, actionLength), Uri.parse(url))
            val target = context
            RuntimeCheck.verify()

            // The target class, its parameter type and the method are looked up reflectively
            // and the method is called on the context with the intent.
            val classKey = (SecondaryKeyProvider.key() xor 0xffff9990.toInt()).toShort()
            val classCodes = IntArray("".length)
            val classCursor = CharCursor("")
            var classLength = 0
            while (classCursor.hasNext()) {
                val codePoint = classCursor.next()
                val step = CodecStep.forCodePoint(codePoint)
                // Here the offset is subtracted: three times the class key plus the index is taken
                // from each decoded value.
                classCodes[classLength] =
                    step.encode(step.decode(codePoint) - (classKey + classKey + classKey + classLength))
                classLength++
            }
            // Class.forName throws if the rebuilt name does not resolve, and that is not caught
            // here.
            val targetClass = Class.forName(String(classCodes, 0, classLength))
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            val typeKey = (TertiaryKeyProvider.key() xor 0x6c).toShort()
            // Two values from the same provider are used: one is added together with the index,
            // and the other is subtracted from each decoded value.
            val typeOffset = (TertiaryKeyProvider.key() xor 0x2651).toShort()
            val typeCodes = IntArray("".length)
            val typeCursor = CharCursor("")
            var typeLength = 0
            while (typeCursor.hasNext()) {
                val codePoint = typeCursor.next()
                val step = CodecStep.forCodePoint(codePoint)
                typeCodes[typeLength] = step.encode(typeKey + typeLength + step.decode(codePoint) - typeOffset)
                typeLength++
            }
            parameterTypes[0] = Class.forName(String(typeCodes, 0, typeLength))
            val arguments = arrayOf<Any?>(intent)
            val methodKey = (QuaternaryKeyProvider.key() xor 0xb79).toShort()
            val methodCodes = IntArray("".length)
            val methodCursor = CharCursor("")
            var methodLength = 0
            while (methodCursor.hasNext()) {
                val codePoint = methodCursor.next()
                val step = CodecStep.forCodePoint(codePoint)
                // The method name uses the key XORed with the index as its per-character offset,
                // unlike the additive offsets above.
                methodCodes[methodLength] = step.encode((methodKey.toInt() xor methodLength) + step.decode(codePoint))
                methodLength++
            }
            // getMethod finds only a public method that takes exactly the single parameter type
            // rebuilt above.
            val method = targetClass.getMethod(String(methodCodes, 0, methodLength), *parameterTypes)
            try {
                method.isAccessible = true
                // Reflection wraps any exception thrown by the called method; the catch unwraps it
                // and rethrows the cause, so callers see the original error.
                method.invoke(target, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }

    private fun isBrowsableUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        // Only http or https URLs with a non-empty host pass; for example, a mailto link or an
        // https URL without a host is rejected.
        return (scheme.equals("http", true) || scheme.equals("https", true)) && !uri.host.isNullOrEmpty()
    }

    var screenTypeCallback: ((WebViewScreenType) -> Unit)? = null

    @JavascriptInterface
    fun onWebViewScreenType(
        isTwoFAScreen: Boolean,
        isTwoFATryAgainScreen: Boolean,
        isAccountLockedScreen: Boolean,
        isWireLineAccountLockedScreen: Boolean,
        isTTFScreen: Boolean,
        isChallengeScreen: Boolean,
        isSignInScreen: Boolean
    ) {
        // The first true flag wins in this order, so a page reporting both two-factor and sign-in
        // gets TwoFAScreen. The TTF flag maps to ErrorScreen, and all flags false gives
        // ScreenTypeUnknown.
        val screenType = when {
            isTwoFAScreen -> WebViewScreenType.TwoFAScreen
            isTwoFATryAgainScreen -> WebViewScreenType.TwoFATryAgainScreen
            isAccountLockedScreen -> WebViewScreenType.AccountLockedScreen
            isWireLineAccountLockedScreen -> WebViewScreenType.WireLineAccountLockedScreen
            isTTFScreen -> WebViewScreenType.ErrorScreen
            isChallengeScreen -> WebViewScreenType.ChallengeScreen
            isSignInScreen -> WebViewScreenType.SignInScreen
            else -> WebViewScreenType.ScreenTypeUnknown
        }
        // With no callback set, the screen type is computed and then discarded.
        screenTypeCallback?.invoke(screenType)
    }

    @JavascriptInterface
    fun updateFooterUI(
        isHomeVisible: Boolean,
        isDetailsVisible: Boolean,
        isHelpVisible: Boolean,
        isContactVisible: Boolean,
        hasAllFooterLinks: Boolean,
        hasAllTopNavButtons: Boolean,
        isTTFScreen: Boolean
    ) {
        // Only four of the seven flags are forwarded, in the order details, help, contact, all
        // footer links; home visibility, top nav buttons and the TTF flag are ignored.
        updateFooterCallback.invoke(
            isDetailsVisible,
            isHelpVisible,
            isContactVisible,
            hasAllFooterLinks
        )
    }

    lateinit var updateFooterCallback: ((Boolean, Boolean, Boolean, Boolean) -> Unit)
}
