/*
 * Builds the About screen's list. It reads a menu description from an app asset and decodes it
 * with JsonCodec into About rows. It fills each row's value according to which string-resource
 * label its title matches, then posts the list through the SessionViewModel's LiveData, whose
 * observer passes it to setUpRecyclerView. Class names, method names and keys are rebuilt at run
 * time from encoded text, either by the bootstrap decoders or by loops that map each character
 * through CodecStep with a key and the character's position. loadAboutItems, reached through
 * bindContent, does all of this in one pass. The device id row keeps a derived id in
 * SharedInstanceHolder so later loads reuse it.
 */
package com.pelvatix.homeapp.app.about.view.fragment

import android.content.ContentResolver
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.provider.Settings
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.RecyclerContainerBinding
import bootstrap.BaseKey
import bootstrap.BlendDecoder
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeyDecoder
import bootstrap.LineDecoder
import bootstrap.MaskDecoder
import bootstrap.MaskKey
import bootstrap.MixKey
import bootstrap.OffsetKey
import bootstrap.PairDecoder
import bootstrap.SaltKey
import bootstrap.SeedKey
import bootstrap.ShiftDecoder
import bootstrap.ShiftKey
import bootstrap.StepKey
import app.reflect.StringCodec
import bootstrap.TextDecoder
import bootstrap.WordDecoder
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.about.model.About
import com.pelvatix.homeapp.app.about.model.AboutMenu
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.dialog.InjectedFragment
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.UUID
import app.json.JsonCodec
import app.logging.AppLoggerFactory
import app.session2.SessionManagerImpl
import app.context.ContextProvider
import app.support.adapter.AboutView
import session.SessionViewModel
import app.storage.SharedInstanceHolder

/**
 * Fragment shown as the About page; it supplies its own binding inflater, analytics screen name
 * and page state to the InjectedFragment base, and implements AboutView through loadAboutItems.
 */
class AboutFragment : InjectedFragment<RecyclerContainerBinding>(), AboutView {
    companion object {
        /**
         * Start value of selectedIndex and the value onDestroyView puts back.
         */
        const val DEFAULT_STATE = 0
    }

    /**
     * Backing store for versionTapCount; nothing in this class changes it except that setter and
     * the reset in onDestroyView.
     */
    private var selectedIndex: Int = DEFAULT_STATE

    /** How many times the version entry was tapped in a row, as [selectedIndex]. */
    var versionTapCount: Int
        get() = selectedIndex
        set(value) {
            // Writes straight through with no range check, so any Int, including a negative one,
            // is kept until the view is destroyed.
            selectedIndex = value
        }

    /** The log file uploader of the upload-logs entry, as [config]. */
    val logUploader: AppLoggerFactory
        get() = config

    /**
     * Fragment-scoped view model created lazily by viewModels(); the first access, in
     * loadAboutItems or getPageState, needs the fragment to be attached.
     */
    private val viewModel: SessionViewModel by viewModels()
    /**
     * Taken once when the fragment is constructed; logUploader hands out this same reference on
     * every read.
     */
    private val config: AppLoggerFactory = AppLoggerFactory.getInstance()

    /**
     * Constructor reference to the generated inflate; getBindingFactory and getBindingInitializer
     * both return it.
     */
    private val bindingInflater: (LayoutInflater) -> RecyclerContainerBinding =
        RecyclerContainerBinding::inflate

    /**
     * Receives the row list posted at the end of loadAboutItems; an emission that arrives while
     * getBinding() is null is dropped without effect.
     */
    private val observer = Observer<Any> { items ->
        getBinding()?.let {
            // Only ArrayList emissions are used and other types are ignored; the as? cast does not
            // check element types, so the list is handed on as About rows unchecked.
            when (items) {
                is ArrayList<*> -> setUpRecyclerView(
                    it, items as? ArrayList<About>
                )
            }
        }
    }

    /**
     * Fixed analytics screen name for this page.
     */
    override fun getScreenName(): VZAnalyticConstants.ScreenName {
        return VZAnalyticConstants.ScreenName.About
    }

    /**
     * The view model object itself serves as the page state.
     */
    override fun getPageState(): Any {
        return viewModel
    }

    /**
     * Same inflater as getBindingFactory, so both paths inflate the same binding type.
     */
    override fun getBindingInitializer() = getBindingFactory()

    /**
     * Content binding is fully delegated to loadAboutItems; the binding argument is passed on, and
     * the list later reaches the view only through the observer.
     */
    override fun bindContent(binding: RecyclerContainerBinding) = loadAboutItems(binding)

    /**
     * Returns the stored constructor reference rather than a new lambda on each call.
     */
    override fun getBindingFactory(): (LayoutInflater) -> RecyclerContainerBinding {
        return bindingInflater
    }

    /**
     * Runs on the calling thread from start to finish: asset read, JSON decode, one reflected
     * lookup for each label for each row, and a possible network query, all before the list is
     * posted.
     */
    override fun loadAboutItems(binding: RecyclerContainerBinding) {
        // Toolbar is set up with a null argument before any content work starts.
        setUpToolbar(null)
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed. Under
        // LiveData's rules this lets the same observer instance be registered again for the next
        // view; registering it while still attached to another owner would throw.
        viewModel.liveData.observe(viewLifecycleOwner, observer)
        // requireContext throws IllegalStateException if the fragment is not attached; every
        // reflected call below uses this context.
        val context = requireContext()

        // All strings are decoded at runtime and the context calls go through reflection
        val assetName = TextDecoder.decode("", (MaskKey.value() xor 0x7a88).toShort())
        // Class that owns the asset accessor, resolved from a name built from two keys;
        // Class.forName throws ClassNotFoundException if the text does not name a loadable class.
        val contextClass = Class.forName(
            LineDecoder.decode(
                "",
                (BaseKey.value() xor 0xffff9537.toInt()).toShort(),
                (BaseKey.value() xor 0xffff81c2.toInt()).toShort()
            )
        )
        // Empty parameter and argument arrays select and call a method that takes no arguments.
        val assetParams = arrayOfNulls<Class<*>>(0)
        val assetArgs = arrayOfNulls<Any>(0)
        // Key and factor for the loop below, each the XOR of SaltKey's value with a constant and
        // narrowed to Short.
        val assetMethodKey = (SaltKey.value() xor 0x3e70).toShort()
        val assetMethodFactor = (SaltKey.value() xor 0x1c45).toShort()
        // One slot for each encoded character; the running length, not the array size, bounds the
        // String built from it.
        val assetMethodCodes = IntArray("".length)
        val assetMethodCursor = CharCursor("")
        var assetMethodLength = 0
        // For a factor of 3 and a key of 5, the character at position 2 with code 10 becomes
        // charOf((2*3 xor 5) + 10) = charOf(3 + 10) = charOf(13).
        while (assetMethodCursor.hasNext()) {
            val ch = assetMethodCursor.next()
            val step = CodecStep.of(ch)
            assetMethodCodes[assetMethodLength] = step.charOf(
                (assetMethodLength * assetMethodFactor xor assetMethodKey.toInt()) + step.codeOf(ch)
            )
            assetMethodLength++
        }
        // getMethod finds only public methods, including inherited ones, and throws
        // NoSuchMethodException on a name or signature mismatch.
        val assetMethod =
            contextClass.getMethod(String(assetMethodCodes, 0, assetMethodLength), *assetParams)
        // Every reflected call in this method unwraps InvocationTargetException, so callers see
        // the exception the target itself threw rather than the reflection wrapper.
        val assetResult = try {
            assetMethod.isAccessible = true
            assetMethod.invoke(context, *assetArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast throws ClassCastException if the accessor returns anything other than an
        // AssetManager.
        val manager = assetResult as AssetManager

        // Class holding the static opener method.
        val openerClass =
            Class.forName(WordDecoder.decode("", (BaseKey.value() xor 0xffffdad6.toInt()).toShort()))
        // The two parameter types are filled below, in the order the arguments manager and
        // assetName are passed.
        val openerParams = arrayOfNulls<Class<*>>(2)
        val streamParamKey = (SeedKey.value() xor 0x22c0).toShort()
        val streamParamCodes = IntArray("".length)
        val streamParamCursor = CharCursor("")
        var streamParamLength = 0
        while (streamParamCursor.hasNext()) {
            val ch = streamParamCursor.next()
            val step = CodecStep.of(ch)
            // Additive variant: for a key of 7, position 1 and code 20, the slot gets charOf(7 + 1
            // + 20) = charOf(28).
            streamParamCodes[streamParamLength] =
                step.charOf(streamParamKey + streamParamLength + step.codeOf(ch))
            streamParamLength++
        }
        openerParams[0] = Class.forName(String(streamParamCodes, 0, streamParamLength))
        // Second parameter type, matched positionally with assetName.
        openerParams[1] = Class.forName(StringCodec.decode("", (SaltKey.value() xor 0x59fb).toShort()))
        val openerArgs = arrayOf<Any?>(manager, assetName)
        // getDeclaredMethod searches only this class but includes non-public members, which is why
        // isAccessible is set before the call.
        val openerMethod = openerClass.getDeclaredMethod(
            PairDecoder.decode("", (SaltKey.value() xor 0x73ef).toShort(), (SaltKey.value() xor 0x2d18).toShort()),
            *openerParams
        )
        val openerResult = try {
            openerMethod.isAccessible = true
            // The receiver is null, so this works only for a static method; an instance method
            // would make invoke throw NullPointerException.
            openerMethod.invoke(null, *openerArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val stream = openerResult as InputStream
        // use closes the reader and the stream even if reading fails; the text is read as UTF-8,
        // Kotlin's default for bufferedReader.
        val jsonFileString = stream.bufferedReader().use { it.readText() }
        // The decoded list is cast to ArrayList and throws ClassCastException if JsonCodec
        // produced another List type; the rows are then changed in place.
        val list = (JsonCodec.instance.decode(AboutMenu.serializer(), jsonFileString) as AboutMenu)
            .list as ArrayList<About>

        // Each row's title is compared against labels in a fixed order (account, device id,
        // version, common lib, crsp lib, build number, ip), and the first match fills the value. A
        // row matching none keeps the value it got from the JSON.
        for (about in list) {
            val title = about.title

            // Key for the account class name; the loop subtracts it twice plus the position from
            // each code.
            val accountClassKey = (ShiftKey.value() xor 0xfffff4d9.toInt()).toShort()
            val accountClassCodes = IntArray("".length)
            val accountClassCursor = CharCursor("")
            var accountClassLength = 0
            while (accountClassCursor.hasNext()) {
                val ch = accountClassCursor.next()
                val step = CodecStep.of(ch)
                accountClassCodes[accountClassLength] =
                    step.charOf(step.codeOf(ch) - (accountClassKey + accountClassKey + accountClassLength))
                accountClassLength++
            }
            val accountClass = Class.forName(String(accountClassCodes, 0, accountClassLength))
            // Single primitive int parameter, matched by the resource id passed as the argument.
            val accountParams = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
            val accountArgs = arrayOf<Any?>(R.string.account)
            val accountMethodKey = (SaltKey.value() xor 0x1007).toShort()
            val accountMethodFactor = (SaltKey.value() xor 0x6aea).toShort()
            val accountMethodCodes = IntArray("".length)
            val accountMethodCursor = CharCursor("")
            var accountMethodLength = 0
            while (accountMethodCursor.hasNext()) {
                val ch = accountMethodCursor.next()
                val step = CodecStep.of(ch)
                val code = step.codeOf(ch)
                accountMethodCodes[accountMethodLength] = step.charOf(
                    (StringCodec.table[accountMethodLength % StringCodec.table.size] xor
                        (accountMethodKey + accountMethodKey + accountMethodLength * accountMethodFactor)) + code
                )
                accountMethodLength++
            }
            val accountMethod =
                accountClass.getMethod(String(accountMethodCodes, 0, accountMethodLength), *accountParams)
            val accountLabel = try {
                accountMethod.isAccessible = true
                accountMethod.invoke(context, *accountArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // == on String? is null-safe, so a null title matches only a null label, and no
            // exception is thrown.
            if (title == accountLabel as String?) {
                // The session is cast to SessionManagerImpl, which throws ClassCastException for
                // any other implementation; the value is read with a decoded key and the flag
                // true.
                about.value = (viewModel.sessionInfo as SessionManagerImpl)
                    .readValue(KeyDecoder.restore("", (MaskKey.value() xor 0x3e4a).toShort()), true)
                // Skips the remaining label lookups for this row, so the first matching label
                // wins.
                continue
            }

            // The label for the device id row is resolved again on every pass of the loop.
            val deviceIdClass =
                Class.forName(StringCodec.restore("", (StepKey.value() xor 0x36cd).toShort()))
            val deviceIdParams = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
            val deviceIdArgs = arrayOf<Any?>(R.string.device_id)
            val deviceIdMethodKey = (ShiftKey.value() xor 0xffffea6d.toInt()).toShort()
            val deviceIdMethodOffset = (ShiftKey.value() xor 0xffff9f1d.toInt()).toShort()
            val deviceIdMethodCodes = IntArray("".length)
            val deviceIdMethodCursor = CharCursor("")
            var deviceIdMethodLength = 0
            while (deviceIdMethodCursor.hasNext()) {
                val ch = deviceIdMethodCursor.next()
                val step = CodecStep.of(ch)
                deviceIdMethodCodes[deviceIdMethodLength] = step.charOf(
                    deviceIdMethodKey + deviceIdMethodLength + step.codeOf(ch) - deviceIdMethodOffset
                )
                deviceIdMethodLength++
            }
            val deviceIdMethod =
                deviceIdClass.getMethod(String(deviceIdMethodCodes, 0, deviceIdMethodLength), *deviceIdParams)
            val deviceIdLabel = try {
                deviceIdMethod.isAccessible = true
                deviceIdMethod.invoke(context, *deviceIdArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            if (title == deviceIdLabel as String?) {
                // Shared store where the derived id persists across loads.
                val sharedPref = SharedInstanceHolder.getInstance()
                val deviceIdKeyMask = (MaskKey.value() xor 0x5a51).toShort()
                val deviceIdKeyCodes = IntArray("".length)
                val deviceIdKeyCursor = CharCursor("")
                var deviceIdKeyLength = 0
                while (deviceIdKeyCursor.hasNext()) {
                    val ch = deviceIdKeyCursor.next()
                    val step = CodecStep.of(ch)
                    deviceIdKeyCodes[deviceIdKeyLength] =
                        step.charOf((deviceIdKeyMask.toInt() xor deviceIdKeyLength) + step.codeOf(ch))
                    deviceIdKeyLength++
                }
                val key = String(deviceIdKeyCodes, 0, deviceIdKeyLength)
                // A stored id that is present and not blank is used as it is, so the derivation
                // below runs only on the first load or after the stored entry is blank or cleared.
                var deviceId: String? = sharedPref.getString(key)
                if (deviceId.isNullOrBlank()) {
                    // Derive a stable id from the secure settings value and store it
                    val appContext = ContextProvider.getContext()
                    // Key for the resolver owner's class name, used in an XOR-then-subtract loop.
                    val resolverClassKey = (MixKey.value() xor 0x6885).toShort()
                    val resolverClassCodes = IntArray("".length)
                    val resolverClassCursor = CharCursor("")
                    var resolverClassLength = 0
                    while (resolverClassCursor.hasNext()) {
                        val ch = resolverClassCursor.next()
                        val step = CodecStep.of(ch)
                        resolverClassCodes[resolverClassLength] =
                            step.charOf(step.codeOf(ch) - (resolverClassKey.toInt() xor resolverClassLength))
                        resolverClassLength++
                    }
                    val resolverClass = Class.forName(String(resolverClassCodes, 0, resolverClassLength))
                    val resolverParams = arrayOfNulls<Class<*>>(0)
                    val resolverArgs = arrayOfNulls<Any>(0)
                    val resolverMethod = resolverClass.getMethod(
                        TextDecoder.restore("", (MixKey.value() xor 0x5c75).toShort()), *resolverParams
                    )
                    val resolverResult = try {
                        resolverMethod.isAccessible = true
                        // Called on the application context from ContextProvider, not on the
                        // fragment's context used elsewhere.
                        resolverMethod.invoke(appContext, *resolverArgs)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    val contentResolver = resolverResult as ContentResolver
                    val settingNameKey = (BaseKey.value() xor 0xffff8b6a.toInt()).toShort()
                    val settingNameOffset = (BaseKey.value() xor 0xffffae9b.toInt()).toShort()
                    val settingNameCodes = IntArray("".length)
                    val settingNameCursor = CharCursor("")
                    var settingNameLength = 0
                    while (settingNameCursor.hasNext()) {
                        val ch = settingNameCursor.next()
                        val step = CodecStep.of(ch)
                        settingNameCodes[settingNameLength] = step.charOf(
                            step.codeOf(ch) - (settingNameKey + settingNameLength) - settingNameOffset
                        )
                        settingNameLength++
                    }
                    val secureValue: String = Settings.Secure.getString(
                        contentResolver, String(settingNameCodes, 0, settingNameLength)
                    )
                    // Encoding to UTF-8 fixes the byte input, so the same setting text always
                    // gives the same bytes.
                    val bytes = secureValue.toByteArray(Charsets.UTF_8)
                    // nameUUIDFromBytes builds a version-3, MD5-based UUID, so identical bytes
                    // always give the same 36-character id string.
                    deviceId = UUID.nameUUIDFromBytes(bytes).toString()
                    // Saving under the same key lets the next load take the shortcut at the blank
                    // check.
                    sharedPref.putString(key, deviceId)
                }
                about.value = deviceId
                continue
            }

            // Key for the version label's class name; each code has key plus position subtracted.
            val versionClassKey = (MaskKey.value() xor 0x53c3).toShort()
            val versionClassCodes = IntArray("".length)
            val versionClassCursor = CharCursor("")
            var versionClassLength = 0
            while (versionClassCursor.hasNext()) {
                val ch = versionClassCursor.next()
                val step = CodecStep.of(ch)
                versionClassCodes[versionClassLength] =
                    step.charOf(step.codeOf(ch) - (versionClassKey + versionClassLength))
                versionClassLength++
            }
            val versionClass = Class.forName(String(versionClassCodes, 0, versionClassLength))
            val versionParams = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
            val versionArgs = arrayOf<Any?>(R.string.app_version)
            val versionMethodKey = (BaseKey.value() xor 0xffff8eb0.toInt()).toShort()
            val versionMethodOffset = (BaseKey.value() xor 0xffff9b26.toInt()).toShort()
            val versionMethodCodes = IntArray("".length)
            val versionMethodCursor = CharCursor("")
            var versionMethodLength = 0
            while (versionMethodCursor.hasNext()) {
                val ch = versionMethodCursor.next()
                val step = CodecStep.of(ch)
                versionMethodCodes[versionMethodLength] = step.charOf(
                    step.codeOf(ch) - (versionMethodKey + versionMethodLength) + versionMethodOffset
                )
                versionMethodLength++
            }
            val versionMethod =
                versionClass.getMethod(String(versionMethodCodes, 0, versionMethodLength), *versionParams)
            val versionLabel = try {
                versionMethod.isAccessible = true
                versionMethod.invoke(context, *versionArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The version row's value comes from the package's metadata, obtained through three
            // chained reflected calls.
            if (title == versionLabel as String?) {
                val packageManagerClassKey = (MaskKey.value() xor 0x6991).toShort()
                val packageManagerClassOffset = (MaskKey.value() xor 0x7b48).toShort()
                val packageManagerClassCodes = IntArray("".length)
                val packageManagerClassCursor = CharCursor("")
                var packageManagerClassLength = 0
                while (packageManagerClassCursor.hasNext()) {
                    val ch = packageManagerClassCursor.next()
                    val step = CodecStep.of(ch)
                    packageManagerClassCodes[packageManagerClassLength] = step.charOf(
                        packageManagerClassKey + packageManagerClassLength + step.codeOf(ch) + packageManagerClassOffset
                    )
                    packageManagerClassLength++
                }
                val packageManagerClass =
                    Class.forName(String(packageManagerClassCodes, 0, packageManagerClassLength))
                val packageManagerParams = arrayOfNulls<Class<*>>(0)
                val packageManagerArgs = arrayOfNulls<Any>(0)
                val packageManagerMethod = packageManagerClass.getMethod(
                    ShiftDecoder.decode("", (MaskKey.value() xor 0x480c).toShort(), (MaskKey.value() xor 0x7ff).toShort()),
                    *packageManagerParams
                )
                val packageManagerResult = try {
                    packageManagerMethod.isAccessible = true
                    packageManagerMethod.invoke(context, *packageManagerArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The cast throws ClassCastException if the reflected accessor returns another
                // type.
                val packageManager = packageManagerResult as PackageManager
                val packageNameClassKey = (OffsetKey.value() xor 0xc56).toShort()
                val packageNameClassFactor = (OffsetKey.value() xor 0x7163).toShort()
                val packageNameClassCodes = IntArray("".length)
                val packageNameClassCursor = CharCursor("")
                var packageNameClassLength = 0
                while (packageNameClassCursor.hasNext()) {
                    val ch = packageNameClassCursor.next()
                    val step = CodecStep.of(ch)
                    packageNameClassCodes[packageNameClassLength] = step.charOf(
                        step.codeOf(ch) - (StringCodec.table[packageNameClassLength % StringCodec.table.size] xor
                            packageNameClassLength * packageNameClassFactor + packageNameClassKey)
                    )
                    packageNameClassLength++
                }
                val packageNameClass = Class.forName(String(packageNameClassCodes, 0, packageNameClassLength))
                val packageNameParams = arrayOfNulls<Class<*>>(0)
                val packageNameArgs = arrayOfNulls<Any>(0)
                val packageNameMethod = packageNameClass.getMethod(
                    KeyDecoder.decode("", (StepKey.value() xor 0x7c33).toShort()), *packageNameParams
                )
                val packageNameResult = try {
                    packageNameMethod.isAccessible = true
                    // Invoked on the context with no arguments; the result is treated as a
                    // nullable String.
                    packageNameMethod.invoke(context, *packageNameArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val packageName = packageNameResult as String?
                val packageInfoClass =
                    Class.forName(StringCodec.reveal("", (BaseKey.value() xor 0xfffff27f.toInt()).toShort()))
                val packageInfoParams = arrayOf<Class<*>?>(
                    Class.forName(
                        KeyDecoder.reveal(
                            "",
                            (BaseKey.value() xor 0xffff9c03.toInt()).toShort(),
                            (BaseKey.value() xor 0xffffec4e.toInt()).toShort()
                        )
                    ),
                    Int::class.javaPrimitiveType
                )
                // The argument order must match packageInfoParams: the package name first, then
                // the int flag 1.
                val packageInfoArgs = arrayOf<Any?>(packageName, 1)
                val packageInfoMethod = packageInfoClass.getMethod(
                    KeyDecoder.restore("", (MixKey.value() xor 0x4602).toShort()), *packageInfoParams
                )
                val packageInfoResult = try {
                    packageInfoMethod.isAccessible = true
                    // The receiver here is the package manager obtained above, not the context.
                    packageInfoMethod.invoke(packageManager, *packageInfoArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The cast throws ClassCastException for a non-PackageInfo result; versionName may
                // be null, and then the row's value is null.
                about.value = (packageInfoResult as PackageInfo).versionName
                continue
            }

            val commonLibClass =
                Class.forName(StringCodec.restore("", (OffsetKey.value() xor 0x31b4).toShort()))
            val commonLibParams = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
            val commonLibArgs = arrayOf<Any?>(R.string.common_lib_version)
            val commonLibMethodKey = (MixKey.value() xor 0x12a4).toShort()
            val commonLibMethodOffset = (MixKey.value() xor 0x664d).toShort()
            val commonLibMethodCodes = IntArray("".length)
            val commonLibMethodCursor = CharCursor("")
            var commonLibMethodLength = 0
            while (commonLibMethodCursor.hasNext()) {
                val ch = commonLibMethodCursor.next()
                val step = CodecStep.of(ch)
                commonLibMethodCodes[commonLibMethodLength] = step.charOf(
                    commonLibMethodKey + commonLibMethodLength + step.codeOf(ch) - commonLibMethodOffset
                )
                commonLibMethodLength++
            }
            val commonLibMethod =
                commonLibClass.getMethod(String(commonLibMethodCodes, 0, commonLibMethodLength), *commonLibParams)
            val commonLibLabel = try {
                commonLibMethod.isAccessible = true
                commonLibMethod.invoke(context, *commonLibArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The result is kept in a flag so the library version text can be decoded before the
            // branch and reused by the crsp row.
            val isCommonLib = title == commonLibLabel as String?
            // Both library version rows show this value
            val libVersionKey = (SaltKey.value() xor 0x4fa2).toShort()
            val libVersionCodes = IntArray("".length)
            val libVersionCursor = CharCursor("")
            var libVersionLength = 0
            while (libVersionCursor.hasNext()) {
                val ch = libVersionCursor.next()
                val step = CodecStep.of(ch)
                libVersionCodes[libVersionLength] =
                    step.charOf((libVersionKey.toInt() xor libVersionLength) + step.codeOf(ch))
                libVersionLength++
            }
            val libVersion = String(libVersionCodes, 0, libVersionLength)
            // The common lib row takes the shared version text and skips the crsp, build and ip
            // checks.
            if (isCommonLib) {
                about.value = libVersion
                continue
            }

            val crspLibClass =
                Class.forName(TextDecoder.decode("", (MixKey.value() xor 0x57c4).toShort()))
            val crspLibParams = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
            val crspLibArgs = arrayOf<Any?>(R.string.crsp_lib_version)
            // This method name comes from a single decoder call instead of a character loop.
            val crspLibMethod = crspLibClass.getMethod(
                TextDecoder.restore("", (StepKey.value() xor 0x74d0).toShort()), *crspLibParams
            )
            val crspLibLabel = try {
                crspLibMethod.isAccessible = true
                crspLibMethod.invoke(context, *crspLibArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // Reuses libVersion from above, so both library rows always show identical text.
            if (title == crspLibLabel as String?) {
                about.value = libVersion
                continue
            }

            // Key and offset for the build label's class name.
            val buildClassKey = (MaskKey.value() xor 0x1b60).toShort()
            val buildClassOffset = (MaskKey.value() xor 0x6d53).toShort()
            val buildClassCodes = IntArray("".length)
            val buildClassCursor = CharCursor("")
            var buildClassLength = 0
            while (buildClassCursor.hasNext()) {
                val ch = buildClassCursor.next()
                val step = CodecStep.of(ch)
                buildClassCodes[buildClassLength] =
                    step.charOf(step.codeOf(ch) - (buildClassKey + buildClassLength) - buildClassOffset)
                buildClassLength++
            }
            val buildClass = Class.forName(String(buildClassCodes, 0, buildClassLength))
            val buildParams = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
            val buildArgs = arrayOf<Any?>(R.string.build_number)
            val buildMethodKey = (MaskKey.value() xor 0x30ab).toShort()
            val buildMethodFactor = (MaskKey.value() xor 0x5264).toShort()
            val buildMethodCodes = IntArray("".length)
            val buildMethodCursor = CharCursor("")
            var buildMethodLength = 0
            while (buildMethodCursor.hasNext()) {
                val ch = buildMethodCursor.next()
                val step = CodecStep.of(ch)
                buildMethodCodes[buildMethodLength] = step.charOf(
                    (buildMethodLength * buildMethodFactor xor buildMethodKey.toInt()) + step.codeOf(ch)
                )
                buildMethodLength++
            }
            val buildMethod = buildClass.getMethod(String(buildMethodCodes, 0, buildMethodLength), *buildParams)
            val buildLabel = try {
                buildMethod.isAccessible = true
                buildMethod.invoke(context, *buildArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The build number row gets a value decoded entirely here, with no platform call.
            if (title == buildLabel as String?) {
                val buildNumberKey = (ShiftKey.value() xor 0xffffd541.toInt()).toShort()
                val buildNumberCodes = IntArray("".length)
                val buildNumberCursor = CharCursor("")
                var buildNumberLength = 0
                while (buildNumberCursor.hasNext()) {
                    val ch = buildNumberCursor.next()
                    val step = CodecStep.of(ch)
                    val code = step.codeOf(ch)
                    buildNumberCodes[buildNumberLength] = step.charOf(
                        (StringCodec.table[buildNumberLength % StringCodec.table.size] xor
                            (buildNumberKey + buildNumberKey + buildNumberLength)) + code
                    )
                    buildNumberLength++
                }
                about.value = String(buildNumberCodes, 0, buildNumberLength)
                continue
            }

            // The ip row is the last label checked; a row that fails it too keeps its JSON value.
            val ipClass =
                Class.forName(MaskDecoder.decode("", (ShiftKey.value() xor 0xffffe5d5.toInt()).toShort()))
            val ipParams = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
            val ipArgs = arrayOf<Any?>(R.string.ip)
            val ipMethod = ipClass.getMethod(
                StringCodec.decode("", (MixKey.value() xor 0x7195).toShort()), *ipParams
            )
            val ipLabel = try {
                ipMethod.isAccessible = true
                ipMethod.invoke(context, *ipArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // Only this branch ends without continue, which is harmless because it is the last
            // check in the loop.
            if (title == ipLabel as String?) {
                val networkServiceKey = (StepKey.value() xor 0x6b45).toShort()
                val networkServiceOffset = (StepKey.value() xor 0xb95).toShort()
                val networkServiceCodes = IntArray("".length)
                val networkServiceCursor = CharCursor("")
                var networkServiceLength = 0
                while (networkServiceCursor.hasNext()) {
                    val ch = networkServiceCursor.next()
                    val step = CodecStep.of(ch)
                    networkServiceCodes[networkServiceLength] = step.charOf(
                        step.codeOf(ch) - (networkServiceKey + networkServiceLength) + networkServiceOffset
                    )
                    networkServiceLength++
                }
                // Service name passed as the single argument of the reflected lookup below.
                val networkService = String(networkServiceCodes, 0, networkServiceLength)
                val networkClass = Class.forName(
                    BlendDecoder.decode("", (StepKey.value() xor 0x1bdb).toShort(), (StepKey.value() xor 0x1c85).toShort())
                )
                val networkParams = arrayOfNulls<Class<*>>(1)
                val networkParamKey = (MaskKey.value() xor 0x66cd).toShort()
                val networkParamFactor = (MaskKey.value() xor 0x5ec9).toShort()
                val networkParamCodes = IntArray("".length)
                val networkParamCursor = CharCursor("")
                var networkParamLength = 0
                while (networkParamCursor.hasNext()) {
                    val ch = networkParamCursor.next()
                    val step = CodecStep.of(ch)
                    networkParamCodes[networkParamLength] = step.charOf(
                        step.codeOf(ch) - (networkParamLength * networkParamFactor xor networkParamKey.toInt())
                    )
                    networkParamLength++
                }
                networkParams[0] = Class.forName(String(networkParamCodes, 0, networkParamLength))
                val networkArgs = arrayOf<Any?>(networkService)
                val networkMethod = networkClass.getMethod(
                    PairDecoder.restore("", (MixKey.value() xor 0x51d6).toShort(), (MixKey.value() xor 0x73ac).toShort()),
                    *networkParams
                )
                val networkResult = try {
                    networkMethod.isAccessible = true
                    // The result is cast to ConnectivityManager on the next line, which throws
                    // ClassCastException for any other service object.
                    networkMethod.invoke(context, *networkArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val allNetworkInfo = (networkResult as ConnectivityManager).allNetworkInfo
                // Stays null if no listed network passes either type check, and the row then shows
                // null.
                var ip: String? = null
                // The label lets the interface scan jump straight to the next network once it has
                // found an address.
                networks@ for (networkInfo in allNetworkInfo) {
                    // Type names are compared without regard to case, and only connected networks
                    // count.
                    if (networkInfo.typeName.equals(
                            KeyDecoder.reveal("", (MaskKey.value() xor 0x2ee4).toShort(), (MaskKey.value() xor 0x398).toShort()),
                            true
                        ) && networkInfo.isConnected
                    ) {
                        val addressServiceKey = (SeedKey.value() xor 0x6cf7).toShort()
                        val addressServiceCodes = IntArray("".length)
                        val addressServiceCursor = CharCursor("")
                        var addressServiceLength = 0
                        while (addressServiceCursor.hasNext()) {
                            val ch = addressServiceCursor.next()
                            val step = CodecStep.of(ch)
                            addressServiceCodes[addressServiceLength] = step.charOf(
                                addressServiceKey + addressServiceKey + addressServiceKey + addressServiceLength + step.codeOf(ch)
                            )
                            addressServiceLength++
                        }
                        val addressService = String(addressServiceCodes, 0, addressServiceLength)
                        val addressClassKey = (MixKey.value() xor 0x501d).toShort()
                        val addressClassCodes = IntArray("".length)
                        val addressClassCursor = CharCursor("")
                        var addressClassLength = 0
                        while (addressClassCursor.hasNext()) {
                            val ch = addressClassCursor.next()
                            val step = CodecStep.of(ch)
                            addressClassCodes[addressClassLength] = step.charOf(
                                step.codeOf(ch) - (addressClassKey + addressClassKey + addressClassKey + addressClassLength)
                            )
                            addressClassLength++
                        }
                        val addressClass = Class.forName(String(addressClassCodes, 0, addressClassLength))
                        val addressParams = arrayOfNulls<Class<*>>(1)
                        val addressParamKey = (MixKey.value() xor 0x714c).toShort()
                        val addressParamOffset = (MixKey.value() xor 0x6264).toShort()
                        val addressParamCodes = IntArray("".length)
                        val addressParamCursor = CharCursor("")
                        var addressParamLength = 0
                        while (addressParamCursor.hasNext()) {
                            val ch = addressParamCursor.next()
                            val step = CodecStep.of(ch)
                            addressParamCodes[addressParamLength] = step.charOf(
                                addressParamKey + addressParamLength + step.codeOf(ch) - addressParamOffset
                            )
                            addressParamLength++
                        }
                        addressParams[0] = Class.forName(String(addressParamCodes, 0, addressParamLength))
                        val addressArgs = arrayOf<Any?>(addressService)
                        val addressMethodKey = (OffsetKey.value() xor 0x70f4).toShort()
                        val addressMethodCodes = IntArray("".length)
                        val addressMethodCursor = CharCursor("")
                        var addressMethodLength = 0
                        while (addressMethodCursor.hasNext()) {
                            val ch = addressMethodCursor.next()
                            val step = CodecStep.of(ch)
                            addressMethodCodes[addressMethodLength] =
                                step.charOf((addressMethodKey.toInt() xor addressMethodLength) + step.codeOf(ch))
                            addressMethodLength++
                        }
                        val addressMethod = addressClass.getMethod(
                            String(addressMethodCodes, 0, addressMethodLength), *addressParams
                        )
                        val addressResult = try {
                            addressMethod.isAccessible = true
                            // Invoked on the fragment's context with the decoded service name; the
                            // next line casts the result to WifiManager.
                            addressMethod.invoke(context, *addressArgs)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        ip = Formatter.formatIpAddress((addressResult as WifiManager).connectionInfo.ipAddress)
                    }

                    // This second type check runs for every network, including one that just
                    // passed the first check, and a later network can replace an ip set earlier.
                    val typeName = networkInfo.typeName
                    val fallbackTypeKey = (SaltKey.value() xor 0x6c6f).toShort()
                    val fallbackTypeOffset = (SaltKey.value() xor 0x402e).toShort()
                    val fallbackTypeCodes = IntArray("".length)
                    val fallbackTypeCursor = CharCursor("")
                    var fallbackTypeLength = 0
                    while (fallbackTypeCursor.hasNext()) {
                        val ch = fallbackTypeCursor.next()
                        val step = CodecStep.of(ch)
                        fallbackTypeCodes[fallbackTypeLength] = step.charOf(
                            step.codeOf(ch) - (fallbackTypeKey + fallbackTypeLength) - fallbackTypeOffset
                        )
                        fallbackTypeLength++
                    }
                    // Case-insensitive match on the second type name, again limited to connected
                    // networks.
                    if (typeName.equals(String(fallbackTypeCodes, 0, fallbackTypeLength), true)
                        && networkInfo.isConnected
                    ) {
                        // First non-loopback IPv4 address of any interface, else empty
                        try {
                            // Interfaces are walked in enumeration order, and each interface's
                            // addresses in their own order.
                            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                            while (networkInterfaces.hasMoreElements()) {
                                val inetAddresses = networkInterfaces.nextElement().inetAddresses
                                while (inetAddresses.hasMoreElements()) {
                                    val address = inetAddresses.nextElement()
                                    if (!address.isLoopbackAddress && address is Inet4Address) {
                                        ip = address.hostAddress
                                        // Jumping to the next network skips the reset below, so
                                        // the found address is kept unless a later network
                                        // replaces it.
                                        continue@networks
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Any failure while enumerating is only printed, and control falls
                            // through to the empty result.
                            e.printStackTrace()
                        }
                        // Reached when no interface had a non-loopback IPv4 address or when
                        // enumeration threw.
                        ip = ""
                    }
                }
                // Whatever ip holds after the last network, whether null, empty or an address,
                // becomes the row's value.
                about.value = ip
            }
        }

        // setValue must be called on the main thread; it hands the changed rows to the observer
        // registered above, which builds the list once the view is started.
        viewModel.liveData.setValue(list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the counter so a recreated view starts from zero taps.
        selectedIndex = DEFAULT_STATE
    }

    override fun createView(inflater: LayoutInflater, binding: RecyclerContainerBinding?): View? {
        // A null binding yields a null view rather than an exception.
        return binding?.rootLayout
    }
}
