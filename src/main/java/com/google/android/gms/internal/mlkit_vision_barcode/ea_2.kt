@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.google.android.gms.internal.mlkit_vision_barcode

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response.TelviLiaSessionResponse
import io.ktor.utils.io.core.Input
import io.ktor.utils.io.core.Output
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.core.readUTF8Line
import io.ktor.utils.io.core.writeText
import kotlinx.serialization.KSerializer

/**
 * Small helpers the app shares: view visibility, navigation from fragments, views and
 * activities, state checks, string checks, Wi-Fi backup session facts and the
 * enum serializers of the generated serializer tables.
 */
object ea_2 {
    /** The log text of a cached response (see w9_2.c). */
    @JvmStatic
    fun j(entry: io.ktor.client.plugins.cache.storage.CachedResponseData?): String = w9_2.c(entry)


    // ---- view visibility ----

    /** Shows the view. */
    @JvmStatic
    fun T(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Hides the view and frees its space. */
    @JvmStatic
    fun z(view: View) {
        view.visibility = View.GONE
    }

    /** Hides the view but keeps its space. */
    @JvmStatic
    fun C(view: View) {
        view.visibility = View.INVISIBLE
    }

    /**
     * Shows the view as unavailable ([disabled]: dimmed and not enabled) or as usual.
     */
    @JvmStatic
    fun X(view: View, disabled: Boolean) {
        view.isEnabled = !disabled
        view.alpha = if (disabled) 0.5f else 1f
    }

    // ---- checks ----

    /** Throws IllegalStateException with the formatted message when [expression] is false. */
    @JvmStatic
    fun l(expression: Boolean, errorMessageTemplate: String, vararg errorMessageArgs: Any?) {
        if (!expression) {
            throw IllegalStateException(String.format(errorMessageTemplate, *errorMessageArgs))
        }
    }

    /** True for a string that holds something besides whitespace. */
    @JvmStatic
    fun I(text: String?): Boolean = !text.isNullOrBlank()

    /**
     * A fragment's view when its binding is gone: there is none to give, so this fails with the
     * fragment named.
     */
    @JvmStatic
    fun s(fragment: Fragment): Nothing =
        throw IllegalStateException("The view binding of $fragment is not available.")

    // ---- navigation ----

    private fun navController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    private fun navController(activity: Activity): NavController {
        if (activity is FragmentActivity) {
            val manager = activity.supportFragmentManager
            val host = manager.primaryNavigationFragment as? NavHostFragment
                ?: manager.fragments.firstOrNull { it is NavHostFragment } as? NavHostFragment
            if (host != null) {
                return host.navController
            }
        }
        throw IllegalStateException("Activity $activity does not have a NavController set")
    }

    /** Navigates from the fragment along [directions]. */
    @JvmStatic
    fun M(fragment: Fragment, directions: NavDirections) {
        navController(fragment).navigate(directions)
    }

    /** Navigates from the fragment to the destination or action [resId]. */
    @JvmStatic
    @JvmOverloads
    fun L(fragment: Fragment, resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
        navController(fragment).navigate(resId, args, navOptions)
    }

    /**
     * The form with a mask: bit 2 leaves [args] at its default (none), bit 4 leaves [navOptions]
     * at its default (none).
     */
    @JvmStatic
    fun L(fragment: Fragment, resId: Int, args: Bundle?, navOptions: NavOptions?, mask: Int) {
        L(
            fragment,
            resId,
            if (mask and 2 != 0) null else args,
            if (mask and 4 != 0) null else navOptions,
        )
    }

    /** Navigates from the fragment to the deep link [uri]. */
    @JvmStatic
    fun K(fragment: Fragment, uri: Uri, navOptions: NavOptions?) {
        navController(fragment).navigate(uri, navOptions)
    }

    /** Navigates from the fragment along [directions] with [navOptions]. */
    @JvmStatic
    fun K(fragment: Fragment, directions: NavDirections, navOptions: NavOptions?) {
        navController(fragment).navigate(directions, navOptions)
    }

    /** Navigates the activity's navigation host to the deep link [uri]. */
    @JvmStatic
    fun R(activity: Activity, uri: Uri, navOptions: NavOptions?) {
        navController(activity).navigate(uri, navOptions)
    }

    /** Navigates from the view's NavController along [directions]. */
    @JvmStatic
    fun N(view: View, directions: NavDirections) {
        Navigation.findNavController(view).navigate(directions)
    }

    /** Navigation options with nothing set. */
    @JvmStatic
    fun u(): NavOptions = NavOptions.Builder().build()

    // ---- tabs ----

    /** Lets every tab of the layout be read and reached by accessibility services. */
    @JvmStatic
    fun i(tabLayout: TabLayout) {
        for (index in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(index)?.view?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    // ---- Wi-Fi backup session ----

    /** True while the response reports an active session. */
    @JvmStatic
    fun F(session: TelviLiaSessionResponse): Boolean = session.activeSessionInfo?.isActiveSession == true

    /** True when the active session is a free one. */
    @JvmStatic
    fun G(session: TelviLiaSessionResponse): Boolean =
        F(session) && session.activeSessionInfo?.isFreeSession == true

    /** True when an active session can be extended: sessions are still available. */
    @JvmStatic
    fun k(session: TelviLiaSessionResponse): Boolean = F(session) && session.availableSessionCount > 0

    /** The kind of the active session: free (see [G]) or paid. */
    @JvmStatic
    fun y(session: TelviLiaSessionResponse): com.pelvatix.vz_crsp_sdk_lib.telvilia.model.TelviLiaSessionType =
        if (G(session)) com.pelvatix.vz_crsp_sdk_lib.telvilia.model.TelviLiaSessionType.FREE
        else com.pelvatix.vz_crsp_sdk_lib.telvilia.model.TelviLiaSessionType.PAID

    /** Milliseconds left until the active session ends; 0 without an end time or once it has passed. */
    @JvmStatic
    fun w(session: TelviLiaSessionResponse): Long {
        val end = session.activeSessionInfo?.sessionEndTimestamp ?: return 0L
        return (end - System.currentTimeMillis()).coerceAtLeast(0L)
    }

    // ---- HTTP ----

    /** Writes the text as UTF-8. */
    @JvmStatic
    fun b0(output: Output, text: String) {
        output.writeText(text)
    }

    /** The next line of UTF-8 text, without its line break; null at the end of the input. */
    @JvmStatic
    fun O(input: Input): String? = input.readUTF8Line()

    /** All the text left in the input, read as UTF-8. */
    @JvmStatic
    fun P(input: Input): String = input.readText()

    /** Writes the text as UTF-8 to a data stream. */
    @JvmStatic
    fun b0(output: java.io.DataOutputStream, text: String) {
        output.write(text.toByteArray(Charsets.UTF_8))
    }

    /** The next line of UTF-8 text of a data stream, without its line break; null at its end. */
    @JvmStatic
    fun O(input: java.io.DataInputStream): String? {
        val bytes = java.io.ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b == -1) return if (bytes.size() == 0) null else bytes.toString("UTF-8")
            if (b == '\n'.code) return bytes.toString("UTF-8")
            bytes.write(b)
        }
    }

    /** All the text left in a data stream, read as UTF-8. */
    @JvmStatic
    fun P(input: java.io.DataInputStream): String = input.readBytes().toString(Charsets.UTF_8)

    // ---- serializers ----

    /** The serializer of an enum whose entries are serialized by name. */
    @JvmStatic
    fun <T : Enum<T>> q(serialName: String, values: Array<T>): KSerializer<T> =
        kotlinx.serialization.internal.createSimpleEnumSerializer(serialName, values)

    /** The serializer of an enum whose entries carry serial names and annotations. */
    @JvmStatic
    fun <T : Enum<T>> p(
        serialName: String,
        values: Array<T>,
        names: Array<String?>,
        entryAnnotations: Array<Array<Annotation>?>,
    ): KSerializer<T> =
        kotlinx.serialization.internal.createMarkedEnumSerializer(serialName, values, names, entryAnnotations)

    /** The same, with annotations on the enum class too. */
    @JvmStatic
    fun <T : Enum<T>> p(
        serialName: String,
        values: Array<T>,
        names: Array<String?>,
        entryAnnotations: Array<Array<Annotation>?>,
        classAnnotations: Array<Annotation>?,
    ): KSerializer<T> =
        kotlinx.serialization.internal.createAnnotatedEnumSerializer(
            serialName, values, names, entryAnnotations, classAnnotations,
        )
}
