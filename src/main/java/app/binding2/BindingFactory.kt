/*
 * Turns an input into a result chosen by the integer fixed at construction. Most branches take a
 * LayoutInflater, inflate one fragment layout with no parent, confirm that each required child id
 * is present, and wrap the found views in a binding object. A few branches take an already built
 * binding and change its views, and one tests a TechnicalInfoField. Because the instance is itself
 * an (Any) -> Any function, any caller that expects such a lambda can use it, but it must pass the
 * exact input type the chosen branch casts to. Each call starts fresh: the only state is the
 * immutable variant.
 */
package app.binding2

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.material.button.MaterialButton
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.homeapp.common.utils.SecondaryButton
import com.pelvatix.homeapp.common.view.ToolTipTextView
import com.pelvatix.homeapp.altaza.setup.view.fragment.RulerSeekBar
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.TechnicalInfoField

import app.binding.FactoryResetRouterBinding
import app.binding.RestartRouterBinding
import app.binding.WelcomeBinding
import app.binding.SaveRouterSettingsBinding
import app.binding.SensitivityLevelBinding
import app.binding.RoomSelectionBinding
import app.binding.SettingsNotificationBinding
import app.binding.SettingsSensitivityLevelBinding
import app.binding.ListPanelBinding
import app.binding.VerifyPhoneNumberBinding
import app.binding.TutorialBinding
import app.binding.ButtonBarBinding
import app.binding.LedBrightnessBinding
import app.binding.WebViewBinding2
import app.binding.NoDeviceFoundBinding
import app.binding.SupportedDevicesBinding
import app.binding.InnerRowBinding
import app.binding.RelativeListBinding
import app.binding.ConnectedDevicesDetailsBinding
import app.binding.AltaZaMainBinding
import app.binding.DevicesSearchBinding
import app.binding.ConstraintTextButtonBinding
import app.binding.BannerBinding
import app.binding.common.FeatureCardBinding
import app.home3.LayoutViewBinding
import accessibility.setConcatenatedText
import layout.ConstraintSetBuilder

/** Inflates a fragment's view binding or runs an action on one, selected by [variant]. */
class BindingFactory(val variant: Int) : (Any) -> Any {
    /**
     * The when matches variant by value, so the textual order of branches does not matter. Values
     * 0 through 28 each have their own branch, and every other Int, negatives included, falls to
     * else and inflates the save-router-settings layout. The declared return type is Any, so
     * callers cast the result back: a binding for inflate branches, Unit for action branches, and
     * Boolean for the field test. An input of the wrong type fails at the first cast with
     * ClassCastException, before anything is inflated or changed.
     */
    override fun invoke(input: Any): Any = when (variant) {

        // Variants 0 to 3 have the same body: cast the input to SettingsNotificationBinding, read
        // pushNotificationCheckbox, and return Unit. Any other input type throws ClassCastException.
        0 -> {
            val root = input as SettingsNotificationBinding
            root.pushNotificationCheckbox
            Unit
        }

        1 -> {
            val root = input as SettingsNotificationBinding
            root.pushNotificationCheckbox
            Unit
        }

        2 -> {
            val root = input as SettingsNotificationBinding
            root.pushNotificationCheckbox
            Unit
        }

        3 -> {
            val root = input as SettingsNotificationBinding
            root.pushNotificationCheckbox
            Unit
        }

        4 -> {
            // Delegates to the companion's inflateSensitivityLevel, so this branch and a direct
            // call produce the same SettingsSensitivityLevelBinding from the same layout. Variant
            // 10 is a different path: it inflates fragment_sensitivity_level and builds
            // SensitivityLevelBinding, so editing one sensitivity layout or check list never
            // affects the other.
            inflateSensitivityLevel(input)
        }

        5 -> {
            // Any input that is not a LayoutInflater throws ClassCastException here, before
            // inflation, so a binding from an earlier variant cannot be passed back in.
            val inflater = input as LayoutInflater
            // With a null parent and attachToRoot false, the returned root is detached. The
            // layout_ attributes on the XML root have no parent to turn them into LayoutParams, so
            // whoever receives the binding is responsible for adding the root to a container.
            val rootNode = inflater.inflate(R.layout.fragment_settings_verify_phone_number, null, false)
            // This is the same reference as rootNode, used only as the search root.
            // ViewBindings.findChildViewById looks through the root's children and their subtrees
            // and returns null when the id is absent, so an id set on the root element itself is
            // never found this way.
            val foundViewById = rootNode
            // The checks run as nested ifs in a fixed order: close_button, descText, linkText,
            // otp_view, rs_subHeaderTitle, submitButton, verificationText,
            // wrong_verification_code. The first missing id throws a NullPointerException whose
            // message carries that id's resource name. For example, if both otp_view and
            // submitButton are missing, only otp_view is reported. A view that is present but of
            // another class throws ClassCastException from the nullable cast instead.
            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.close_button) as ImageView?) != null) {
                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.descText) as TextView?) != null) {
                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.linkText) as TextView?) != null) {
                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.otp_view) as EditText?) != null) {
                            // rs_subHeaderTitle and verificationText must exist in the layout even
                            // though the binding built below does not receive them. Removing
                            // either one from the XML makes this variant throw, even though no
                            // code reads them through the binding.
                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.rs_subHeaderTitle) as TextView?) != null) {
                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.submitButton) as PrimaryButton?) != null) {
                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.verificationText) as TextView?) != null) {
                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.wrong_verification_code) as TextView?) != null) {
                                            // Each argument looks its view up again instead of
                                            // reusing the result of its check. Nothing changes the
                                            // tree between the two lookups, so the view returned
                                            // is the same one that passed. Arguments are
                                            // positional: root, close_button, descText, linkText,
                                            // otp_view, submitButton, wrong_verification_code. The
                                            // root cast to ConstraintLayout comes last, so a
                                            // layout whose root is another type passes every id
                                            // check and then fails here with ClassCastException.
                                            VerifyPhoneNumberBinding(rootNode as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.close_button) as ImageView, ViewBindings.findChildViewById<View>(foundViewById, R.id.descText) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.linkText) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.otp_view) as EditText, ViewBindings.findChildViewById<View>(foundViewById, R.id.submitButton) as PrimaryButton, ViewBindings.findChildViewById<View>(foundViewById, R.id.wrong_verification_code) as TextView)
                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.wrong_verification_code))
                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.verificationText))
                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.submitButton))
                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.rs_subHeaderTitle))
                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.otp_view))
                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.linkText))
                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.descText))
            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.close_button))
        }

        6 -> {
            // Needs a VerifyPhoneNumberBinding, the type variant 5 returns. Any other binding
            // throws ClassCastException before either view is touched.
            val root = input as VerifyPhoneNumberBinding
            // wrongVerificationCode is handed to ea_2.T before the button changes. Only the call
            // order is fixed here.
            ea_2.T(root.wrongVerificationCode)
            // The button stays disabled until other code sets isEnabled again. The branch returns
            // Unit, so a caller cannot tell from the result whether anything changed.
            root.submitButton.isEnabled = false
            Unit
        }

        7 -> {
            val inflater = input as LayoutInflater
            // Inflates fragment_compatible_devices. The checks below expect a RelativeLayout root,
            // unlike most branches, which expect a ConstraintLayout.
            val rootNode = inflater.inflate(R.layout.fragment_compatible_devices, null, false)
            val foundViewById = rootNode
            // Order checked: close_screen, compatibleDevices, compatible_devices_recyclerview,
            // descText, footerLinearLayout, headertext, visitNearText. Of these,
            // compatibleDevices, descText, footerLinearLayout and headertext are only required to
            // exist. They are not handed to the binding.
            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.close_screen) as ImageView?) != null) {
                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.compatibleDevices) as TextView?) != null) {
                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.compatible_devices_recyclerview) as RecyclerView?) != null) {
                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.descText) as TextView?) != null) {
                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.footerLinearLayout) as LinearLayout?) != null) {
                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.headertext) as TextView?) != null) {
                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.visitNearText) as TextView?) != null) {
                                        // RelativeListBinding receives the root as a
                                        // RelativeLayout plus close_screen, the recycler view and
                                        // visitNearText, in that order. If the root is changed to
                                        // another layout class, every check still passes and the
                                        // root cast then throws ClassCastException.
                                        RelativeListBinding(rootNode as RelativeLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.close_screen) as ImageView, ViewBindings.findChildViewById<View>(foundViewById, R.id.compatible_devices_recyclerview) as RecyclerView, ViewBindings.findChildViewById<View>(foundViewById, R.id.visitNearText) as TextView)
                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.visitNearText))
                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.headertext))
                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.footerLinearLayout))
                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.descText))
                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.compatible_devices_recyclerview))
                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.compatibleDevices))
            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.close_screen))
        }

        8 -> {
            val inflater = input as LayoutInflater
            // Inflates fragment_no_device_found, which has the longest chain of required ids in
            // this class. Every id in the chain must be present, even those the binding never
            // stores.
            val rootNode = inflater.inflate(R.layout.fragment_no_device_found, null, false)
            val foundViewById = rootNode
            // The chain starts at checkLaterOkButton and ends at warning3, and the first missing
            // id decides the error. For example, a layout missing only num_2 and text1 reports
            // num_2, because num_2 is checked earlier in the nesting.
            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.checkLaterOkButton) as PrimaryButton?) != null) {
                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.check_later_sub_title) as TextView?) != null) {
                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.compatibleDeviceLink) as TextView?) != null) {
                        // The three dividers are checked as plain View with no cast, so any view
                        // class with these ids satisfies the check. Only their absence throws.
                        if (ViewBindings.findChildViewById<View>(foundViewById, R.id.divider1) != null) {
                            if (ViewBindings.findChildViewById<View>(foundViewById, R.id.divider2) != null) {
                                if (ViewBindings.findChildViewById<View>(foundViewById, R.id.divider3) != null) {
                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.haFaqsLink) as TextView?) != null) {
                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.haFaqsLink02) as TextView?) != null) {
                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.headerTitle) as TextView?) != null) {
                                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.later_header) as TextView?) != null) {
                                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.linearLayout) as LinearLayout?) != null) {
                                                        // Both noDevicesFound layouts are cast to
                                                        // ConstraintLayout here and again in the constructor
                                                        // call. Changing either container's class in the XML
                                                        // makes this branch throw ClassCastException rather
                                                        // than the missing-view error.
                                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.noDevicesFoundRegularLayout) as ConstraintLayout?) != null) {
                                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.noDevicesFoundSecondaryLayout) as ConstraintLayout?) != null) {
                                                                // num_1, num_2, num_3, text1, text_2, text3,
                                                                // text3_desc, warning1, warning2 and warning3 are
                                                                // required to exist, but none of them reaches the
                                                                // binding built at the end of the chain.
                                                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.num_1) as TextView?) != null) {
                                                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.num_2) as TextView?) != null) {
                                                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.num_3) as TextView?) != null) {
                                                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.okayLink) as TextView?) != null) {
                                                                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.shop_compatible_devices) as TextView?) != null) {
                                                                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.shop_devices_sub_title) as TextView?) != null) {
                                                                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.text1) as TextView?) != null) {
                                                                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.text_2) as TextView?) != null) {
                                                                                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.text3) as TextView?) != null) {
                                                                                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.text3_desc) as TextView?) != null) {
                                                                                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tryAgainButton) as PrimaryButton?) != null) {
                                                                                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.warning1) as LinearLayout?) != null) {
                                                                                                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.warning2) as LinearLayout?) != null) {
                                                                                                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.warning3) as LinearLayout?) != null) {
                                                                                                                        // NoDeviceFoundBinding stores the root, the two
                                                                                                                        // PrimaryButtons, the link and FAQ texts, both
                                                                                                                        // ConstraintLayout containers, okayLink and
                                                                                                                        // shop_devices_sub_title. The argument order is
                                                                                                                        // positional and must match the constructor:
                                                                                                                        // checkLaterOkButton first, tryAgainButton last.
                                                                                                                        NoDeviceFoundBinding(rootNode as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.checkLaterOkButton) as PrimaryButton, ViewBindings.findChildViewById<View>(foundViewById, R.id.compatibleDeviceLink) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.haFaqsLink) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.haFaqsLink02) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.noDevicesFoundRegularLayout) as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.noDevicesFoundSecondaryLayout) as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.okayLink) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.shop_devices_sub_title) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.tryAgainButton) as PrimaryButton)
                                                                                                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.warning3))
                                                                                                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.warning2))
                                                                                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.warning1))
                                                                                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tryAgainButton))
                                                                                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.text3_desc))
                                                                                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.text3))
                                                                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.text_2))
                                                                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.text1))
                                                                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.shop_devices_sub_title))
                                                                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.shop_compatible_devices))
                                                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.okayLink))
                                                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.num_3))
                                                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.num_2))
                                                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.num_1))
                                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.noDevicesFoundSecondaryLayout))
                                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.noDevicesFoundRegularLayout))
                                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.linearLayout))
                                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.later_header))
                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.headerTitle))
                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.haFaqsLink02))
                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.haFaqsLink))
                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.divider3))
                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.divider2))
                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.divider1))
                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.compatibleDeviceLink))
                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.check_later_sub_title))
            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.checkLaterOkButton))
        }

        9 -> {
            val inflater = input as LayoutInflater
            // Inflates fragment_home_awareness_room_selection into a RoomSelectionBinding with a
            // ConstraintLayout root.
            val rootNode = inflater.inflate(R.layout.fragment_home_awareness_room_selection, null, false)
            val foundViewById = rootNode
            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.continueButton) as PrimaryButton?) != null) {
                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.descText) as TextView?) != null) {
                    // The cast targets android.widget.Switch. A layout that uses a switch class
                    // not derived from it, such as the androidx SwitchCompat family, fails here
                    // with ClassCastException even though the id is present.
                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.pause_internet_switch) as Switch?) != null) {
                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.preTextview) as TextView?) != null) {
                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.recyclerView) as RecyclerView?) != null) {
                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.rs_subHeaderTitle) as TextView?) != null) {
                                    // descText, preTextview and the NestedScrollView scrollView
                                    // are required, but the binding does not receive them.
                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.scrollView) as NestedScrollView?) != null) {
                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tvAddDevice) as TextView?) != null) {
                                            // Arguments in order: root, continueButton,
                                            // pause_internet_switch, recyclerView,
                                            // rs_subHeaderTitle, tvAddDevice. Each view is fetched
                                            // again by the same id that passed its check.
                                            RoomSelectionBinding(rootNode as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.continueButton) as PrimaryButton, ViewBindings.findChildViewById<View>(foundViewById, R.id.pause_internet_switch) as Switch, ViewBindings.findChildViewById<View>(foundViewById, R.id.recyclerView) as RecyclerView, ViewBindings.findChildViewById<View>(foundViewById, R.id.rs_subHeaderTitle) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.tvAddDevice) as TextView)
                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tvAddDevice))
                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.scrollView))
                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.rs_subHeaderTitle))
                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.recyclerView))
                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.preTextview))
                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.pause_internet_switch))
                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.descText))
            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.continueButton))
        }

        10 -> {
            val inflater = input as LayoutInflater
            // Inflates fragment_sensitivity_level. Many of its ids share names with the layout
            // checked by inflateSensitivityLevel, but the two check lists differ and each follows
            // its own layout.
            val rootNode = inflater.inflate(R.layout.fragment_sensitivity_level, null, false)
            val foundViewById = rootNode
            // Checked from change_setting_text through tvSubEnableNotifications. Any missing id
            // throws a NullPointerException naming it, and the check stops there.
            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.change_setting_text) as TextView?) != null) {
                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.complete_setup_btn) as PrimaryButton?) != null) {
                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.enableNotificationBanner) as ConstraintLayout?) != null) {
                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.high) as TextView?) != null) {
                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.level_constrain) as ConstraintLayout?) != null) {
                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.low) as TextView?) != null) {
                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.medium) as TextView?) != null) {
                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.notificationSwitch) as Switch?) != null) {
                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.notificationSwitchContainer) as ConstraintLayout?) != null) {
                                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.notificationsHeader) as TextView?) != null) {
                                                    // seek_bar must be a RulerSeekBar or a subclass. A
                                                    // plain SeekBar with this id throws
                                                    // ClassCastException.
                                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.seek_bar) as RulerSeekBar?) != null) {
                                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.sensitivity_text) as TextView?) != null) {
                                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tvDeviceOffline) as TextView?) != null) {
                                                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tvGoToSettings) as TextView?) != null) {
                                                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tvNotificationsSensitivityLevel) as TextView?) != null) {
                                                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tvNotificationsSensitivityLevelSubheader) as TextView?) != null) {
                                                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tvSensitivityLevelDetails) as TextView?) != null) {
                                                                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tvSubEnableNotifications) as TextView?) != null) {
                                                                                    // SensitivityLevelBinding keeps only the root,
                                                                                    // complete_setup_btn, notificationSwitch, seek_bar,
                                                                                    // sensitivity_text, tvGoToSettings and
                                                                                    // tvSensitivityLevelDetails. The remaining checked
                                                                                    // ids, such as high, low, medium and the banner
                                                                                    // containers, only have to exist.
                                                                                    SensitivityLevelBinding(rootNode as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.complete_setup_btn) as PrimaryButton, ViewBindings.findChildViewById<View>(foundViewById, R.id.notificationSwitch) as Switch, ViewBindings.findChildViewById<View>(foundViewById, R.id.seek_bar) as RulerSeekBar, ViewBindings.findChildViewById<View>(foundViewById, R.id.sensitivity_text) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.tvGoToSettings) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.tvSensitivityLevelDetails) as TextView)
                                                                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tvSubEnableNotifications))
                                                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tvSensitivityLevelDetails))
                                                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tvNotificationsSensitivityLevelSubheader))
                                                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tvNotificationsSensitivityLevel))
                                                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tvGoToSettings))
                                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tvDeviceOffline))
                                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.sensitivity_text))
                                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.seek_bar))
                                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.notificationsHeader))
                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.notificationSwitchContainer))
                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.notificationSwitch))
                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.medium))
                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.low))
                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.level_constrain))
                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.high))
                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.enableNotificationBanner))
                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.complete_setup_btn))
            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.change_setting_text))
        }

        11 -> {
            val inflater = input as LayoutInflater
            // Inflates fragment_setup_complete but returns a ButtonBarBinding. Of the seven ids
            // checked, only copyBtn and view_activity_btn are stored.
            val rootNode = inflater.inflate(R.layout.fragment_setup_complete, null, false)
            val foundViewById = rootNode
            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.congrats_text) as TextView?) != null) {
                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.constraintLayout) as ConstraintLayout?) != null) {
                    // copyBtn must be a SecondaryButton while view_activity_btn below must be a
                    // PrimaryButton. Swapping the two classes in the XML throws
                    // ClassCastException.
                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.copyBtn) as SecondaryButton?) != null) {
                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.real_time_text) as TextView?) != null) {
                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.success_icon) as ImageView?) != null) {
                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tvShareThisUrl) as TextView?) != null) {
                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.view_activity_btn) as PrimaryButton?) != null) {
                                        // congrats_text, constraintLayout, real_time_text,
                                        // success_icon and tvShareThisUrl were required above but
                                        // are not passed here. The binding holds the root and the
                                        // two buttons, in this order.
                                        ButtonBarBinding(rootNode as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.copyBtn) as SecondaryButton, ViewBindings.findChildViewById<View>(foundViewById, R.id.view_activity_btn) as PrimaryButton)
                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.view_activity_btn))
                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tvShareThisUrl))
                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.success_icon))
                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.real_time_text))
                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.copyBtn))
                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.constraintLayout))
            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.congrats_text))
        }

        12 -> {
            val inflater = input as LayoutInflater
            // Inflates fragment_home_awareness_setup into a ListPanelBinding.
            val rootNode = inflater.inflate(R.layout.fragment_home_awareness_setup, null, false)
            val foundViewById = rootNode
            // subHeaderTitle is checked last and is not stored. The other three checked ids reach
            // the binding.
            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.compatibleDevicesListText) as TextView?) != null) {
                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.continueButton) as PrimaryButton?) != null) {
                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.recyclerView) as RecyclerView?) != null) {
                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.subHeaderTitle) as TextView?) != null) {
                            // Unlike every other constructor call here, the first argument is the
                            // compatibleDevicesListText view and the root comes second, followed
                            // by the recycler view and then the button. The order is positional,
                            // so it must match ListPanelBinding's parameter order exactly.
                            ListPanelBinding(ViewBindings.findChildViewById<View>(foundViewById, R.id.compatibleDevicesListText) as TextView, rootNode as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.recyclerView) as RecyclerView, ViewBindings.findChildViewById<View>(foundViewById, R.id.continueButton) as PrimaryButton)
                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.subHeaderTitle))
                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.recyclerView))
                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.continueButton))
            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.compatibleDevicesListText))
        }

        13 -> {
            val inflater = input as LayoutInflater
            // Inflates fragment_supported_device. The root is cast to RelativeLayout in the
            // constructor call below.
            val rootNode = inflater.inflate(R.layout.fragment_supported_device, null, false)
            val foundViewById = rootNode
            // Checked from compatibleDeviceLink through tvMissingDeviceDesc.
            // compatibleDeviceListDesc, subHeaderTitle, supportedDevicesScrollView and
            // tvMissingDeviceDesc are required but not stored.
            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.compatibleDeviceLink) as TextView?) != null) {
                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.compatibleDeviceListDesc) as TextView?) != null) {
                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.compatibleDeviceText) as TextView?) != null) {
                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.deviceRuleRecyclerview) as RecyclerView?) != null) {
                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.enableDeviceBtn) as PrimaryButton?) != null) {
                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.headerTitle) as TextView?) != null) {
                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.selectedText) as TextView?) != null) {
                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.subHeaderTitle) as TextView?) != null) {
                                            // The scroll container must be an androidx
                                            // NestedScrollView. A framework ScrollView with this
                                            // id fails the cast.
                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.supportedDevicesScrollView) as NestedScrollView?) != null) {
                                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tvMissingDeviceDesc) as TextView?) != null) {
                                                    // Stores the root, compatibleDeviceLink,
                                                    // compatibleDeviceText, deviceRuleRecyclerview,
                                                    // enableDeviceBtn, headerTitle and selectedText, in
                                                    // that positional order.
                                                    SupportedDevicesBinding(rootNode as RelativeLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.compatibleDeviceLink) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.compatibleDeviceText) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.deviceRuleRecyclerview) as RecyclerView, ViewBindings.findChildViewById<View>(foundViewById, R.id.enableDeviceBtn) as PrimaryButton, ViewBindings.findChildViewById<View>(foundViewById, R.id.headerTitle) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.selectedText) as TextView)
                                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tvMissingDeviceDesc))
                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.supportedDevicesScrollView))
                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.subHeaderTitle))
                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.selectedText))
                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.headerTitle))
                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.enableDeviceBtn))
                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.deviceRuleRecyclerview))
                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.compatibleDeviceText))
                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.compatibleDeviceListDesc))
            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.compatibleDeviceLink))
        }

        14 -> {
            val inflater = input as LayoutInflater
            // Inflates fragment_home_awareness_tutorial. In this branch every checked id is also
            // stored, so the check list and the binding's fields match one to one.
            val rootNode = inflater.inflate(R.layout.fragment_home_awareness_tutorial, null, false)
            val foundViewById = rootNode
            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.close_button) as ImageView?) != null) {
                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.indicator_view) as RecyclerView?) != null) {
                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.indicator_view_layout) as LinearLayout?) != null) {
                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.next) as TextView?) != null) {
                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.previous) as TextView?) != null) {
                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.setupButton) as PrimaryButton?) != null) {
                                    // tutorialViewPager must be an androidx ViewPager2.
                                    // indicator_view, checked earlier, is a RecyclerView, not a
                                    // page indicator class.
                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tutorialViewPager) as ViewPager2?) != null) {
                                        // Arguments follow the same order as the checks:
                                        // close_button, indicator_view, indicator_view_layout,
                                        // next, previous, setupButton, tutorialViewPager.
                                        TutorialBinding(rootNode as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.close_button) as ImageView, ViewBindings.findChildViewById<View>(foundViewById, R.id.indicator_view) as RecyclerView, ViewBindings.findChildViewById<View>(foundViewById, R.id.indicator_view_layout) as LinearLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.next) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.previous) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.setupButton) as PrimaryButton, ViewBindings.findChildViewById<View>(foundViewById, R.id.tutorialViewPager) as ViewPager2)
                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tutorialViewPager))
                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.setupButton))
                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.previous))
                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.next))
                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.indicator_view_layout))
                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.indicator_view))
            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.close_button))
        }

        15 -> {
            val inflater = input as LayoutInflater
            // Inflates fragment_welcome. The binding stores both buttons, setupLater and title.
            // img and linearLayoutBtn must exist but are not kept.
            val rootNode = inflater.inflate(R.layout.fragment_welcome, null, false)
            val foundViewById = rootNode
            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.btnContinue) as PrimaryButton?) != null) {
                // btnHowItWorks must be a SecondaryButton, while btnContinue above must be a
                // PrimaryButton.
                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.btnHowItWorks) as SecondaryButton?) != null) {
                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.img) as ImageView?) != null) {
                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.linearLayoutBtn) as LinearLayout?) != null) {
                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.setupLater) as TextView?) != null) {
                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.title) as TextView?) != null) {
                                    // The root is cast to ConstraintLayout last, after all six id
                                    // checks have passed.
                                    WelcomeBinding(rootNode as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.btnContinue) as PrimaryButton, ViewBindings.findChildViewById<View>(foundViewById, R.id.btnHowItWorks) as SecondaryButton, ViewBindings.findChildViewById<View>(foundViewById, R.id.setupLater) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.title) as TextView)
                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.title))
                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.setupLater))
                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.linearLayoutBtn))
                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.img))
                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.btnHowItWorks))
            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.btnContinue))
        }

        16 -> {
            val inflater = input as LayoutInflater
            // Inflates fragment_network_graph, whose only required child is topologyWebView.
            val rootNode = inflater.inflate(R.layout.fragment_network_graph, null, false)
            val foundViewById = rootNode
            // The view must be an android.webkit.WebView or a subclass. When it is missing, the
            // error names topologyWebView.
            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.topologyWebView) as WebView?) != null) {
                // Wraps the root and the WebView. Nothing is loaded into the WebView here.
                WebViewBinding2(rootNode as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.topologyWebView) as WebView)
            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.topologyWebView))
        }

        17 -> {
            val inflater = input as LayoutInflater
            // Inflates fragment_connected_devices_details. Twelve ids are checked and nine of them
            // reach the binding.
            val rootNode = inflater.inflate(R.layout.fragment_connected_devices_details, null, false)
            val foundViewById = rootNode
            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.device_details_text) as TextView?) != null) {
                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.device_info_recyclerView) as RecyclerView?) != null) {
                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.device_name_text) as TextView?) != null) {
                        // info_constrain must be a ConstraintLayout. It is checked here and passed
                        // on, unlike technical_constrain further down.
                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.info_constrain) as ConstraintLayout?) != null) {
                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.network_info_recyclerView) as RecyclerView?) != null) {
                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.recyclerView) as RecyclerView?) != null) {
                                    // technical_constrain, technical_text and tvDeviceInfo are
                                    // required to exist but are not handed to the binding.
                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.technical_constrain) as ConstraintLayout?) != null) {
                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.technical_text) as TextView?) != null) {
                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tvDeviceInfo) as TextView?) != null) {
                                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tvLearnMoreAboutTechDetails) as TextView?) != null) {
                                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tvNetworkInfo) as TextView?) != null) {
                                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tvSignalStrength) as TextView?) != null) {
                                                            // The three RecyclerViews are passed in the order
                                                            // device_info_recyclerView,
                                                            // network_info_recyclerView, recyclerView. Since all
                                                            // three share a type, swapping two arguments would
                                                            // still compile and would bind the wrong lists.
                                                            ConnectedDevicesDetailsBinding(rootNode as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.device_details_text) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.device_info_recyclerView) as RecyclerView, ViewBindings.findChildViewById<View>(foundViewById, R.id.device_name_text) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.info_constrain) as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.network_info_recyclerView) as RecyclerView, ViewBindings.findChildViewById<View>(foundViewById, R.id.recyclerView) as RecyclerView, ViewBindings.findChildViewById<View>(foundViewById, R.id.tvLearnMoreAboutTechDetails) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.tvNetworkInfo) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.tvSignalStrength) as TextView)
                                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tvSignalStrength))
                                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tvNetworkInfo))
                                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tvLearnMoreAboutTechDetails))
                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tvDeviceInfo))
                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.technical_text))
                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.technical_constrain))
                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.recyclerView))
                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.network_info_recyclerView))
                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.info_constrain))
                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.device_name_text))
                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.device_info_recyclerView))
            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.device_details_text))
        }

        18 -> {
            val inflater = input as LayoutInflater
            // Inflates fragment_connected_devices. This layout has two nested bindings, banner and
            // unassignedDevicesContainer, which are bound through their own helpers instead of
            // being cast.
            val rootNode = inflater.inflate(R.layout.fragment_connected_devices, null, false)
            val foundViewById = rootNode
            // banner is checked as a plain View because the code wraps it rather than using it
            // directly.
            if (ViewBindings.findChildViewById<View>(foundViewById, R.id.banner) != null) {
                // BannerBinding.bind runs before any of the later ids are checked. So even if the
                // layout turns out to lack, say, closeIcon, the banner has already been bound when
                // the exception is thrown. The !! holds because the same lookup just returned
                // non-null and the tree has not changed.
                val banner = BannerBinding.bind(ViewBindings.findChildViewById<View>(foundViewById, R.id.banner)!!)
                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.btnCreateDeviceGroup) as PrimaryButton?) != null) {
                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.cardTopology) as CardView?) != null) {
                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.closeIcon) as ImageView?) != null) {
                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.connectedDevicesContainer) as ConstraintLayout?) != null) {
                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.deviceGroupsContainer) as ConstraintLayout?) != null) {
                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.deviceGroupsListRecyclerView) as RecyclerView?) != null) {
                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.devices_screen_main_container) as ConstraintLayout?) != null) {
                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.dg_shimmer_layout) as LinearLayout?) != null) {
                                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.imageInfoTopology) as ImageView?) != null) {
                                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.imageTopology) as ImageView?) != null) {
                                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.setupDeviceGroupCard) as ConstraintLayout?) != null) {
                                                            // textTopologyHeading, imageTopology,
                                                            // deviceGroupsContainer, tvFAQs and
                                                            // tvSetupDeviceGroupTitle are required but not
                                                            // passed to the binding. deviceGroupsContainer is
                                                            // still used by id in variant 19.
                                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.textTopologyHeading) as TextView?) != null) {
                                                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tvDeviceGroupsTitle) as TextView?) != null) {
                                                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tvFAQs) as TextView?) != null) {
                                                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tvSetupDeviceGroupTitle) as TextView?) != null) {
                                                                            // unassignedDevicesContainer is checked without a
                                                                            // cast, and it is the last id checked. Its binding
                                                                            // is created inside the constructor call, after
                                                                            // every check has passed.
                                                                            if (ViewBindings.findChildViewById<View>(foundViewById, R.id.unassignedDevicesContainer) != null) {
                                                                                // The arguments are root, banner, then the views
                                                                                // from btnCreateDeviceGroup to tvDeviceGroupsTitle,
                                                                                // then FeatureCardBinding.bindUnassigned on the
                                                                                // container. The !! relies on the non-null result of
                                                                                // the check just above.
                                                                                AltaZaMainBinding(rootNode as ConstraintLayout, banner, ViewBindings.findChildViewById<View>(foundViewById, R.id.btnCreateDeviceGroup) as PrimaryButton, ViewBindings.findChildViewById<View>(foundViewById, R.id.cardTopology) as CardView, ViewBindings.findChildViewById<View>(foundViewById, R.id.closeIcon) as ImageView, ViewBindings.findChildViewById<View>(foundViewById, R.id.connectedDevicesContainer) as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.deviceGroupsListRecyclerView) as RecyclerView, ViewBindings.findChildViewById<View>(foundViewById, R.id.devices_screen_main_container) as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.dg_shimmer_layout) as LinearLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.imageInfoTopology) as ImageView, ViewBindings.findChildViewById<View>(foundViewById, R.id.setupDeviceGroupCard) as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.tvDeviceGroupsTitle) as TextView, FeatureCardBinding.bindUnassigned(ViewBindings.findChildViewById<View>(foundViewById, R.id.unassignedDevicesContainer)!!))
                                                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.unassignedDevicesContainer))
                                                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tvSetupDeviceGroupTitle))
                                                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tvFAQs))
                                                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tvDeviceGroupsTitle))
                                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.textTopologyHeading))
                                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.setupDeviceGroupCard))
                                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.imageTopology))
                                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.imageInfoTopology))
                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.dg_shimmer_layout))
                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.devices_screen_main_container))
                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.deviceGroupsListRecyclerView))
                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.deviceGroupsContainer))
                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.connectedDevicesContainer))
                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.closeIcon))
                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.cardTopology))
                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.btnCreateDeviceGroup))
            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.banner))
        }

        // The input must be a AltaZaMainBinding. Its firstPanel layout is re-constrained in
        // place, and the branch returns Unit.
        19 -> {
            // Works on an AltaZaMainBinding, the type variant 18 returns. No new views are
            // created, and only the constraints of existing ones change.
            val root = input as AltaZaMainBinding
            // firstPanel is read once, so the clone, the applyTo, setConstraintSet and
            // requestLayout all act on the same layout instance.
            val firstBinding = root.firstPanel
            // A new builder is made on every call, so no constraints carry over from one
            // invocation to the next.
            val set = ConstraintSetBuilder()
            // clone and applyTo both take firstBinding, so the set starts from that layout and
            // is written back into it. A connect call only takes effect if it comes before
            // applyTo.
            set.clone(firstBinding)
            // The anchor is firstBinding's own runtime id, while deviceGroupsContainer comes from
            // the same R.id constant that variant 18 requires.
            set.connect(R.id.deviceGroupsContainer, firstBinding.id, 3)
            // This anchors unassignedDevicesContainer to deviceGroupsContainer, which the previous
            // connect anchored to firstBinding. The order of the two calls only matters in that
            // both must come before applyTo.
            set.connect(R.id.unassignedDevicesContainer, R.id.deviceGroupsContainer, 4)
            // This connection uses ids read from the bound views at run time, not R.id constants,
            // so it follows whatever ids thirdPanel and summaryRow.rootView carry when this runs.
            set.connect(root.thirdPanel.id, root.summaryRow.rootView.id, 4)
            set.applyTo(firstBinding)
            // ConstraintLayout keeps any set passed to setConstraintSet and reapplies it during
            // layout. Passing null clears it so that only the params written by applyTo are used.
            firstBinding.setConstraintSet(null)
            // Schedules a layout pass so the new constraints take effect. The call only asks for a
            // pass and does not wait for it.
            firstBinding.requestLayout()
            // root.icon goes to ea_2.z after the layout request. The branch relies on nothing
            // about that call beyond its order.
            ea_2.z(root.icon)
            Unit
        }

        // The input must be a AltaZaMainBinding, and the branch returns Unit.
        20 -> {
            val root = input as AltaZaMainBinding
            // The text is read from statusText at this moment and passed together with the same
            // view and the ",heading" argument. If the text is set after this branch runs, the
            // call does not see the new value.
            setConcatenatedText(root.statusText.text, ",heading", root.statusText)
            // This is the same call made for summaryRow's textView. Both calls run in order, and
            // each throws ClassCastException only through the cast above, never through their own
            // inputs.
            setConcatenatedText(root.summaryRow.textView.text, ",heading", root.summaryRow.textView)
            Unit
        }

        // Variant 22 appears before 21 in the source. The when compares constants by value, so
        // moving it does not change which branch runs.
        22 -> {
            // The input must be a TechnicalInfoField. The binding types used elsewhere fail this
            // cast.
            val fieldName = input as TechnicalInfoField
            // Returns a Boolean, unlike the other branches: true only when fieldName is exactly
            // "Encryption" under case-sensitive String equality. "encryption" or "Encryption "
            // with a trailing space both give false.
            fieldName.fieldName == "Encryption"
        }

        21 -> {
            val inflater = input as LayoutInflater
            // Inflates fragment_devices_search into a DevicesSearchBinding that stores twelve of
            // the thirteen checked views.
            val rootNode = inflater.inflate(R.layout.fragment_devices_search, null, false)
            val foundViewById = rootNode
            // back_navigation must be a MaterialButton, not one of this app's PrimaryButton or
            // SecondaryButton classes.
            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.back_navigation) as MaterialButton?) != null) {
                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.cardContainer) as CardView?) != null) {
                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.clearText) as TextView?) != null) {
                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.closeIcon) as ImageView?) != null) {
                            // device_appbar is the one id in this branch that is checked but not
                            // passed to the binding.
                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.device_appbar) as ConstraintLayout?) != null) {
                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.device_search_list) as RecyclerView?) != null) {
                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.noDeviceText) as TextView?) != null) {
                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.noDeviceTextDec) as TextView?) != null) {
                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.noSearchText) as TextView?) != null) {
                                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.searchDevicesCountText) as TextView?) != null) {
                                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.searchEditDevices) as EditText?) != null) {
                                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.search_list) as RecyclerView?) != null) {
                                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tvDeviceGroupsTitle) as TextView?) != null) {
                                                                // The two RecyclerViews, device_search_list and
                                                                // search_list, share a type, so their positions in
                                                                // this argument list are the only thing that keeps
                                                                // them apart.
                                                                DevicesSearchBinding(rootNode as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.back_navigation) as MaterialButton, ViewBindings.findChildViewById<View>(foundViewById, R.id.cardContainer) as CardView, ViewBindings.findChildViewById<View>(foundViewById, R.id.clearText) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.closeIcon) as ImageView, ViewBindings.findChildViewById<View>(foundViewById, R.id.device_search_list) as RecyclerView, ViewBindings.findChildViewById<View>(foundViewById, R.id.noDeviceText) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.noDeviceTextDec) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.noSearchText) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.searchDevicesCountText) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.searchEditDevices) as EditText, ViewBindings.findChildViewById<View>(foundViewById, R.id.search_list) as RecyclerView, ViewBindings.findChildViewById<View>(foundViewById, R.id.tvDeviceGroupsTitle) as TextView)
                                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tvDeviceGroupsTitle))
                                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.search_list))
                                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.searchEditDevices))
                                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.searchDevicesCountText))
                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.noSearchText))
                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.noDeviceTextDec))
                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.noDeviceText))
                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.device_search_list))
                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.device_appbar))
                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.closeIcon))
                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.clearText))
                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.cardContainer))
            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.back_navigation))
        }

        23 -> {
            val inflater = input as LayoutInflater
            // Inflates fragment_advanced_tools. It checks two ids, descriptionText and then
            // goBackBtn, and stores both.
            val rootNode = inflater.inflate(R.layout.fragment_advanced_tools, null, false)
            val foundViewById = rootNode
            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.descriptionText) as TextView?) != null) {
                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.goBackBtn) as PrimaryButton?) != null) {
                    // If descriptionText is missing, the error names it and goBackBtn is never
                    // looked up.
                    ConstraintTextButtonBinding(rootNode as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.descriptionText) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.goBackBtn) as PrimaryButton)
                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.goBackBtn))
            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.descriptionText))
        }

        24 -> {
            val inflater = input as LayoutInflater
            // Inflates fragment_extender_led_brightness into an InnerRowBinding. arrow_icon and
            // dec_text must exist but are not stored.
            val rootNode = inflater.inflate(R.layout.fragment_extender_led_brightness, null, false)
            val foundViewById = rootNode
            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.arrow_icon) as ImageView?) != null) {
                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.dec_text) as TextView?) != null) {
                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.heading_text) as TextView?) != null) {
                        // heroAreaLayout is checked as a plain View because it is wrapped by
                        // LayoutViewBinding rather than cast.
                        if (ViewBindings.findChildViewById<View>(foundViewById, R.id.heroAreaLayout) != null) {
                            // This branch uses LayoutViewBinding.bindBanner, whereas variant 27
                            // binds an id of the same name with LayoutViewBinding.bind. Which
                            // helper applies depends on the layout, not on the id. The nested
                            // binding is created before led_brightnes_tab is checked.
                            val inner = LayoutViewBinding.bindBanner(ViewBindings.findChildViewById<View>(foundViewById, R.id.heroAreaLayout)!!)
                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.led_brightnes_tab) as ConstraintLayout?) != null) {
                                // Arguments are root, heading_text, the nested hero binding and
                                // led_brightnes_tab, in the order the constructor takes them.
                                InnerRowBinding(rootNode as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.heading_text) as TextView, inner, ViewBindings.findChildViewById<View>(foundViewById, R.id.led_brightnes_tab) as ConstraintLayout)
                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.led_brightnes_tab))
                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.heroAreaLayout))
                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.heading_text))
                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.dec_text))
            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.arrow_icon))
        }

        25 -> {
            val inflater = input as LayoutInflater
            // Inflates fragment_factory_reset_router. The banner is bound first, then fourteen
            // more ids are checked.
            val rootNode = inflater.inflate(R.layout.fragment_factory_reset_router, null, false)
            val foundViewById = rootNode
            if (ViewBindings.findChildViewById<View>(foundViewById, R.id.banner) != null) {
                // BannerBinding.bind runs before btnCancel and the later ids are checked, so it
                // has already been called when a later missing view throws.
                val banner = BannerBinding.bind(ViewBindings.findChildViewById<View>(foundViewById, R.id.banner)!!)
                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.btnCancel) as TextView?) != null) {
                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.continueButton) as PrimaryButton?) != null) {
                        // All three radio buttons must be androidx AppCompatRadioButton instances.
                        // A framework RadioButton with one of these ids throws ClassCastException.
                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.factoryResetAllRadioBtn) as AppCompatRadioButton?) != null) {
                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.factoryResetCredRadioBtn) as AppCompatRadioButton?) != null) {
                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.factoryResetDesc) as TextView?) != null) {
                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.factoryResetWithCredentialsDesc) as TextView?) != null) {
                                        // header_title must be a ToolTipTextView. A plain TextView
                                        // with this id fails the cast.
                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.header_title) as ToolTipTextView?) != null) {
                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.radioFactoryReset) as RadioGroup?) != null) {
                                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.restoreFromBackupDesc1) as TextView?) != null) {
                                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.restoreFromBackupDesc2) as TextView?) != null) {
                                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.restoreFromBackupRadioBtn) as AppCompatRadioButton?) != null) {
                                                            // rlSpinnerContainer is required but not stored. The
                                                            // spinner inside it is stored.
                                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.rlSpinnerContainer) as RelativeLayout?) != null) {
                                                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.savedBackupSpinner) as Spinner?) != null) {
                                                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.selectSecurityLayout) as LinearLayout?) != null) {
                                                                        // The binding receives the banner binding second,
                                                                        // then the remaining views in check order, with
                                                                        // rlSpinnerContainer left out. Variant 26 later
                                                                        // reads radioFactoryReset, continueButton and
                                                                        // selectSecurityLayout from it.
                                                                        FactoryResetRouterBinding(rootNode as ConstraintLayout, banner, ViewBindings.findChildViewById<View>(foundViewById, R.id.btnCancel) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.continueButton) as PrimaryButton, ViewBindings.findChildViewById<View>(foundViewById, R.id.factoryResetAllRadioBtn) as AppCompatRadioButton, ViewBindings.findChildViewById<View>(foundViewById, R.id.factoryResetCredRadioBtn) as AppCompatRadioButton, ViewBindings.findChildViewById<View>(foundViewById, R.id.factoryResetDesc) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.factoryResetWithCredentialsDesc) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.header_title) as ToolTipTextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.radioFactoryReset) as RadioGroup, ViewBindings.findChildViewById<View>(foundViewById, R.id.restoreFromBackupDesc1) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.restoreFromBackupDesc2) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.restoreFromBackupRadioBtn) as AppCompatRadioButton, ViewBindings.findChildViewById<View>(foundViewById, R.id.savedBackupSpinner) as Spinner, ViewBindings.findChildViewById<View>(foundViewById, R.id.selectSecurityLayout) as LinearLayout)
                                                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.selectSecurityLayout))
                                                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.savedBackupSpinner))
                                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.rlSpinnerContainer))
                                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.restoreFromBackupRadioBtn))
                                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.restoreFromBackupDesc2))
                                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.restoreFromBackupDesc1))
                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.radioFactoryReset))
                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.header_title))
                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.factoryResetWithCredentialsDesc))
                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.factoryResetDesc))
                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.factoryResetCredRadioBtn))
                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.factoryResetAllRadioBtn))
                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.continueButton))
                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.btnCancel))
            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.banner))
        }

        26 -> {
            // Needs a FactoryResetRouterBinding, such as the one variant 25 returns.
            val root = input as FactoryResetRouterBinding
            // RadioGroup.clearCheck leaves no button checked and notifies any checked-change
            // listener with -1. The button is disabled after this call, so a listener that enables
            // it on change cannot leave it enabled.
            root.radioFactoryReset.clearCheck()
            // Stays disabled until other code enables it, typically when a radio choice is made
            // again.
            root.continueButton.isEnabled = false
            // GONE removes the layout's space as well as hiding it, so views constrained to it
            // move up.
            root.selectSecurityLayout.visibility = View.GONE
            Unit
        }

        27 -> {
            val inflater = input as LayoutInflater
            // Inflates fragment_led_brightness into a LedBrightnessBinding that holds the nested
            // hero binding.
            val rootNode = inflater.inflate(R.layout.fragment_led_brightness, null, false)
            val foundViewById = rootNode
            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.btnCancel) as TextView?) != null) {
                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.btnSave) as PrimaryButton?) != null) {
                    if (ViewBindings.findChildViewById<View>(foundViewById, R.id.heroAreaLayout) != null) {
                        // Uses LayoutViewBinding.bind, not bindBanner as in variant 24. The nested
                        // binding exists before linearLayout2 and the radio buttons are checked.
                        val inner = LayoutViewBinding.bind(ViewBindings.findChildViewById<View>(foundViewById, R.id.heroAreaLayout)!!)
                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.linearLayout2) as LinearLayout?) != null) {
                            // The radio buttons are checked in the order 0, 100, 50 and passed in
                            // that same order. They are all AppCompatRadioButton, so only position
                            // distinguishes them.
                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.radioBtn0) as AppCompatRadioButton?) != null) {
                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.radioBtn100) as AppCompatRadioButton?) != null) {
                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.radioBtn50) as AppCompatRadioButton?) != null) {
                                        // radioLEDBrightness must be a RadioGroup. linearLayout2,
                                        // checked above, is required but not stored.
                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.radioLEDBrightness) as RadioGroup?) != null) {
                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.sub_title) as TextView?) != null) {
                                                // Arguments are root, btnCancel, btnSave, the hero
                                                // binding, the three radio buttons, the group and
                                                // sub_title.
                                                LedBrightnessBinding(rootNode as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.btnCancel) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.btnSave) as PrimaryButton, inner, ViewBindings.findChildViewById<View>(foundViewById, R.id.radioBtn0) as AppCompatRadioButton, ViewBindings.findChildViewById<View>(foundViewById, R.id.radioBtn100) as AppCompatRadioButton, ViewBindings.findChildViewById<View>(foundViewById, R.id.radioBtn50) as AppCompatRadioButton, ViewBindings.findChildViewById<View>(foundViewById, R.id.radioLEDBrightness) as RadioGroup, ViewBindings.findChildViewById<View>(foundViewById, R.id.sub_title) as TextView)
                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.sub_title))
                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.radioLEDBrightness))
                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.radioBtn50))
                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.radioBtn100))
                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.radioBtn0))
                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.linearLayout2))
                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.heroAreaLayout))
                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.btnSave))
            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.btnCancel))
        }

        28 -> {
            val inflater = input as LayoutInflater
            // Inflates fragment_restart_router into a RestartRouterBinding. constrain is checked
            // first but is not stored.
            val rootNode = inflater.inflate(R.layout.fragment_restart_router, null, false)
            val foundViewById = rootNode
            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.constrain) as ConstraintLayout?) != null) {
                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.date_txt) as TextView?) != null) {
                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.last_restart_label) as TextView?) != null) {
                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.notify_label) as TextView?) != null) {
                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.restart_btn) as PrimaryButton?) != null) {
                                // restart_progress_bar must be a ProgressBar, and its background
                                // below must be a FrameLayout. Both are kept in the binding.
                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.restart_progress_bar) as ProgressBar?) != null) {
                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.restart_progress_bar_background) as FrameLayout?) != null) {
                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.restarting_label) as TextView?) != null) {
                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.router_img) as ImageView?) != null) {
                                                // Eight child views are passed in check order, after
                                                // the root. constrain is the only checked id left
                                                // out.
                                                RestartRouterBinding(rootNode as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.date_txt) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.last_restart_label) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.notify_label) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.restart_btn) as PrimaryButton, ViewBindings.findChildViewById<View>(foundViewById, R.id.restart_progress_bar) as ProgressBar, ViewBindings.findChildViewById<View>(foundViewById, R.id.restart_progress_bar_background) as FrameLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.restarting_label) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.router_img) as ImageView)
                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.router_img))
                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.restarting_label))
                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.restart_progress_bar_background))
                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.restart_progress_bar))
                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.restart_btn))
                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.notify_label))
                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.last_restart_label))
                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.date_txt))
            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.constrain))
        }

        else -> {
            // Reached for every variant value without its own branch, so an out-of-range value
            // silently builds a SaveRouterSettingsBinding instead of failing, as long as the input
            // is a LayoutInflater.
            val inflater = input as LayoutInflater
            // Inflates fragment_save_router_settings. Its banner is bound in the middle of the
            // check chain, after three ids have passed.
            val rootNode = inflater.inflate(R.layout.fragment_save_router_settings, null, false)
            val foundViewById = rootNode
            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.automaticDescriptionText) as TextView?) != null) {
                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.automaticSettingsSwitch) as Switch?) != null) {
                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.automaticTextview) as TextView?) != null) {
                        if (ViewBindings.findChildViewById<View>(foundViewById, R.id.banner) != null) {
                            // Bound only once automaticDescriptionText, automaticSettingsSwitch
                            // and automaticTextview exist. If any of those is missing, the banner
                            // is never bound.
                            val banner = BannerBinding.bind(ViewBindings.findChildViewById<View>(foundViewById, R.id.banner)!!)
                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.lastBackupTextview) as TextView?) != null) {
                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.manualButton) as SecondaryButton?) != null) {
                                    // manualDescriptionText and manualTextview are required but
                                    // not passed to the binding, and neither is automaticTextview.
                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.manualDescriptionText) as TextView?) != null) {
                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.manualTextview) as TextView?) != null) {
                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.saveRouterSettingsTextview) as ToolTipTextView?) != null) {
                                                // The banner binding is the fourth argument, placed
                                                // between the switch and lastBackupTextview.
                                                // saveRouterSettingsTextview must be a
                                                // ToolTipTextView.
                                                SaveRouterSettingsBinding(rootNode as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.automaticDescriptionText) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.automaticSettingsSwitch) as Switch, banner, ViewBindings.findChildViewById<View>(foundViewById, R.id.lastBackupTextview) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.manualButton) as SecondaryButton, ViewBindings.findChildViewById<View>(foundViewById, R.id.saveRouterSettingsTextview) as ToolTipTextView)
                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.saveRouterSettingsTextview))
                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.manualTextview))
                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.manualDescriptionText))
                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.manualButton))
                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.lastBackupTextview))
                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.banner))
                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.automaticTextview))
                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.automaticSettingsSwitch))
            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.automaticDescriptionText))
        }

    }

    /**
     * Holds the sensitivity-level inflation so that it can be called without an instance. Variant
     * 4 is the only caller shown.
     */
    companion object {
        /**
         * Makes the function callable from Java as a static method on BindingFactory, in addition
         * to the Companion accessor.
         */
        @JvmStatic
        fun inflateSensitivityLevel(input: Any): SettingsSensitivityLevelBinding {
            // Takes Any so that variant 4 can pass its input through unchanged. A
            // non-LayoutInflater throws ClassCastException here.
            val inflater = input as LayoutInflater
            // Inflates fragment_settings_sensitivity_level with no parent, leaving the root
            // detached for the caller to attach.
            val rootNode = inflater.inflate(R.layout.fragment_settings_sensitivity_level, null, false)
            val foundViewById = rootNode
            // The nested if is the returned expression, so every path either returns the binding
            // or throws. No null can come back.
            return if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.change_setting_text) as TextView?) != null) {
                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.complete_setup_btn) as PrimaryButton?) != null) {
                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.enableNotificationBanner) as ConstraintLayout?) != null) {
                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.high) as TextView?) != null) {
                            // high_line and medium_line are checked as plain Views with no cast,
                            // so any view class with these ids satisfies the check.
                            if (ViewBindings.findChildViewById<View>(foundViewById, R.id.high_line) != null) {
                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.high_sensitivity_text) as TextView?) != null) {
                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.high_sensitivity_text_dec) as TextView?) != null) {
                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.level_constrain) as ConstraintLayout?) != null) {
                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.low) as TextView?) != null) {
                                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.low_sensitivity_text) as TextView?) != null) {
                                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.low_sensitivity_text_dec) as TextView?) != null) {
                                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.medium) as TextView?) != null) {
                                                            if (ViewBindings.findChildViewById<View>(foundViewById, R.id.medium_line) != null) {
                                                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.medium_sensitivity_text) as TextView?) != null) {
                                                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.medium_sensitivity_text_dec) as TextView?) != null) {
                                                                        // scroll_container must be a framework ScrollView,
                                                                        // unlike other branches that expect a
                                                                        // NestedScrollView. It is required but not stored.
                                                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.scroll_container) as ScrollView?) != null) {
                                                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.seek_bar) as RulerSeekBar?) != null) {
                                                                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.sensitivity_text) as TextView?) != null) {
                                                                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.sensitivty_desc_container) as ConstraintLayout?) != null) {
                                                                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tell_me_everything_text) as TextView?) != null) {
                                                                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tell_me_most_thing_text) as TextView?) != null) {
                                                                                                if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tell_me_some_thing_text) as TextView?) != null) {
                                                                                                    if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tvDeviceOffline) as TextView?) != null) {
                                                                                                        if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tvGoToSettings) as TextView?) != null) {
                                                                                                            if ((ViewBindings.findChildViewById<View>(foundViewById, R.id.tvSubEnableNotifications) as TextView?) != null) {
                                                                                                                // Of the 25 checked ids, only complete_setup_btn,
                                                                                                                // seek_bar, sensitivity_text and tvGoToSettings
                                                                                                                // reach the binding, along with the root. Every
                                                                                                                // other id has to exist only for this function to
                                                                                                                // return.
                                                                                                                SettingsSensitivityLevelBinding(rootNode as ConstraintLayout, ViewBindings.findChildViewById<View>(foundViewById, R.id.complete_setup_btn) as PrimaryButton, ViewBindings.findChildViewById<View>(foundViewById, R.id.seek_bar) as RulerSeekBar, ViewBindings.findChildViewById<View>(foundViewById, R.id.sensitivity_text) as TextView, ViewBindings.findChildViewById<View>(foundViewById, R.id.tvGoToSettings) as TextView)
                                                                                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tvSubEnableNotifications))
                                                                                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tvGoToSettings))
                                                                                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tvDeviceOffline))
                                                                                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tell_me_some_thing_text))
                                                                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tell_me_most_thing_text))
                                                                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.tell_me_everything_text))
                                                                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.sensitivty_desc_container))
                                                                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.sensitivity_text))
                                                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.seek_bar))
                                                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.scroll_container))
                                                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.medium_sensitivity_text_dec))
                                                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.medium_sensitivity_text))
                                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.medium_line))
                                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.medium))
                                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.low_sensitivity_text_dec))
                                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.low_sensitivity_text))
                                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.low))
                                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.level_constrain))
                                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.high_sensitivity_text_dec))
                                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.high_sensitivity_text))
                            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.high_line))
                        } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.high))
                    } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.enableNotificationBanner))
                } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.complete_setup_btn))
            } else throw NullPointerException("Missing required view with ID: " + rootNode.resources.getResourceName(R.id.change_setting_text))
        }
    }
}
