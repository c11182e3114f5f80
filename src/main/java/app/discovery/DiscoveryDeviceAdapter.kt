/*
 * Feeds a RecyclerView from the items list of DiscoveryCarouselModelComponent entries, with one
 * inflated layout per row. onCreateViewHolder looks up each child view of
 * adapter_home_discovery_group in a fixed order. It joins them into an
 * AdapterHomeDiscoveryGroupBinding wrapped in DiscoveryCarouselCompanion, or throws naming the
 * first child it could not find. onBindViewHolder logs the item title, then picks a branch by the
 * item's type string. That branch passes sections to ea_2.T or ea_2.z, fills text from the model,
 * string resources or decoder output, and sets accessibility text. Finally it attaches a
 * ClickDispatcher2 carrying the bound position.
 */
package app.discovery

import androidx.core.view.ViewCompat
import app.almetec.AccessibilityAnnouncer as AccessibilityDelegates
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.t_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.binding.common.EquipmentItemBinding
import app.binding.common.FeatureCardBinding
import app.dashboard.callbacks.DiscoverFragmentHolder
import codec.AlphaDecoder
import codec.AlphaSeed
import codec.BetaDecoder
import codec.BetaSeed
import codec.CharMapper
import codec.CodePointReader
import codec.DeltaDecoder
import codec.DeltaSeed
import codec.EpsilonDecoder
import codec.EpsilonSeed
import codec.EtaSeed
import codec.GammaDecoder
import codec.GammaSeed
import codec.KeyTable
import codec.ZetaDecoder
import codec.ZetaSeed
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.adapter.DiscoveryRailAdapter
import com.pelvatix.vz_common_mw_lib.home.models.DiscoveryCarouselModelComponent
import java.lang.reflect.InvocationTargetException
import layoutbinding.AdapterHomeDiscoveryGroupBinding
import app.home.adapter.ClickDispatcher2
import app.logging.DefaultLogger
import app.actions.LazyConfigSupplier
import logging.TaggedLogger
import app.build.BaseAdapter
import app.build.BaseViewHolder
import util.CommonUtils

class DiscoveryDeviceAdapter(
    val deviceListener: DiscoverFragmentHolder,
    adapterType: DiscoveryRailAdapter.DiscoveryRailAdapterType
) : BaseAdapter<BaseViewHolder>() {
    /**
     * Created on first access from LazyConfigSupplier(6); onBindViewHolder casts the value to
     * TaggedLogger, so the supplier must yield one or binding fails with ClassCastException.
     */
    val logger: Lazy<*> = lazy(LazyConfigSupplier(6))

    /**
     * onBindViewHolder reads items[position], so the list must hold an entry for every position
     * RecyclerView binds, and getItemCount reports its size.
     */
    val items = ArrayList<DiscoveryCarouselModelComponent>()


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * viewType is ignored, so every row gets the same layout and binding shape; each
     * onBindViewHolder branch then picks which sections it passes to ea_2.T or ea_2.z.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {

        val view = CommonUtils.inflate(parent, "", R.layout.adapter_home_discovery_group, parent, false)

        // Id of the first child view that could not be found
        var missingId = R.id.createDeviceGroup
        // Each lookup that succeeds moves missingId on to the next child, so on failure it names
        // the first absent one. For example, if createDeviceGroup and createDeviceWidgetGroup are
        // found but deviceGroupCreateOrEnroll is not, missingId stays deviceGroupCreateOrEnroll.
        val createDeviceGroupView = ViewBindings.findChildViewById<View>(view, R.id.createDeviceGroup)
        if (createDeviceGroupView != null) {
            val createDeviceGroup = EquipmentItemBinding.bindGroup(createDeviceGroupView)
            missingId = R.id.createDeviceWidgetGroup
            val group = ViewBindings.findChildViewById(view, R.id.createDeviceWidgetGroup) as Group?
            if (group != null) {
                missingId = R.id.deviceGroupCreateOrEnroll
                val createOrEnrollText = ViewBindings.findChildViewById(view, R.id.deviceGroupCreateOrEnroll) as TextView?
                if (createOrEnrollText != null) {
                    missingId = R.id.deviceGroupHeader
                    val headerText = ViewBindings.findChildViewById(view, R.id.deviceGroupHeader) as TextView?
                    if (headerText != null) {
                        missingId = R.id.deviceGroupTitle
                        val titleText = ViewBindings.findChildViewById(view, R.id.deviceGroupTitle) as TextView?
                        if (titleText != null) {
                            missingId = R.id.discoverForYouHAEnrollCard
                            val groupView = ViewBindings.findChildViewById<View>(view, R.id.discoverForYouHAEnrollCard)
                            if (groupView != null) {
                                val enrollCardBinding = AdapterHomeDiscoveryGroupBinding.bind(groupView)
                                // The inflated root must be a ConstraintLayout or this cast
                                // throws; the same object is passed twice to the binding below.
                                val rootLayout = view as ConstraintLayout
                                missingId = R.id.telviLiaDiscoverCard
                                val wifiView = ViewBindings.findChildViewById<View>(view, R.id.telviLiaDiscoverCard)
                                if (wifiView != null) {
                                    val cardBinding = FeatureCardBinding.bindFeature(wifiView)
                                    // Reached only when all seven lookups succeeded, so none of
                                    // the nine arguments is null.
                                    val binding =
                                        AdapterHomeDiscoveryGroupBinding(
                                            rootLayout, createDeviceGroup, group, createOrEnrollText, headerText, titleText, enrollCardBinding, rootLayout, cardBinding
                                        )

                                    return DiscoveryCarouselCompanion(this, binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the first absent id into its resource name for the exception message; the layout
        // must contain every looked-up child, or holder creation always fails here.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("" + resourceName)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        // Holders marked not recyclable are not returned to RecyclerView's pool, so padding and
        // sections changed for one item type are not handed on to an item of another type.
        holder.setIsRecyclable(false)

        // Holders of any other class get no text, no logging and no click listener.
        if (holder is DiscoveryCarouselCompanion) {

            val data = items[position]
            val adapter = holder.adapter
            // The logger comes from the holder's adapter, which onCreateViewHolder sets to this
            // adapter.
            val logger = adapter.logger.value as TaggedLogger
            val title = data.data.title
            val logPrefix = BetaDecoder.decode(
                "",
                (GammaSeed.value() xor 0xffffe8db.toInt()).toShort(),
                (GammaSeed.value() xor 0xfffffea7.toInt()).toShort()
            )
            // Decodes an obfuscated string
            val logSuffixKey = (BetaSeed.value() xor 0x5558).toShort()
            // Sized by the string's char count; each code point yields one output entry and never
            // spans fewer than one char, so the array cannot overflow.
            val logSuffixChars = IntArray("".length)
            val logSuffixReader = CodePointReader("")
            var logSuffixLength = 0
            // Each code point is shifted by (logSuffixKey xor index) through its CharMapper. For
            // the entry at index 2, the added amount is logSuffixKey xor 2.
            while (logSuffixReader.hasNext()) {
                val codePoint = logSuffixReader.next()
                val mapper = CharMapper.of(codePoint)
                logSuffixChars[logSuffixLength] =
                    mapper.fromValue((logSuffixKey.toInt() xor logSuffixLength) + mapper.toValue(codePoint))
                logSuffixLength++
            }
            // The prefix, the item title and the built suffix go to x0_2.f, and the result is
            // logged once per bind.
            logger.log(x0_2.f(logPrefix, title, String(logSuffixChars, 0, logSuffixLength)))

            // Item types are compared in a fixed order; a type matching none of the four known
            // values falls through to the final else branch.
            val isDeviceGroupType =
                data.type == DiscoveryRailAdapter.CarouselType.DEVICE_GROUP.value()
            // Appended to the accessibility text in the device group, create group and Wi-Fi
            // backup branches.
            val descriptionSuffix = GammaDecoder.decode("", (ZetaSeed.value() xor 0x1484).toShort())

            val groupBinding = holder.binding

            // Title, description and button text come straight from the model. The container's
            // accessibility text is their concatenation read back from the views plus
            // descriptionSuffix. For title "A", desc "B" and button "C", that is "ABC" followed by
            // the suffix.
            if (isDeviceGroupType) {
                ea_2.T(groupBinding.widgetGroup as Group)
                ea_2.z((groupBinding.telviLiaCard as FeatureCardBinding).root)
                ea_2.z((groupBinding.enrollCard as AdapterHomeDiscoveryGroupBinding).container as LinearLayout)
                val titleView = groupBinding.titleText as TextView
                val componentData = data.data
                titleView.text = componentData.title
                val descriptionView = groupBinding.descriptionText as TextView
                descriptionView.text = componentData.desc
                val actionView = groupBinding.actionText
                actionView.text = componentData.navButton
                val rootLayout = groupBinding.container as ConstraintLayout
                AccessibilityDelegates.setAccessibilityTags(
                    false,
                    "${titleView.text}${descriptionView.text}${actionView.text}$descriptionSuffix",
                    null,
                    rootLayout
                )
            } else if (data.type == DiscoveryRailAdapter.CarouselType.CREATE_DEVICE_GROUP.value()) {
                (groupBinding.container as ConstraintLayout).setPadding(0, 0, 0, 0)

                ea_2.z((groupBinding.telviLiaCard as FeatureCardBinding).root)
                ea_2.z((groupBinding.enrollCard as AdapterHomeDiscoveryGroupBinding).container as LinearLayout)
                ea_2.z(groupBinding.widgetGroup as Group)
                val createDeviceGroup = groupBinding.content as EquipmentItemBinding
                ea_2.T(createDeviceGroup.rootView as ConstraintLayout)
                val createGroupLayout = createDeviceGroup.rootView as ConstraintLayout

                val context = groupBinding.root.context
                // Decodes an obfuscated class name
                val classKey = (EpsilonSeed.value() xor 0xffffbb21.toInt()).toShort()
                // Each character of the class name is built by subtracting (classKey + index) from
                // the code point's value and adding classOffset.
                val classOffset = (EpsilonSeed.value() xor 0xffffcb03.toInt()).toShort()
                val classChars = IntArray("".length)
                val classReader = CodePointReader("")
                var classLength = 0
                while (classReader.hasNext()) {
                    val codePoint = classReader.next()
                    val mapper = CharMapper.of(codePoint)
                    classChars[classLength] =
                        mapper.fromValue(mapper.toValue(codePoint) - (classKey + classLength) + classOffset)
                    classLength++
                }
                // Class.forName throws ClassNotFoundException if the built name matches no
                // loadable class, which aborts the bind.
                val lookupClass = Class.forName(String(classChars, 0, classLength))
                // The method must take one int parameter. It is invoked on the view's context, so
                // that context must be an instance of the looked-up class or invoke throws
                // IllegalArgumentException.
                val lookupMethod = lookupClass.getMethod(
                    ZetaDecoder.decode(
                        "",
                        (AlphaSeed.value() xor 0x519a).toShort(),
                        (AlphaSeed.value() xor 0x5ee0).toShort()
                    ),
                    Int::class.java
                )
                // InvocationTargetException is unwrapped so the caller sees the invoked method's
                // own exception; a missing cause would instead raise a NullPointerException from
                // !!.
                val label = try {
                    lookupMethod.isAccessible = true
                    lookupMethod.invoke(context, R.string.create_a_device_group)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The result must be a String or the cast throws; it is joined with
                // descriptionSuffix by x0_2.e before being set on the create-group layout.
                AccessibilityDelegates.setAccessibilityTags(
                    false,
                    x0_2.e(label as String, descriptionSuffix),
                    null,
                    createGroupLayout
                )
            } else if (data.type == DiscoveryRailAdapter.CarouselType.HOME_AWARENESS.value()) {
                ea_2.z(groupBinding.widgetGroup as Group)
                ea_2.z((groupBinding.telviLiaCard as FeatureCardBinding).root)

                // The enroll card's container has its padding cleared before the enroll texts are
                // set, and its content and action text come from decoder output, not from the
                // model.
                val enrollCard = groupBinding.enrollCard as AdapterHomeDiscoveryGroupBinding
                (enrollCard.container as LinearLayout).setPadding(0, 0, 0, 0)
                val enrollContainer = enrollCard.container
                ea_2.T(enrollContainer as LinearLayout)
                (enrollCard.content as TextView).text = DeltaDecoder.decode(
                    "",
                    (ZetaSeed.value() xor 0x5742).toShort(),
                    (ZetaSeed.value() xor 0x6e08).toShort()
                )
                enrollCard.actionText.text = EpsilonDecoder.decode(
                    "",
                    (AlphaSeed.value() xor 0x1bbd).toShort(),
                    (AlphaSeed.value() xor 0x6677).toShort()
                )
                // This branch sets its accessibility delegate directly through ViewCompat with a
                // t_2 instance, unlike the other branches.
                val contentDescription = AlphaDecoder.decode("", (AlphaSeed.value() xor 0x5340).toShort())
                ViewCompat.setAccessibilityDelegate(enrollContainer, t_2(false, contentDescription, null))
            } else if (data.type == DiscoveryRailAdapter.CarouselType.WIFI_BACKUP.value()) {

                ea_2.T((groupBinding.telviLiaCard as FeatureCardBinding).root)
                ea_2.z(groupBinding.widgetGroup as Group)
                ea_2.z(groupBinding.titleText as TextView)
                ea_2.z((groupBinding.content as EquipmentItemBinding).rootView as ConstraintLayout)

                // The description comes from label_discover_wifi_backup_desc and the link from
                // label_discover_wifi_backup_link, each looked up by reflection on the context.
                val cardBinding = groupBinding.telviLiaCard as FeatureCardBinding
                val descriptionView = cardBinding.textView

                val descContext = groupBinding.root.context
                // Decodes an obfuscated class name
                val descClassKey = (AlphaSeed.value() xor 0x651).toShort()
                val descClassStep = (AlphaSeed.value() xor 0x6e62).toShort()
                val descClassChars = IntArray("".length)
                val descClassReader = CodePointReader("")
                var descClassLength = 0
                while (descClassReader.hasNext()) {
                    val codePoint = descClassReader.next()
                    val mapper = CharMapper.of(codePoint)
                    val value = mapper.toValue(codePoint)
                    // The key table is cycled by index modulo its size, and each entry is xored
                    // with (2 * descClassKey + index * descClassStep) before being added. With a
                    // four-entry table, index 5 uses keys[1].
                    descClassChars[descClassLength] = mapper.fromValue(
                        (KeyTable.keys[descClassLength % KeyTable.keys.size] xor
                            (descClassKey + descClassKey + descClassLength * descClassStep)) + value
                    )
                    descClassLength++
                }
                val descClass = Class.forName(String(descClassChars, 0, descClassLength))
                // Decodes an obfuscated method name
                val descMethodKey = (EtaSeed.value() xor 0x6b70).toShort()
                val descMethodChars = IntArray("".length)
                val descMethodReader = CodePointReader("")
                var descMethodLength = 0
                while (descMethodReader.hasNext()) {
                    val codePoint = descMethodReader.next()
                    val mapper = CharMapper.of(codePoint)
                    descMethodChars[descMethodLength] =
                        mapper.fromValue(descMethodKey + descMethodKey + descMethodKey + descMethodLength + mapper.toValue(codePoint))
                    descMethodLength++
                }
                val descMethod = descClass.getMethod(String(descMethodChars, 0, descMethodLength), Int::class.java)
                val descLabel = try {
                    descMethod.isAccessible = true
                    descMethod.invoke(descContext, R.string.label_discover_wifi_backup_desc)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                descriptionView.text = descLabel as String

                val linkView = cardBinding.secondView
                val linkContext = groupBinding.root.context
                val linkClass = Class.forName(KeyTable.decode("", (BetaSeed.value() xor 0x63b5).toShort()))
                // Decodes an obfuscated method name
                val linkMethodKey = (DeltaSeed.value() xor 0x6c9c).toShort()
                val linkMethodOffset = (DeltaSeed.value() xor 0x7692).toShort()
                val linkMethodChars = IntArray("".length)
                val linkMethodReader = CodePointReader("")
                var linkMethodLength = 0
                while (linkMethodReader.hasNext()) {
                    val codePoint = linkMethodReader.next()
                    val mapper = CharMapper.of(codePoint)
                    linkMethodChars[linkMethodLength] =
                        mapper.fromValue(linkMethodKey + linkMethodLength + mapper.toValue(codePoint) - linkMethodOffset)
                    linkMethodLength++
                }
                val linkMethod = linkClass.getMethod(String(linkMethodChars, 0, linkMethodLength), Int::class.java)
                val linkLabel = try {
                    linkMethod.isAccessible = true
                    linkMethod.invoke(linkContext, R.string.label_discover_wifi_backup_link)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                (linkView as TextView).text = linkLabel as String

                val linkTextView = linkView as TextView
                val announceContext = groupBinding.root.context
                // The link string resource is looked up a second time here to build the link
                // view's accessibility text.
                val announceClass = Class.forName(GammaDecoder.decode("", (AlphaSeed.value() xor 0xfbc).toShort()))
                val announceMethod = announceClass.getMethod(
                    GammaDecoder.decodeAlternate("", (EpsilonSeed.value() xor 0xffff88f4.toInt()).toShort()),
                    Int::class.java
                )
                val announceLabel = try {
                    announceMethod.isAccessible = true
                    announceMethod.invoke(announceContext, R.string.label_discover_wifi_backup_link)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The link label, joined with descriptionSuffix, is passed to x0_2.x for the link
                // TextView.
                x0_2.x(false, x0_2.e(announceLabel as String, descriptionSuffix), null, linkTextView)
            } else {
                // The default branch only passes the widget group to ea_2.T and the enroll
                // container to ea_2.z; no text is set.
                ea_2.T(groupBinding.widgetGroup as Group)
                ea_2.z((groupBinding.enrollCard as AdapterHomeDiscoveryGroupBinding).container as LinearLayout)
            }


            (groupBinding.container as ConstraintLayout).setOnClickListener(
                ClickDispatcher2(
                    position,
                    3,
                    adapter
                )
            )
        }
    }
}
