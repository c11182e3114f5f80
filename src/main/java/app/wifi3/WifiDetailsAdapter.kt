/*
 * Fills the pages of a wifi-share RecyclerView, where each item is a ShareWifiTab and each page is
 * drawn by a WifiDetailsPresenter. Binding a page sets the title, edit link and network name, a
 * label chosen from the network type and SON flag, the masked key, a QR bitmap built from the
 * network's fields, and a network-off message with a clickable "turn it on" span. Text comes from
 * invokeByName, which looks up a class and method by names built with decodeString or the
 * bootstrap decoders and calls it on the view's context. Callbacks set on the adapter are copied
 * into the presenter at the end of each bind, and each bound holder is stored in holders by
 * position.
 */
package app.wifi3

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.SparseArray
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.accessibility.showMessage
import app.build.BaseViewHolder
import app.dashboard.util.CommonUtils
import app.home.adapter.BaseCardAdapter
import app.wifi.ShareWifiTab
import app.wifi2.WifiDetailsPresenter

import bootstrap.BootKey
import app.reflect.BootstrapUtils
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.CodecUtil
import bootstrap.KeyProvider
import bootstrap.KeyTable
import bootstrap.LiteralDecoder
import bootstrap.MaskProvider
import bootstrap.ObfuscatedText
import bootstrap.OffsetProvider
import app.reflect.RandomSource
import bootstrap.SaltProvider
import app.reflect.SeedGenerator
import bootstrap.ShiftProvider
import app.reflect.StringCodec
import bootstrap.TextDecoder

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.google.zxing.BarcodeFormat
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.ActionClickableSpan
import com.pelvatix.homeapp.common.utils.DeviceHolder
import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceType
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields.WifiFrequencyType
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields.WifiSecurityType
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields.WifiType

import compat.ColorHolder
import androidx.core.content.ContextCompat as ColorLoader

import java.lang.reflect.InvocationTargetException
import java.util.Locale

import qrcode.QrEncoder

/**
 * ShareWifiTab.itemFactory is cast to an item callback over Any, and the base adapter uses it to
 * diff the lists passed to submitList.
 */
class WifiDetailsAdapter : BaseCardAdapter<Any, BaseViewHolder>(ShareWifiTab.itemFactory as androidx.recyclerview.widget.DiffUtil.ItemCallback<Any>) {

    /**
     * onBindViewHolder puts each bound holder here under its position, so a later bind of the same
     * position replaces the entry; nothing in this class removes entries.
     */
    val holders = SparseArray<ShareWifiViewHolder>()
    /**
     * No-op defaults until replaced; onActionClicked sets the share callback, and every bind
     * copies all three into the page's presenter.
     */
    var onShareWifiClick: Function1<ShareWifiTab, Unit> = { }
    var onEditWifiClick: Function2<ShareWifiTab, String, Unit> = { _, _ -> }
    var onTurnOnWifiClick: Function1<ShareWifiTab, Unit> = { }

    /** The page holders by position, as the share screen names them (see [holders]). */
    val viewHolders: SparseArray<ShareWifiViewHolder>
        get() = holders

    /** The tab at [position], null past the end. */
    fun getTab(position: Int): ShareWifiTab? = currentList.getOrNull(position) as ShareWifiTab?

    /** The tabs; a network set here becomes a tab of its own (without the SON details). */
    var items: List<Any>
        get() = currentList
        set(value) {
            // A Wifi item is wrapped as a ShareWifiTab with its own WifiType and null for the last
            // two arguments; any other item must already be a ShareWifiTab, or the cast throws
            // ClassCastException while the list is mapped.
            submitList(value.map { if (it is com.pelvatix.vz_crsp_sdk_lib.model.Wifi) ShareWifiTab(it.getWifiType(), it, null, null) else it as ShareWifiTab })
        }

    /** Runs [listener] with the tab and its network's id when a page's share action is used. */
    fun onActionClicked(listener: (ShareWifiTab, Long) -> Unit) {
        // Adapts the two-argument listener to the one-argument share callback, reading the tab's
        // wifi.wifiId each time the callback runs.
        onShareWifiClick = { tab -> listener(tab, tab.wifi.wifiId) }
    }

    /** The callback of the pages' "learn more" link. */
    var onLearnMore: () -> Unit = {}

    /**
     * Replaces the stored callback, so only the last listener given is kept.
     */
    fun onLearnMoreClicked(listener: () -> Unit) {
        onLearnMore = listener
    }

    /** The callback of the pages' router link. */
    var onRouter: () -> Unit = {}

    /**
     * Replaces the stored callback, so only the last listener given is kept.
     */
    fun onRouterClicked(listener: () -> Unit) {
        onRouter = listener
    }
    /**
     * With stable ids on, each tab's wifi.wifiId is its identity across updates, so tabs in one
     * list need distinct network ids; a non-ShareWifiTab item makes the cast throw.
     */
    override fun getItemId(position: Int): Long {
        val obj = getItem(position)
        return (obj as ShareWifiTab).wifi.wifiId
    }

    /**
     * Stable ids let RecyclerView match pages across list changes by getItemId instead of by
     * position.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * Every new holder gets its own WifiDetailsPresenter built on the parent's context, whatever
     * the view type.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        val context = parent.getContext()
        return ShareWifiViewHolder(WifiDetailsPresenter(context))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val viewHolder = holder as ShareWifiViewHolder
        val obj = getItem(position)
        val item = obj as ShareWifiTab
        val presenter = viewHolder.shareWifiView
        val binding = presenter.binding
        val flTurnOnTransferText = binding.btnShareWifi
        val context: Context = binding.rootView.getContext()
        // Each name used for a lookup is rebuilt at bind time from a bootstrap provider's value
        // xor a constant, cut to Short, so the names depend on what the providers return.
        val shareWifiClass = StringCodec.decode("", (BootKey.value() xor 0x40c6).toShort())
        val shareWifiKey = (MaskProvider.value() xor 0x6c48).toShort().toInt()
        // The transform adds the key and the character's index to each code; for example, key 5 at
        // index 2 turns code 100 into 107.
        val shareWifiMethod = decodeString("") { code, index -> shareWifiKey + index + code }
        // Calls the found method on the context with R.string.share_wifi_details as its single int
        // argument; the result is cast to String, so any other return type throws
        // ClassCastException.
        val shareWifiTitle = invokeByName(
            shareWifiClass,
            shareWifiMethod,
            context,
            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
            arrayOf<Any?>(R.string.share_wifi_details)
        ) as String
        val ssid = item.wifi.ssid
        val separatorKey = (BootKey.value() xor 0x4c20).toShort().toInt()
        // This transform subtracts key plus index; key 3 at index 1 turns code 100 into 96. The
        // separator is reused for the edit link below.
        val separator = decodeString("") { code, index -> code - (separatorKey + index) }
        flTurnOnTransferText.showMessage(CommonUtils.concat3(shareWifiTitle, separator, ssid))
        // Edit wifi link
        val tvEditWifiLink = binding.tvEditWifiLink
        val context2: Context = binding.rootView.getContext()
        val editClassKey1 = (ShiftProvider.value() xor 0x343f).toShort().toInt()
        val editClassKey2 = (ShiftProvider.value() xor 0x1553).toShort().toInt()
        val editClass = decodeString("") { code, index -> editClassKey1 + index + code + editClassKey2 }
        val editMethodKey1 = (SaltProvider.value() xor 0x788b).toShort().toInt()
        val editMethodKey2 = (SaltProvider.value() xor 0x5e).toShort().toInt()
        // Each code loses (index times key2) xor key1; with key1 3, key2 2 and index 1, (2 xor 3)
        // is 1, so code 100 becomes 99.
        val editMethod = decodeString("") { code, index -> code - ((index * editMethodKey2) xor editMethodKey1) }
        val editWifiLink = invokeByName(
            editClass,
            editMethod,
            context2,
            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
            arrayOf<Any?>(R.string.edit_wifi_details_link)
        ) as String
        val wifiDetails = item.wifi
        val ssid2 = wifiDetails.ssid
        tvEditWifiLink.showMessage(CommonUtils.concat3(editWifiLink, separator, ssid2))
        val tvName = binding.tvName
        val ssid3 = wifiDetails.ssid
        tvName.setText(ssid3)
        val b: String
        val tabType = item.networkType
        val tabBooleanValue = item.sonEnabled
        var typeSon = WifiType.PRIMARY
        // Only a PRIMARY tab whose sonEnabled is exactly true gets the primary-frequency label; a
        // null sonEnabled counts as false and takes this first branch.
        if (tabType != typeSon || tabBooleanValue != true) {
            val context3: Context = binding.rootView.getContext()
            val sonEnabled = tabBooleanValue == true
            val device = DeviceHolder.device
            val deviceType = device?.deviceType
            val isBhr4 = deviceType != null && deviceType == NetworkDeviceType.BHR4
            val frequencyLabel: String? =
                if (!sonEnabled && isBhr4 && wifiDetails.getFrequencyType() == WifiFrequencyType.FREQ_5_GHZ) {
                    CodecUtil.decode("", (KeyProvider.value() xor 0x528).toShort())
                } else {
                    null
                }
            // Format arguments for wifi_list_item_label: an empty first entry, then the frequency
            // label or else the interface type's display name.
            val strArr = arrayOf<Any?>(
                "",
                frequencyLabel ?: wifiDetails.getInterfaceType().displayName()
            )
            val labelClass = KeyTable.decode("", (BootKey.value() xor 0x1da8).toShort())
            val labelKey1 = (RandomSource.value() xor 0xffffd4b9.toInt()).toShort().toInt()
            val labelKey2 = (RandomSource.value() xor 0xffffbeac.toInt()).toShort().toInt()
            val labelMethod = decodeString("") { code, index -> labelKey1 + index + code - labelKey2 }
            // strArr goes in as one argument matching the Array<Any> parameter type, next to the
            // int resource id.
            b = invokeByName(
                labelClass,
                labelMethod,
                context3,
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Array<Any>::class.java),
                arrayOf<Any?>(R.string.wifi_list_item_label, strArr)
            ) as String
        } else {
            val context4: Context = binding.rootView.getContext()
            val primaryClassKey = (SeedGenerator.value() xor 0x6d01).toShort().toInt()
            val primaryClass = decodeString("") { code, index -> primaryClassKey + primaryClassKey + index + code }
            val primaryMethodKey = (MaskProvider.value() xor 0x4ebf).toShort().toInt()
            val primaryMethod = decodeString("") { code, index -> code - (primaryMethodKey + primaryMethodKey + index) }
            b = invokeByName(
                primaryClass,
                primaryMethod,
                context4,
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                arrayOf<Any?>(R.string.wifi_primary_wifi_frequency_label)
            ) as String
        }
        // This label, not the SSID, is what the edit-link click passes to the presenter.
        val wifiSsid = b
        val keyLayout = binding.keyLayout
        keyLayout.setVisibility(View.VISIBLE)
        val key2 = binding.tvKey
        val keyLength = wifiDetails.getKey()
        key2.setText(keyLength)
        // The key is shown masked, and the null key listener keeps the text from being edited.
        key2.setTransformationMethod(PasswordTransformationMethod.getInstance())
        key2.setKeyListener(null)

        // Reset Share Wifi QR code view
        presenter.refresh()

        // Set on click listeners
        // Fire when share Wifi is clicked
        binding.shareWifiToggle.setOnClickListener { presenter.checkAndSetWifiOn() }

        // Fired when clicked on edit wifi link
        tvEditWifiLink.setOnClickListener {
            // Reads item and wifiSsid as captured in this bind, so a rebind of the page sets a new
            // listener with fresh values.
            presenter.onWifiEditClicked(
                item,
                wifiSsid
            )
        }

        // Listen for click on Turn On WiFi
        binding.btnShareWifi.setOnClickListener { presenter.onTurnOnWifiClick(item) }

        // Remove this view from accessibility
        keyLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)

        // Compute QR code image to be shown
        val context5: Context = binding.rootView.getContext()
        // This lookup takes no arguments; its result is cast to Resources, whose getString fills
        // share_wifi_scan_qr_code with the SSID.
        val scanClass = BootstrapUtils.decode("", (KeyProvider.value() xor 0x3d2).toShort())
        val scanMethodKey = (KeyProvider.value() xor 0x218e).toShort().toInt()
        val scanMethod = decodeString("") { code, index -> code - (scanMethodKey xor index) }
        val scanWifiQRCodeLabel = (invokeByName(
            scanClass,
            scanMethod,
            context5,
            emptyArray<Class<*>>(),
            emptyArray<Any?>()
        ) as Resources)
            .getString(R.string.share_wifi_scan_qr_code, ssid3)
        val tvQrCodeLabel = binding.tvQrCodeLabel
        tvQrCodeLabel.setText(scanWifiQRCodeLabel)
        val securityType = wifiDetails.getSecurityType()
        // Only the four listed WEP types get the first token; any other security type, null
        // included, takes the else branch.
        val encryption = when {
            securityType in listOf(
                WifiSecurityType.WEP_HEX_64,
                WifiSecurityType.WEP_HEX_128,
                WifiSecurityType.WEP_ASCII_64,
                WifiSecurityType.WEP_ASCII_128
            ) -> LiteralDecoder.decode(
                "",
                (RandomSource.value() xor 0xfffffef6.toInt()).toShort(),
                (RandomSource.value() xor 0xffff86d2.toInt()).toShort()
            )

            else -> TextDecoder.decode(
                "",
                (OffsetProvider.value() xor 0xffffbd6a.toInt()).toShort(),
                (OffsetProvider.value() xor 0xffffbf34.toInt()).toShort()
            )
        }
        val key = wifiDetails.getKey()
        val dataPrefix = StringCodec.decode("", (KeyProvider.value() xor 0x2180).toShort())
        val dataKey = (BootKey.value() xor 0x63a1).toShort().toInt()
        // The string given to the encoder is x0_2.i applied to x0_2.o's result, the key and a
        // decoded piece; x0_2.o receives the decoded prefix, the SSID, a decodeString piece, the
        // encryption token and one more decoded piece.
        val data = x0_2.i(
            x0_2.o(
                dataPrefix,
                ssid3,
                decodeString("") { code, index -> dataKey + index + code },
                encryption,
                KeyTable.unmask("", (RandomSource.value() xor 0xfffff243.toInt()).toShort())
            ),
            key,
            ObfuscatedText.decode(
                "",
                (OffsetProvider.value() xor 0xffffe07e.toInt()).toShort(),
                (OffsetProvider.value() xor 0xffffd9cf.toInt()).toShort()
            )
        )
        // 150 is the requested width and height; the bitmap below takes the matrix's own width and
        // height, so it follows the size the encoder returns.
        val size = 150

        val bits = QrEncoder.encode(data, BarcodeFormat.QR_CODE, size, size)
        val qrBitmap = Bitmap.createBitmap(
            bits.width,
            bits.height,
            Bitmap.Config.RGB_565
        )
        // Set modules become black pixels and clear ones white, one setPixel call each; a 150 by
        // 150 matrix takes 22,500 calls. RGB_565 keeps no alpha, which two opaque colours do not
        // need.
        for (x in 0 until bits.width) {
            for (y in 0 until bits.height) {
                qrBitmap.setPixel(x, y, if (bits[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        val qrCodeImage = binding.ivQrCode
        qrCodeImage.setImageBitmap(qrBitmap)

        // Setup view visibility
        val wifiEnabled = wifiDetails.enabled == true
        val frameLayout = binding.qrCodeSection
        val constraintLayout = binding.networkOffSection
        val tab5G = item.sixGhzNetwork
        // Either the network or the tab's sixGhzNetwork having enabled exactly true selects the
        // first branch; the two branches swap which views go to ea_2.z and which to ea_2.T.
        if (wifiEnabled || (tab5G != null && tab5G.enabled == true)) {
            ea_2.z(constraintLayout)
            ea_2.T(frameLayout)
            ea_2.T(tvQrCodeLabel)
            ea_2.T(qrCodeImage)
        } else {
            ea_2.T(constraintLayout)
            ea_2.z(frameLayout)
            ea_2.z(tvQrCodeLabel)
            ea_2.z(qrCodeImage)
        }
        val context6: Context = binding.rootView.getContext()
        val networkOffClass = CodecUtil.decodePair(
            "",
            (OffsetProvider.value() xor 0xffff8c57.toInt()).toShort(),
            (OffsetProvider.value() xor 0xffffa1ac.toInt()).toShort()
        )
        // Like the scan label, this lookup takes no arguments and its result is cast to Resources
        // for getString.
        val networkOffMethod = CodecUtil.decode("", (RandomSource.value() xor 0xffffc085.toInt()).toShort())
        val wifiNetworkOffDescription = (invokeByName(
            networkOffClass,
            networkOffMethod,
            context6,
            emptyArray<Class<*>>(),
            emptyArray<Any?>()
        ) as Resources)
            .getString(R.string.network_off_title)
        val spannableString = SpannableString(wifiNetworkOffDescription)
        val context7: Context = binding.rootView.getContext()
        val turnOnClassKey = (SaltProvider.value() xor 0x2916).toShort().toInt()
        val turnOnClass = decodeString("") { code, index ->
            code - (turnOnClassKey + turnOnClassKey + turnOnClassKey + index)
        }
        val turnOnMethod = TextDecoder.unmask(
            "",
            (OffsetProvider.value() xor 0xffffea75.toInt()).toShort(),
            (OffsetProvider.value() xor 0xffff946d.toInt()).toShort()
        )
        val turnItOn = (invokeByName(
            turnOnClass,
            turnOnMethod,
            context7,
            emptyArray<Class<*>>(),
            emptyArray<Any?>()
        ) as Resources).getString(R.string.turn_it_on)
        // Lowercasing with Locale.ROOT keeps the search text the same on every device locale; the
        // span then covers the first match in the description.
        val lowerCase = turnItOn.lowercase(Locale.ROOT)
        val actionClickableSpan = ActionClickableSpan(1) {
            presenter.onTurnOnWifiClick(item)
        }
        // If the description does not contain the lowercased text, indexOf returns -1 and the
        // setSpan calls below throw IndexOutOfBoundsException.
        val indexOf = spannableString.indexOf(lowerCase, 0)
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge would not join the
        // clickable span.
        spannableString.setSpan(
            actionClickableSpan,
            indexOf,
            lowerCase.length + indexOf,
            33
        )
        val colorHolder = ColorHolder
        val context8: Context = binding.rootView.getContext()
        val i = ColorLoader.getColor(context8, R.color.black)
        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE; the colour comes from R.color.black through
        // ContextCompat.
        spannableString.setSpan(ForegroundColorSpan(i), indexOf, lowerCase.length + indexOf, 17)
        // StyleSpan(1) is bold and covers characters 0 to 25, so the description must have at
        // least 26 characters or setSpan throws; flag 34 on the next line is
        // SPAN_EXCLUSIVE_INCLUSIVE.
        spannableString.setSpan(StyleSpan(1), 0, 26, 33)
        spannableString.setSpan(ForegroundColorSpan(Color.BLACK), 0, 26, 34)
        val movementMethod = LinkMovementMethod.getInstance()
        val tvWifiNetworkOffDescription = binding.tvWifiNetworkOffDescription
        // Without LinkMovementMethod the clickable span would not get taps on the TextView.
        tvWifiNetworkOffDescription.setMovementMethod(movementMethod)
        tvWifiNetworkOffDescription.setText(spannableString, TextView.BufferType.SPANNABLE)
        tvWifiNetworkOffDescription.setClickable(true)

        // Reset on/off toggle loading state
        presenter.loading = false

        // Update presenter callbacks
        presenter.onTurnOnWifiClicked = this.onTurnOnWifiClick
        presenter.onEditWifiClicked = this.onEditWifiClick
        presenter.onShareWifiClicked = this.onShareWifiClick
        // Kept so viewHolders can find the page bound at a position.
        holders.put(position, viewHolder)
    }

    // Decodes an encoded string character by character; transform gets the character code and its index
    private fun decodeString(encoded: String, transform: (Int, Int) -> Int): String {
        // The array is sized to the input length, and only the index entries the cursor actually
        // produced are turned into the String.
        val codes = IntArray(encoded.length)
        val cursor = CharCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val step = CodecStep.of(ch)
            // CodecStep.of picks the step for each character; toCode gives the code passed to
            // transform with the index, and fromCode turns the transformed value back into a
            // character code.
            codes[index] = step.fromCode(transform(step.toCode(ch), index))
            index++
        }
        return String(codes, 0, index)
    }

    // Calls a method looked up by class and method name, rethrowing what the method itself threw
    private fun invokeByName(
        className: String,
        methodName: String,
        target: Any,
        parameterTypes: Array<Class<*>>,
        args: Array<Any?>
    ): Any? {
        // Class.forName throws ClassNotFoundException for an unknown name, and getMethod finds
        // public methods only, including inherited ones, throwing NoSuchMethodException when none
        // matches the name and parameter types.
        val method = Class.forName(className).getMethod(methodName, *parameterTypes)
        try {
            method.isAccessible = true
            return method.invoke(target, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

}
