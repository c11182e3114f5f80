/*
 * Implements a one-argument callback that picks one of four jobs by an integer mode fixed at
 * construction: configuring a dialog builder, filling in an equipment-offline screen, refreshing a
 * removable-device list, or writing a service desk request into an HTTP request body. Each
 * constructor puts up to five captured values into untyped positional fields. invoke casts them
 * back to the types the chosen handler needs and also passes along the argument it receives when
 * called. Some strings, class names and method names are built at run time by decodeLiteral and
 * the bootstrap decoders, using keys formed from seed values XORed with constants.
 */
@file:OptIn(io.ktor.util.InternalAPI::class)

package app.dashboard.callbacks

import android.text.Html
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.internal.mlkit_vision_barcode.db_2
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.j9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.DeveloperOptionsFragment
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.view.EquipmentOfflineErrorFragment
import com.pelvatix.homeapp.common.view.ToolTipTextView
import com.pelvatix.homeapp.parentalcontrols.fragments.SwitchDevicesFragment
import com.pelvatix.vz_common_mw_lib.core.BootInitializer
import com.pelvatix.vz_common_mw_lib.servicedesk.model.ServiceDeskMessage
import com.pelvatix.vz_common_mw_lib.servicedesk.model.ServiceDeskRequest
import com.pelvatix.vz_common_mw_lib.session.models.RouterInfo
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import com.pelvatix.vz_common_mw_lib.session.models.bootup.LineOfBusiness
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice

import java.lang.reflect.InvocationTargetException
import java.util.UUID

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import app.reflect.CharCursor
import bootstrap.DualKeyDecoder
import bootstrap.Glyph
import bootstrap.KeyTable
import bootstrap.SeedAlpha
import bootstrap.SeedBeta
import bootstrap.SeedDelta
import bootstrap.SeedEpsilon
import bootstrap.SeedGamma
import bootstrap.SeedZeta
import bootstrap.SplitKeyDecoder

import app.binding.DeviceDetailBinding
import app.binding.TypedContainerBinding
import app.dialogs.DialogClickListener
import app.home.EquipmentOfflineClickListener
import app.net.http.HttpClientConfigurator
import app.session2.SessionManagerImpl
import app.tasks.AlertDialogBuilder
import servicedesk.ServiceDeskRepository
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.http.content.OutgoingContent as BodyMarker
import app.dashboard.util.CommonUtils as BodyTypeSupport

/**
 * Single-argument callback whose behaviour is selected by [mode]:
 * 0 builds the developer options dialog, 1 binds the equipment offline
 * screen, 2 binds the device list of [SwitchDevicesFragment], and any
 * other value fills in a service desk request.
 */
class ActionHandler : Function1<Any?, Unit> {

    /**
     * invoke matches 0, 1 and 2 exactly, and every other value, including the 3 set by the service
     * desk constructor, goes to the service desk branch.
     */
    @JvmField
    val mode: Int

    // Captured values; what each one holds depends on [mode].
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?
    @JvmField
    val fifth: Any?

    /** Mode 1 — router-offline equipment error screen. */
    constructor(
        fragment: EquipmentOfflineErrorFragment?,
        routerInfo: Device?,
        deviceItem: DeviceDetailBinding?,
        iconName: String?,
        description: String?
    ) {
        // The slots are not filled in parameter order: iconName goes into first and the fragment
        // into second, because that is where the mode 1 branch of invoke casts them from. Changing
        // either side alone leads to a ClassCastException when the callback runs.
        mode = 1
        second = fragment
        third = routerInfo
        fourth = deviceItem
        first = iconName
        fifth = description
    }

    /** Mode 3 — service desk request. */
    constructor(
        repository: ServiceDeskRepository?,
        actId: String?,
        message: ServiceDeskMessage?,
        routerInfo: RouterInfo?,
        paramsNotes: List<*>?
    ) {
        // actId goes into first and the repository into second, which matches the casts in the
        // else branch of invoke.
        mode = 3
        second = repository
        first = actId
        third = message
        fourth = routerInfo
        fifth = paramsNotes
    }

    /** Any mode; used for the developer options dialog (0) and the device list (2). */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        mode: Int
    ) {
        // The caller must put each object in the slot that invoke reads for the given mode. For
        // mode 2, that means the SwitchDevicesFragment in first, the layout in second and three
        // TextViews in third to fifth.
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * The casts to Function0 and Function1 check only the raw function type, so a lambda with the
     * wrong generic types fails later, when it is called, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(params: Any?): Unit {
        when (mode) {
            0 -> handleDeveloperOptions(
                title = first as String,
                device = second as TypedContainerBinding,
                container = third as Function0<Unit>,
                fragment = fourth as DeveloperOptionsFragment,
                setValue = fifth as Function1<String?, Unit>,
                p = params
            )
            1 -> handleEquipmentOffline(
                fragment = second as EquipmentOfflineErrorFragment,
                routerInfo = third as Device?,
                deviceItem = fourth as DeviceDetailBinding,
                iconName = first as String?,
                description = fifth as String?,
                p = params
            )
            2 -> handleRemoveLanDevices(
                fragment = first as SwitchDevicesFragment,
                rvDevices = second as ConstraintLayout?,
                header = third as TextView,
                clRemove = fourth as TextView,
                tvDeleteText = fifth as TextView,
                p = params
            )
            else -> handleServiceDeskRequest(
                repository = second as ServiceDeskRepository,
                actId = first as String,
                message = third as ServiceDeskMessage,
                routerInfo = fourth as RouterInfo?,
                paramsNotes = fifth as List<*>,
                p = params
            )
        }
    }

    /**
     * The argument must be an AlertDialogBuilder. The chained result is discarded, so the setters
     * must change the builder that was passed in. The negative button runs container through
     * DialogClickListener(1, ...), and the positive button captures device, fragment and setValue.
     */
    private fun handleDeveloperOptions(
        title: String,
        device: TypedContainerBinding,
        container: Function0<Unit>,
        fragment: DeveloperOptionsFragment,
        setValue: Function1<String?, Unit>,
        p: Any?
    ) {
        val builder = p as AlertDialogBuilder
        // The key is cut down to 16 bits by toShort. The transform subtracts key XOR index from
        // each character value, so each position gets its own offset. For example, with key 5,
        // index 2 subtracts 5 xor 2 = 7.
        val negativeKey = (SeedAlpha.current() xor 0xffff8488.toInt()).toShort()
        val negativeLabel = decodeLiteral("") { index, value -> value - (negativeKey.toInt() xor index) }
        val positiveKey = (SeedBeta.current() xor 0x32dc).toShort()
        // The index wraps modulo the mask size, so a text longer than the mask reuses its entries.
        // With a four-entry mask, index 5 uses mask[1], XORed with positiveKey + 5.
        val positiveLabel = decodeLiteral("") { index, value ->
            value - (KeyTable.mask[index % KeyTable.mask.size] xor (positiveKey + index))
        }
        builder
            .setTitle(title)
            .setView(device.layout)
            .setNegativeButton(
                negativeLabel,
                DialogClickListener(1, container)
            )
            .setPositiveButton(
                positiveLabel,
                DeveloperOptionsDialogClickListener(device, fragment, setValue)
            )
    }

    /**
     * The argument p is the binding being filled in. deviceItem is a separate captured binding,
     * and only the second view of its included row is written here.
     */
    private fun handleEquipmentOffline(
        fragment: EquipmentOfflineErrorFragment,
        routerInfo: Device?,
        deviceItem: DeviceDetailBinding,
        iconName: String?,
        description: String?,
        p: Any?
    ) {
        val binding = p as DeviceDetailBinding
        val root = binding.includedRow.root
        val context = fragment.requireContext()
        val ownerKey = (SeedBeta.current() xor 0x7f74).toShort()
        val ownerOffset = (SeedBeta.current() xor 0x395).toShort()
        // A class and a method that takes one int are found by computed names. The method is then
        // called with the fragment context as its receiver, so the context must be an instance of
        // that class, or invoke throws IllegalArgumentException.
        val backgroundOwner = Class.forName(
            decodeLiteral("") { index, value -> ownerKey + index + value + ownerOffset }
        )
        val backgroundMethod = backgroundOwner.getMethod(
            SplitKeyDecoder.decode(
                "",
                (SeedGamma.current() xor 0xc90).toShort(),
                (SeedGamma.current() xor 0x794b).toShort()
            ),
            Int::class.javaPrimitiveType
        )
        // The color is resolved through reflection; failures surface as the underlying cause.
        val backgroundColor = try {
            backgroundMethod.isAccessible = true
            backgroundMethod.invoke(context, R.color.white)
        } catch (e: InvocationTargetException) {
            // The reflection wrapper is removed so callers see the method's own exception. If the
            // wrapper has no cause, the !! throws a NullPointerException instead.
            throw e.cause!!
        }
        root.setBackgroundColor(backgroundColor as Int)
        // A null routerInfo passes a null model. The icon is set only when a resource id comes
        // back, so otherwise the ImageView keeps whatever image it already showed.
        val iconRes = CommonUtils.getResourceId(fragment.requireActivity(), routerInfo?.model)
        val firstRow = binding.includedRow
        if (iconRes != null) {
            (firstRow.iconView as ImageView).setImageResource(iconRes.toInt())
        }
        val secondRow = firstRow.lastView as ToolTipTextView
        // A null description is replaced before setText. makeLinks then works on the text just
        // set. Icon taps go to a FragmentResultHandler built with the fragment, routerInfo and 1.
        secondRow.setText(description ?: "")
        secondRow.makeLinks()
        secondRow.setIconClickListener(FragmentResultHandler(fragment, routerInfo, 1))
        val deviceNameText = firstRow.thirdView as TextView
        // The per-position offset grows linearly: mask entry XOR (index * step + base). With base
        // 3 and step 2, index 4 XORs 11 with mask[4 % size] before the subtraction.
        val statusBase = (SeedDelta.current() xor 0x5b36).toShort()
        val statusStep = (SeedDelta.current() xor 0x7d3f).toShort()
        deviceNameText.setText(
            decodeLiteral("") { index, value ->
                value - (KeyTable.mask[index % KeyTable.mask.size] xor (index * statusStep + statusBase))
            }
        )
        val textContext = fragment.requireContext()
        val textKey = (SeedEpsilon.current() xor 0x72b1).toShort()
        // This is a second reflective color lookup that works like the first. The class name adds
        // the key twice plus the index to each value, the method name comes from KeyTable.decode,
        // and the call resolves color_orange_error against a newly fetched context.
        val textOwner = Class.forName(
            decodeLiteral("") { index, value -> textKey + textKey + index + value }
        )
        val textMethod = textOwner.getMethod(
            KeyTable.decode("", (SeedEpsilon.current() xor 0x474e).toShort()),
            Int::class.javaPrimitiveType
        )
        val textColor = try {
            textMethod.isAccessible = true
            textMethod.invoke(textContext, R.color.color_orange_error)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        deviceNameText.setTextColor(textColor as Int)
        (deviceItem.includedRow.secondView as TextView).setText(
            fragment.getString(R.string.hero_area_model_number, routerInfo?.model)
        )
        // getString formats with String.format, so a null iconName appears as the text "null" in
        // the subtitle and in the title.
        binding.subtitleText.text =
            fragment.getString(R.string.router_offline, iconName?.lowercase())
        binding.titleText.text =
            fragment.getString(R.string.router_offline_details_text, iconName?.lowercase())
        // All three listeners share one class and one fragment. The integers 0, 1 and 2 are the
        // only thing that tells the secondary button, the primary button and the icon apart.
        binding.secondaryButton.setOnClickListener(
            EquipmentOfflineClickListener(fragment, 0)
        )
        binding.primaryButton.setOnClickListener(
            EquipmentOfflineClickListener(fragment, 1)
        )
        binding.iconView.setOnClickListener(
            EquipmentOfflineClickListener(fragment, 2)
        )
    }

    /**
     * The argument p is the new device list. The same removeListAdapter is read twice: first to
     * submit the list, then to force a full rebind with notifyDataSetChanged.
     */
    private fun handleRemoveLanDevices(
        fragment: SwitchDevicesFragment,
        rvDevices: ConstraintLayout?,
        header: TextView,
        clRemove: TextView,
        tvDeleteText: TextView,
        p: Any?
    ) {
        @Suppress("UNCHECKED_CAST")
        val states = p as List<ParentalControlDevice>?
        val listAdapter = fragment.removeListAdapter
        listAdapter?.submitList(states)
        val removeGroupAdapter = fragment.removeListAdapter
        removeGroupAdapter?.notifyDataSetChanged()
        // By this point the list must not be null, because the !! throws after the adapter has
        // already received it. The layout must not be null in either branch.
        if (states!!.isNotEmpty()) {
            ea_2.T(rvDevices!!)
            val expandIcon = clRemove
            header.setText(CommonUtils.capitalizeFirstChar(fragment.requireIdsArg().displayName))
            // The size is both the plural quantity and the format argument. With three devices,
            // the plural form for 3 is chosen and 3 is put into it, and then the result is parsed
            // as legacy-mode HTML.
            expandIcon.setText(
                Html.fromHtml(
                    fragment.resources.getQuantityString(
                        R.plurals.devices_count,
                        states.size,
                        states.size
                    ),
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
            tvDeleteText.setText(
                fragment.getString(R.string.device_count_text, states.size)
            )
            // The same count is written to the fragment's ids argument and to the assigned
            // adapter's screenSizeDp. That adapter is then redrawn, and each step is skipped when
            // the adapter is null.
            fragment.requireIdsArg().deviceCount = states.size
            val adapter = fragment.getAssignedDeviceAdapter()
            if (adapter != null) {
                adapter.screenSizeDp = states.size
            }
            val deviceAdapter = fragment.getAssignedDeviceAdapter()
            if (deviceAdapter != null) {
                deviceAdapter.notifyDataSetChanged()
            }
        } else {
            // When the list is empty, ea_2.z is called on the layout, where ea_2.T is called for a
            // non-empty list. No header or count text is updated in this case.
            ea_2.z(rvDevices!!)
        }
    }

    /**
     * The argument must be a Ktor HttpRequestBuilder. j9_2.t runs with a new
     * HttpClientConfigurator(12) before any field is read. The method only fills in the builder's
     * body and does not send anything.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun handleServiceDeskRequest(
        repository: ServiceDeskRepository,
        actId: String,
        message: ServiceDeskMessage,
        routerInfo: RouterInfo?,
        paramsNotes: List<*>,
        p: Any?
    ) {
        val builder = p as RequestBuilder
        j9_2.t(builder, HttpClientConfigurator(12))

        // Request id is read from the builder, falling back to a fresh UUID
        val idKey = (SeedZeta.current() xor 0x3c1d).toShort()
        // The header name uses the same key-XOR-index subtraction as the negative dialog label,
        // with a key from SeedZeta. headers.get returns the first value when the header repeats.
        val idName = decodeLiteral("") { index, value -> value - (idKey.toInt() xor index) }
        val actIdValue = builder.headers.get(idName) ?: UUID.randomUUID().toString()

        val actId2 = actId

        val summary = message.summary
        val description = message.description
        // The session must be a SessionManagerImpl. Any other implementation fails this cast
        // before the request is built.
        val accountId = (repository.session as SessionManagerImpl).userId
        val sessionManager = repository.session as SessionManagerImpl
        val lineOfBusiness = sessionManager.getLineOfBusiness().code
        val deviceId = sessionManager.getDeviceId(true)
        // Device and app details come from the primary module at the moment of the call. model and
        // OSVer go through toString, so null values become the text "null".
        val deviceModel = BootInitializer.getPrimaryModule().deviceInfo.model.toString()
        val appVersion = BootInitializer.getPrimaryModule().appInfo.releaseVer
        val os = BootInitializer.getPrimaryModule().deviceInfo.deviceType
        val osVersion = BootInitializer.getPrimaryModule().deviceInfo.OSVer.toString()
        // The fallback network type is computed only when the message has none, because the elvis
        // operator skips the right side otherwise.
        val networkType = message.networkConnectionType
            ?: DualKeyDecoder.decode(
                "",
                (SeedGamma.current() xor 0x7876).toShort(),
                (SeedGamma.current() xor 0x76ce).toShort()
            )
        // In Kotlin, toString on a null receiver returns "null", so a missing routerInfo sends the
        // text "null" as the IP address, not a null value.
        val externalIpAddress = routerInfo?.ipAddress.toString()
        // A missing category becomes an empty string through orEmpty.
        val category = message.category?.name.orEmpty()
        val additionalData = message.additionalData
        val errorCodes = message.errorCode
        val attachments = message.attachments
        val navStack = message.navStack
        val hashedAccountId = db_2.a(repository.session).toString()
        // The raw value is read with a computed key. For WIRELINE, the last four characters are
        // dropped, so "ABCDEFGH" becomes "ABCD". For any other line of business, everything from
        // the first match of a computed delimiter is cut off, and the whole string is kept if
        // there is no match. A null raw value stays null.
        val vzClientId = sessionManager.let { session ->
            val identifierBase = (SeedDelta.current() xor 0x2771).toShort()
            val identifierStep = (SeedDelta.current() xor 0x58dc).toShort()
            val raw = session.getString(
                decodeLiteral("") { index, value -> ((index * identifierStep) xor identifierBase.toInt()) + value },
                true
            )
            when (session.getLineOfBusiness()) {
                LineOfBusiness.WIRELINE -> raw?.dropLast(4)
                else -> raw?.substringBefore(
                    run {
                        val suffixKey = (SeedBeta.current() xor 0x1817).toShort()
                        decodeLiteral("") { index, value ->
                            (KeyTable.mask[index % KeyTable.mask.size] xor (suffixKey + suffixKey + index)) + value
                        }
                    }
                )
            }
        }

        // The constructor is positional, so the argument order must match ServiceDeskRequest's
        // parameters. The cast to List<String> is unchecked, so a non-String element fails only
        // when it is read.
        val request = ServiceDeskRequest(
            actIdValue, actId2, summary, description,
            accountId, lineOfBusiness, deviceId, deviceModel, appVersion, os,
            osVersion, networkType, externalIpAddress, category, routerInfo,
            additionalData, paramsNotes as List<String>, errorCodes, attachments, navStack,
            hashedAccountId, vzClientId
        )

        // Body markers are sent as they are, without type information;
        // anything else carries the request's type along with it.
        if ((request as Any) is BodyMarker) {
            builder.body = request
            builder.bodyType = null
        } else {
            builder.body = request
            // typeOf keeps the full Kotlin type, including nullability. Converting it with
            // javaType is why the method opts into ExperimentalStdlibApi. setBodyType receives the
            // class, the Java type and the KType together with the builder.
            val type = typeOf<ServiceDeskRequest>()
            BodyTypeSupport.setBodyType(ServiceDeskRequest::class.java, type.javaType, type, builder)
        }
    }
}

/** Rebuilds an encoded literal by applying [transform] to the value of each character. */
private inline fun decodeLiteral(encoded: String, transform: (index: Int, value: Int) -> Int): String {
    // The array is sized to the UTF-16 length, which is the most codes the cursor can return. If
    // the cursor combines characters into fewer codes, only the first index entries become the
    // string. Each code is turned into a value by its Glyph, transformed with its position, and
    // turned back by the same Glyph. Because the function is inline, the transform lambdas are not
    // allocated.
    val codes = IntArray(encoded.length)
    val cursor = CharCursor(encoded)
    var index = 0
    while (cursor.hasNext()) {
        val code = cursor.next()
        val glyph = Glyph.forCode(code)
        codes[index] = glyph.fromValue(transform(index, glyph.toValue(code)))
        index++
    }
    return String(codes, 0, index)
}
