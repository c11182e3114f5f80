/*
 * A callback with two unrelated jobs, chosen by a private kind code that the public constructor
 * sets: kind 0 fills a settings screen's menu list, and kind 1 prepares an outgoing Ktor request.
 * For kind 0 the argument is the screen binding, and the recycler view gets a vertical layout, a
 * MenuItemsAdapter over the menu items and a divider, after which the fragment's progress is
 * hidden. For kind 1 the argument is a request builder, which gets device or authorization
 * headers, the two session tokens and an EmptyBody. Each kind casts its owner, payload and
 * argument, so passing the wrong type throws ClassCastException.
 */
package app.altaza.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import app.awareness.MenuItemsAdapter
import app.binding.FragmentAltaZaSettingsBinding
import app.headers.HeaderInjector
import app.network3.AuthorizationHeaderSetter
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.BottomDividerDecoration
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaSettingsFragment
import com.pelvatix.vz_common_mw_lib.helper.EmptyBody
import com.pelvatix.vz_common_mw_lib.session.models.Sso
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.MenuItem
import compat.ResourceCompat
import io.ktor.http.content.OutgoingContent as BodyMarker
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import typeinfo.TypeInfoHelper
import kotlinx.coroutines.runBlocking

/**
 * What owner and payload hold depends on kind, and only the two public constructors below set
 * them.
 */
class SettingsListSetupHandler private constructor(private val kind: Int, private val owner: Any?, private val flag: Boolean, private val payload: Any?) : Function1<Any?, Unit>
{
    /**
     * Kind 0: owner is the fragment, payload is the menu list, and flag goes to the adapter.
     */
    constructor(fragment: AltaZaSettingsFragment, flag: Boolean, list: List<MenuItem>) : this(0, fragment, flag, list)
    /**
     * Kind 1: owner is the nullable boot-up data, payload is the Sso, and flag goes to the
     * authorization step.
     */
    constructor(bootUp: BootUp?, sso: Sso, flag: Boolean) : this(1, bootUp, flag, sso)

    @OptIn(ExperimentalStdlibApi::class, io.ktor.util.InternalAPI::class)
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                val fragment = owner as AltaZaSettingsFragment
                val list = payload as List<MenuItem>
                val binding = p1 as FragmentAltaZaSettingsBinding
                binding.settingsMenuRecyclerView?.apply {
                    layoutManager = LinearLayoutManager(fragment.context)
                }
                binding.settingsMenuRecyclerView.apply {
                    adapter = MenuItemsAdapter(flag, AltaZaSettingsCallback(fragment), list)
                    addItemDecoration(
                        BottomDividerDecoration(
                            ResourceCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.divider
                            ),
                            0
                        )
                    )
                }

                fragment.hideProgress()
            }
            else -> {
                val bootUp = owner as BootUp?
                val sso = payload as Sso
                val request = p1 as RequestBuilder
                // A null bootUp and a bootUp that finds no device both fall through to the
                // authorization branch.
                val device = bootUp?.findDevice()
                if (device != null) {
                    HeaderInjector.addDeviceProfileHeaders(request.headers, device)
                } else {
                    // runBlocking holds the calling thread until the AuthorizationHeaderSetter
                    // block completes.
                    runBlocking(block = AuthorizationHeaderSetter(request, flag))
                }
                // append adds values, so any RefreshToken or at header already on the request is
                // kept beside these.
                request.headers.append("RefreshToken", sso.refreshToken)
                request.headers.append("at", sso.accessToken)
                val body = EmptyBody()
                // Ready-made content carries no body type; anything else gets its type info attached
                if ((body as Any) is BodyMarker) {
                    request.body = body
                    request.bodyType = null
                } else {
                    request.body = body
                    // typeOf keeps the full Kotlin type, and javaType gives the Java reflection
                    // form passed along with it.
                    val type = typeOf<EmptyBody>()
                    TypeInfoHelper.applyTypeInfo(EmptyBody::class.java, type.javaType, type, request)
                }
            }
        }
    }

}
