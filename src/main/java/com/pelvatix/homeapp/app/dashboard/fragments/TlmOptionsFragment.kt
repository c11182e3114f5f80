/*
 * Builds a menu screen from the host activity's navigation model. bindContent reads a list of ids
 * from the fragment arguments, walks them down the menu tree to pick one node, adjusts that node's
 * children for the biometrics and legal cases, and shows the children in a RecyclerView. The
 * account, version and sign-in views are then set according to whether the chosen node has a
 * title. menuItem is the state that bindContent, onResume, hasTitle and isAccountMissing share, so
 * those read whatever bindContent last stored. onMenuItemClicked sends a tapped item on by its
 * action type, and onBiometricResult stores the biometric state and continues or opens an error
 * screen.
 */
package com.pelvatix.homeapp.app.dashboard.fragments

import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import accessibility.showMessage
import app.actions.DeeplinkNavDirections
import app.actions.FidoViewModel
import app.binding.TlmOptionsBinding
import app.dashboard.callbacks.ActionRegisterBiometrics2
import app.dashboard.callbacks.BindingLambda
import app.dashboard.callbacks.FragmentCallbackReference
import app.dashboard.callbacks.TlmOptionsCallback
import app.dashboard.callbacks.TlmOptionsClickListener
import app.dashboard.callbacks.TlmOptionsFragmentHolder
import app.dashboard.callbacks.TlmOptionsHiltBase
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.dorrotro.android.client.appsdk.ResultType
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.AppPreferences
import com.pelvatix.homeapp.common.utils.BottomDividerDecoration
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.FeatureFlags
import com.pelvatix.homeapp.common.view.navigateSafely
import com.pelvatix.homeapp.common.view.navigateToErrorScreen
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.home.constants.TLMActionType
import com.pelvatix.vz_common_mw_lib.home.models.MenuItemModel
import app.discovery.UsageAdapter
import app.singleton.FidoServiceProvider
import app.home.BaseActivity
import java.lang.reflect.InvocationTargetException
import compat.ResourceCompat
import app.reflect.CharCursor
import stringcodec.CipherTable
import app.reflect.CodecStep
import stringcodec.LookupSeed
import stringcodec.PairDecoder
import stringcodec.ReflectionSeed
import stringcodec.RuntimeSeed
import stringcodec.ShiftDecoder
import textformat.setConcatenatedText
import app.home2.AltaZaViewModel
import app.home2.HomeViewModel2

class TlmOptionsFragment : TlmOptionsHiltBase<TlmOptionsBinding>() {
    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * The node whose children are listed. It is null when the activity is not a BaseActivity or
     * when an id in the path matches no child, and in either case isAccountMissing reads true.
     */
    private var menuItem: MenuItemModel? = null
    /**
     * Child ids applied in order from the root node. It is null when there are no arguments or no
     * list under the decoded key.
     */
    private var selectedKeys: ArrayList<String>? = null
    /**
     * Only ever set to true, when the chosen node is the legal entry; it later gates the filtering
     * of the biometric terms item.
     */
    private var legalAccepted: Boolean? = null
    private val openSourceSoftwareKey = "OpenSourceSoftware"
    private val eulaKey = "EndUserLicenseAgreement"

    val mainViewModel: HomeViewModel2 by viewModels()

    override fun getScreenName(): VZAnalyticConstants.ScreenName =
        VZAnalyticConstants.ScreenName.More

    /**
     * Scoped to the activity, so showBiometricRegistration and the biometric state are shared with
     * other fragments of the same activity.
     */
    val settingsViewModel: FidoViewModel by activityViewModels()

    private val smartHomeKey: String = "smart-home"
    private val fallDetectionKey: String = "fall-detection"
    private val wifiInsightsKey: String = "wifi-insights"
    private val alarmMonitorKey: String = "alarm-monitor"
    private val homeSupportKey: String = "home_support"
    private val accountKey: String = "account"
    private val myVerizonKey: String = "myVerizon"
    private val viewTicketsKey: String = "view_tickets"
    /**
     * Serves both as the menu item id to match and as the preference key that onBiometricResult
     * writes.
     */
    val biometricsKey: String = "biometrics"

    /** The step to go on with once biometrics are set up on the device (kept when the setup alert is shown). */
    var onBiometricsSetupAction: ((Any?) -> Unit)? = null

    /** Told of the biometrics registration result; cleared when biometrics are turned off. */
    var biometricsListener: Any? = null
    private val biometricTermsKey: String = "BiometricTermAndConditions"

    override fun getBindingInitializer(): (LayoutInflater) -> TlmOptionsBinding = TlmOptionsBinding::inflate

    private val altaZaViewModel: AltaZaViewModel by viewModels()

    /**
     * Recomputed on each read, so it follows later changes to menuItem, including the rebuilt root
     * in the biometrics branch of bindContent.
     */
    private val isAccountMissing: Boolean
        get() = (menuItem?.title == null)

    override fun provideViewModel(): Any = mainViewModel

    /**
     * Passes the title text with a ",heading" suffix to setConcatenatedText, and passes the
     * version text's current content to showMessage.
     */
    override fun onBindingAttached(binding: TlmOptionsBinding) {
        binding.titleText.text.setConcatenatedText(",heading", binding.titleText)
        binding.versionText.showMessage(binding.versionText.text.toString())
    }


    override fun bindContent(binding: TlmOptionsBinding) {
        hideProgress()

        // The flag is cleared right after navigating, so a later bindContent does not open the
        // registration screen a second time.
        if (settingsViewModel.showBiometricRegistration) {
            navigateSafely(ActionRegisterBiometrics2())
            settingsViewModel.showBiometricRegistration = false
        }

        // Extract selected menu keys from arguments
        selectedKeys = arguments?.let { args ->
            val keySeed = (RuntimeSeed.seed() xor 0x7d70).toShort()
            // Builds the argument key one character at a time. Each char goes through its
            // CodecStep, has a CipherTable entry (cycling through the table) xored with seed plus
            // position subtracted, and is converted back. The array is sized from the source
            // length because each input char yields exactly one output char.
            val keyChars = IntArray("".length)
            val keyCursor = CharCursor("")
            var keyLength = 0
            while (keyCursor.hasMore()) {
                val code = keyCursor.nextChar()
                val step = CodecStep.forChar(code)
                keyChars[keyLength] = step.fromCode(
                    step.toCode(code) - (CipherTable.key[keyLength % CipherTable.key.size] xor (keySeed + keyLength))
                )
                keyLength++
            }
            args.getStringArrayList(String(keyChars, 0, keyLength))
        }
        // Navigate recursively through nested menu items based on selectedKeys
        menuItem = (requireActivity() is BaseActivity)
            .takeIf { it }
            ?.let {
                // The root holds only top-level items that are not hidden. Each id picks the
                // matching child of the previous node, so ids ["a","b"] give root → child a →
                // child b. A miss makes the accumulator null, and every later step stays null. A
                // null or empty list leaves the root itself.
                MenuItemModel(
                    (requireActivity() as BaseActivity).getNavigationModel()?.navigationMenuTlm
                        ?.filter { item -> item.isHidden != true }
                ).let { menuList1 ->
                    selectedKeys.orEmpty().fold(menuList1 as MenuItemModel?) { acc, key ->
                        acc?.children?.find { it.id == key }
                    }
                }
            }

        // On the legal node the heading text is swapped, and legalAccepted turns on the biometric
        // terms handling further down.
        if (menuItem?.id == getString(R.string.legal_text)) {
            binding.titleText.setText(getString(R.string.important_consumer_text))
            legalAccepted = true
        }

        if (!isAccountMissing){
            (activity as BaseActivity).setToolbarTitle(menuItem?.title?:"")
        }
        // A non-null feature flag override wins; otherwise the provider's delayed value decides.
        // The branch runs only when the node has no title.
        if ((FeatureFlags.fidoEnabledOverride() ?: FidoServiceProvider.delayedValue.value
                .isFidoEnabled()) && isAccountMissing
        ) {
            val navigationMenu = (requireActivity() as BaseActivity)
                .getNavigationModel()
                ?.navigationMenuTlm
            navigationMenu
                ?.find { menuItem -> menuItem.id == biometricsKey }
                ?.let { menuItem ->
                    menuItem.copy(
                        isHidden = false
                    ).also {
                        // Saves the current enabled state under the item's id, which equals
                        // biometricsKey, so the stored value matches settingsViewModel at the time
                        // the menu is built.
                        AppPreferences
                            .preferenceStore()
                            .putBoolean(
                                menuItem.id.toString(),
                                settingsViewModel.isBiometricEnabled()
                            )
                    }
                }
                ?.let { title ->
                    navigationMenu
                        .map {
                            // Puts the unhidden copy in place of the original biometrics item
                            // before hidden items are dropped, so that item stays while other
                            // hidden items are removed.
                            if (it.id == biometricsKey) title else it
                        }
                        .filter { it.isHidden != true }
                        .let { menu ->
                            menuItem = MenuItemModel(menu)
                        }
                    // These observers are registered only when a biometrics item exists in the
                    // navigation menu.
                    settingsViewModel.registrationState.observe(viewLifecycleOwner, TlmOptionsCallback(this, 0))
                    settingsViewModel.authenticationState.observe(viewLifecycleOwner, TlmOptionsCallback(this, 1))
                }
        }

        // On the legal screen, hide the biometric terms item unless biometrics are available and enabled
        if (legalAccepted == true) {

           // When FIDO is enabled, the terms item is hidden exactly when biometrics are off;
           // otherwise `false.not()` hides it every time. The filter below keeps only items whose
           // isHidden is false, so items with a null isHidden are dropped here as well, unlike in
           // the `!= true` filters above.
           menuItem?.children?.firstOrNull { it.id == biometricTermsKey }
               ?.let { item ->
                   item.copy(
                       isHidden = if (FeatureFlags.fidoEnabledOverride() ?: FidoServiceProvider.delayedValue.value
                               .isFidoEnabled()
                       )
                           !settingsViewModel.isBiometricEnabled()
                       else
                           false.not()
                   ).also { temp ->
                       menuItem?.children?.map {
                           if (it.id == biometricTermsKey)
                               temp
                           else
                               it
                       }?.filter { it.isHidden == false }
                           .let { ls -> menuItem = menuItem?.copy(
                               children = ls
                           ) }

                   }
               }
        }

        // Set up the adapter for the RecyclerView with click listener
        val listMenu = menuItem?.children ?: emptyList()
        // With no chosen node the adapter gets an empty list, so the screen shows no rows.
        binding.menuList.adapter = UsageAdapter(listMenu, itemClickListener)

        binding.menuList.layoutManager = LinearLayoutManager(requireContext())

        // The divider is inset 16dp from the left, converted to pixels for the current screen
        // density.
        binding.menuList.addItemDecoration(
            BottomDividerDecoration(
                divider = requireContext().let { context ->
                    ResourceCompat.getDrawable(
                        context,
                        R.drawable.divider
                    )
                },
                leftInset = CommonUtils.dipToPx(16, requireContext())
            )
        )

        if (isAccountMissing) {
            ea_2.T(binding.accountButton)
            // The account button gets a click listener only when the node has no title; the sign
            // button uses the same listener class with 1 at the end of bindContent.
            binding.accountButton.setOnClickListener(TlmOptionsClickListener(this, 0))
        } else
            ea_2.C(binding.accountButton)
        // The account button visibility is applied once more
        if (isAccountMissing) {
            ea_2.T(binding.accountButton)
        } else
            ea_2.C(binding.accountButton)

        // For account missing view, set up the version text
        if (isAccountMissing) {
            val versionContext = binding.versionText.context
            // The single format argument is produced by PairDecoder from a fixed string and two
            // seeds derived from RuntimeSeed.
            val formatArgs = arrayOf<Any?>(
                PairDecoder.decode(
                    "<:><?>HILG",
                    (RuntimeSeed.seed() xor 0x10fe).toShort(),
                    (RuntimeSeed.seed() xor 0x5ef8).toShort()
                )
            )
            val contextClass = Class.forName(
                ShiftDecoder.decode(
                    "",
                    (LookupSeed.seed() xor 0x950).toShort(),
                    (LookupSeed.seed() xor 0x2a2d).toShort()
                )
            )
            // The method looked up takes an int and an object array; it is called with the version
            // string resource id and the format arguments.
            val parameterTypes = arrayOf<Class<*>>(Int::class.java, Array<Any>::class.java)
            val invokeArgs = arrayOf<Any?>(R.string.more_version_text, formatArgs)
            val nameSeed = (ReflectionSeed.seed() xor 0x20b9).toShort()
            val nameStep = (ReflectionSeed.seed() xor 0x2739).toShort()
            val nameChars = IntArray("".length)
            val nameCursor = CharCursor("")
            var nameLength = 0
            while (nameCursor.hasMore()) {
                val code = nameCursor.nextChar()
                val step = CodecStep.forChar(code)
                // Each name char is shifted back by its position times nameStep, xored with
                // nameSeed.
                nameChars[nameLength] = step.fromCode(step.toCode(code) - ((nameLength * nameStep) xor nameSeed.toInt()))
                nameLength++
            }
            val method = contextClass.getMethod(String(nameChars, 0, nameLength), *parameterTypes)
            val versionText = try {
                method.isAccessible = true
                method.invoke(versionContext, *invokeArgs)
            } catch (e: InvocationTargetException) {
                // Rethrows the invoked method's own exception instead of the reflective wrapper,
                // so callers see the underlying failure.
                throw e.cause!!
            }
            // Throws ClassCastException if the invoked method returns anything other than a
            // String.
            binding.versionText.text = versionText as String
            ea_2.T(binding.versionText)
        } else {
            ea_2.C(binding.versionText)
        }
        // Visible only when the node has no title, although the click listener below is attached
        // in every case.
        binding.signButton.isVisible = isAccountMissing

        binding.signButton.setOnClickListener(TlmOptionsClickListener(this, 1))

        // Callback codes 20, 21 and 22 tell the TlmOptionsCallback instances apart;
        // routerViewModel comes from the base class.
        mainViewModel.settingsState.observe(viewLifecycleOwner, TlmOptionsCallback(this, 20))
        mainViewModel.alertsState.observe(viewLifecycleOwner, TlmOptionsCallback(this, 21))

        routerViewModel.navigationEvent.observe(viewLifecycleOwner, TlmOptionsCallback(this, 22))
    }

    override fun onResume() {
        super.onResume()
        // Sets the toolbar title again each time the fragment resumes, not only when content is
        // bound.
        if (!isAccountMissing) {
            (activity as BaseActivity).setToolbarTitle(menuItem?.title?:"")
        }
    }

    /**
     * Returns null when there is no binding.
     */
    override fun createView(inflater: LayoutInflater, binding: TlmOptionsBinding?): View? =
        binding?.rootLayout

    /**
     * False when no node was chosen or when its title is null or blank.
     */
    override fun hasTitle(): Boolean = !menuItem?.title.isNullOrBlank()

    // Handles biometric result logic and updates UI according to type
    fun onBiometricResult(type: ResultType) = run {
        hideProgress()
        // Writes under the same key that bindContent uses for the biometrics item, so both places
        // keep one stored flag.
        AppPreferences
            .preferenceStore().putBoolean(
                biometricsKey,
                settingsViewModel.isBiometricEnabled()
            )
        // Any result other than SUCCESS opens the error screen with code "APP1000".
        if(type == ResultType.SUCCESS) {
            withBinding(BindingLambda(6))
        } else{
            navigateToErrorScreen("APP1000")
        }
    }

    // Click listener for menu items
    private val itemClickListener = TlmOptionsFragmentHolder(this)

    /**
     * Opens a tapped menu item as the troubleshoot menu does: web items in the web view, deep
     * links through the app's navigation; any other type only shows a toast.
     */
    fun onMenuItemClicked(item: MenuItemModel) {
        // A missing link or title becomes an empty string, and a null idToken counts as false.
        when (item.toActionType()) {
            TLMActionType.Browser, TLMActionType.WebViewInternal, TLMActionType.WebViewExternal ->
                ea_2.M(this, DeeplinkNavDirections(item.link.orEmpty(), item.title.orEmpty(), false, item.idToken ?: false, true, "", true, false, true, false))
            // Deep links are parsed into a Uri from the link string, which is empty when the item
            // has no link.
            TLMActionType.DeepLinkInternal, TLMActionType.DeepLinkExternal ->
                ea_2.R(requireActivity(), item.link.orEmpty().toUri(), null)
            else -> Toast.makeText(requireContext(), "Coming soon!!", Toast.LENGTH_SHORT).show()
        }
    }
}
