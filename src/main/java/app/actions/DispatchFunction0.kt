/*
 * Runs one of ten no-argument actions picked by the integer given at construction, casting the two
 * captured arguments to the types that action needs and returning its result or Unit. The first
 * five create an SDK client, navigate from a banner or fragment, forward a tab selection, and
 * remove a parental control rule before navigating by deep link. The rest build or fetch
 * kotlinx.serialization descriptors and JSON name data: a class descriptor from a holder, an enum
 * descriptor, an object descriptor, a map from JSON names to element indices, and an array of
 * names produced by a naming strategy.
 */
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package app.actions

import android.content.Context
import android.net.Uri
import app.home.BannerController
import app.home.BannerData
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNamingStrategy
import app.json.JsonCodec
import app.json2.JsonPropertyNames
import app.serial.EnumSerialDescriptor
import app.serial.EnumDescriptorHolder
import app.descriptors.SerialDescriptorFactory
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.dorrotro.android.client.appsdk_plus.AppSDKPlus
import com.dorrotro.android.client.appsdk_plus.AppSdkPlusConfig
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.AddOrRemoveFragment
import app.wifi2.WifiDetailsPresenter
import app.wifi.ShareWifiTab
import app.schedule.PredicateAction
import app.home.PredicateAdapter
import app.database2.SwitchFunction1
import tokens.EndToken
import tokens.SerializerCache
import tokens.ValueToken
import app.dashboard.util.CommonUtils
import logging.TaggedLogger
import serialization.ElementsBuilder
import serialization.SerializerHolder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import serial.AnnotatedObjectSerializer
import java.util.Locale
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListWithDeviceDetails
import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf

// Shared callback; [kind] selects the behaviour and the two arguments are the captured values.
class DispatchFunction0(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?
) : Function0<Any?> {

    /**
     * Some branches return a value directly while others yield Unit as the value of the when
     * expression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fidoViewModel = firstArg as FidoViewModel
                val context = secondArg as Context
                val appSdkPlusConfig = fidoViewModel.appSdkPlusConfigLazy.value as AppSdkPlusConfig
                // A new AppSDKPlus is constructed on every call from the lazily held configuration
                // and the captured context.
                return AppSDKPlus(appSdkPlusConfig, context)
            }
            1 -> {
                val bannerController = firstArg as BannerData
                val bannerHost = secondArg as BannerController
                val bannerNavigation = bannerController.data
                // Navigation needs both the banner's bundle and a host fragment; the banner is
                // hidden in either case.
                if (bannerNavigation != null) {
                    val host = bannerHost.host
                    if (host != null) {
                        val navController = (host as BaseFragment<*>).findNavController()
                        // The bundle keeps the destination under dest_id and its arguments under
                        // data; a missing dest_id makes getInt return 0.
                        navController.navigate(bannerNavigation.getInt("dest_id"), bannerNavigation.getBundle("data"), null)
                    }
                }
                bannerHost.hide()
                Unit
            }
            2 -> {
                val arg: Int? = firstArg as Int?
                val baseFragmentHolder = secondArg as BaseFragment<*>
                // A null destination skips navigation; otherwise the arguments are packed in the
                // same dest_id and data layout that branch 1 reads.
                if (arg != null) {
                    val data = bundleOf("nav_type" to "nav_banner")
                    val bundle = bundleOf("dest_id" to arg, "data" to data)
                    val navController = baseFragmentHolder.findNavController()
                    navController.navigate(bundle.getInt("dest_id"), bundle.getBundle("data"), null)
                }
                Unit
            }
            3 -> {
                val arg = firstArg as WifiDetailsPresenter
                val onClick = secondArg as ShareWifiTab
                arg.onItemSelected.invoke(onClick.item)
                Unit
            }
            4 -> {
                val component = firstArg as AddOrRemoveFragment
                // Entries matched by the predicate built from this id are removed in place from
                // the list the view model currently holds, before that list is logged.
                val parentalControlId = secondArg as String
                (component.deviceViewModel.details.value as MutableList<ParentalControlListWithDeviceDetails>).removeIf(PredicateAdapter(PredicateAction(parentalControlId, 3) as (ParentalControlListWithDeviceDetails) -> Boolean, 6))
                val destination = component.logger
                val message = "deleteParentalRuleById parentalcontrolId $parentalControlId and parental control list ${component.deviceViewModel.details.value}"
                (destination as TaggedLogger).error(message)
                ea_2.K(component, Uri.parse("vzhome://delete-group-success?destinationFragment=2131361804"), null)
                Unit
            }
            5 -> {
                val extra = firstArg as String
                val map = secondArg as SerializerHolder
                // Builds a descriptor for the given serial name with no type parameters, passing
                // the holder to an ElementsBuilder as the element builder.
                return SerialDescriptorFactory.buildSerialDescriptor(extra, SerializerCache.INSTANCE, emptyArray<SerialDescriptor>(), ElementsBuilder(map, 0))
            }
            6 -> {
                val holder = firstArg as EnumDescriptorHolder
                val serialName = secondArg as String
                // The holder's descriptor is used when present; otherwise one non-optional element
                // per enum value is added, in the order of values.
                var descriptor = holder.descriptor
                if (descriptor == null) {
                    val values = holder.values
                    val enumDescriptor = EnumSerialDescriptor(serialName, values.size)
                    descriptor = enumDescriptor
                    for (value in values) {
                        enumDescriptor.addElement(value.name, false)
                    }
                }
                return descriptor
            }
            7 -> {
                val extra = firstArg as String
                val map = secondArg as AnnotatedObjectSerializer
                return SerialDescriptorFactory.buildSerialDescriptor(extra, StructureKind.OBJECT, emptyArray<SerialDescriptor>(), SwitchFunction1(16, map) as (ClassSerialDescriptorBuilder) -> Unit)
            }
            8 -> {
                val serialDescriptor = firstArg as SerialDescriptor
                val jsonCodec = secondArg as JsonCodec
                val map = LinkedHashMap<String, Int>()
                // Lower-casing applies only to enum descriptors when case-insensitive enum
                // decoding is on, and in that case the naming strategy is not used.
                val buildCache = jsonCodec.configuration.decodeEnumsCaseInsensitive && serialDescriptor.kind == kotlinx.serialization.descriptors.SerialKind.ENUM
                val strategy = JsonPropertyNames.namingStrategyOf(serialDescriptor, jsonCodec.format)
                val index = serialDescriptor.elementsCount
                var i = 0
                while (i < index) {
                    val annotations = serialDescriptor.getElementAnnotations(i)
                    // Alternative names come from a single JsonNames annotation; singleOrNull
                    // gives null when there are none or more than one.
                    val namesAnnotation = annotations.filterIsInstance<JsonNames>().singleOrNull()
                    if (namesAnnotation != null) {
                        val names = namesAnnotation.names
                        if (names != null) {
                            for (name in names) {
                                var key = name
                                if (buildCache) {
                                    key = key.lowercase(Locale.ROOT)
                                }
                                JsonPropertyNames.putName(map, serialDescriptor, key, i)
                            }
                        }
                    }
                    // Example: with lower-casing on, an element named Red is registered as red;
                    // otherwise the strategy's name is used, and with no strategy only JsonNames
                    // aliases are added.
                    val key = if (buildCache) {
                        serialDescriptor.getElementName(i).lowercase(Locale.ROOT)
                    } else strategy?.serialNameForJson(serialDescriptor, i, serialDescriptor.getElementName(i))
                    if (key != null) {
                        JsonPropertyNames.putName(map, serialDescriptor, key, i)
                    }
                    i++
                }
                // An empty result is returned as emptyMap instead of the empty LinkedHashMap.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            else -> {
                val extra = firstArg as SerialDescriptor
                // checkStrategy runs on the raw argument before it is cast to JsonNamingStrategy
                // below.
                CommonUtils.checkStrategy(secondArg)
                val count = extra.elementsCount
                val array = arrayOfNulls<String>(count)
                for (i in 0 until count) {
                    // Example: for a descriptor with two elements, the array holds the strategy's
                    // JSON name for index 0 and then for index 1.
                    array[i] = (secondArg as JsonNamingStrategy).serialNameForJson(extra, i, extra.getElementName(i))
                }
                return array
            }
        }
    }
}
