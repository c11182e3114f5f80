package com.pelvatix.vz_common_mw_lib.eum

import com.google.android.gms.internal.mlkit_vision_barcode.p1_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import org.koin.core.component.KoinComponent as Component
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import androidx.compose.runtime.snapshots.SnapshotStateMap as StateMap
import storage.EumCache
import java.util.Locale

/**
 * Stores the raw EUM data per language in the local cache and keeps the message bundles
 * of the current language in memory, where [getEumData] looks codes up.
 */
@Suppress("unused")
class EumStore : Component {
    val dataSource: Lazy<EumApiDataSource> = x0_2.q(13)
    val bundles: Lazy<StateMap<String, JsonObject>> = x0_2.q(14)
    val json: Lazy<Json> = x0_2.q(15)
    val settings: Lazy<LimitedSettings> = x0_2.q(16)

    companion object {
        fun refresh(store: EumStore, s: String) {
            val x = store.json.value
            // Throws if s is not a JSON object. Without an "eum" key nothing is cached, but
            // bundles are still reloaded below.
            val eum = x.parseToJsonElement(s).jsonObject["eum"]

            eum?.let {
                val map = it.jsonObject.entries

                for ((key: String, jsonElement: JsonElement) in map) {
                    // Each entry is stored as its raw JSON text under its own key.
                    val value = jsonElement.toString()

                    // Save errors are ignored, the other languages are still stored.
                    runCatching {
                        EumCache.queries.insert(key, value)
                    }
                }
            }

            // Bundles of the device language, or of English when that one is not cached.
            val cul = Locale.getDefault().language
            val bundleData = p1_2.a(cul)
                ?: p1_2.a("en")
            val dataStr = bundleData?.data

            // Null or blank data leaves bundles untouched. Entries are put without clearing, so
            // keys missing here keep their old value.
            if(dataStr.isNullOrBlank().not()) {
                Json.parseToJsonElement(dataStr).jsonObject.forEach {
                        (k, v) ->
                    store.bundles.value.put(k, v.jsonObject)
                }

            }
        }
    }

    fun getEumData(code: String): EumData? {
        val eumData1 =
            bundles.value["Regular"] ?: bundles.value.values.firstOrNull()
        // The first group holding the code wins.
        eumData1?.values?.forEach { jsonElement: JsonElement ->
            val element = jsonElement.jsonObject[code]
            if (element != null) {
                val serializer = EumData.serializer()
                val codec = json.value
                val data = codec.decodeFromJsonElement(serializer, element.jsonObject)
                // Set from the lookup key, whatever the JSON held.
                data.code = code
                return data
            }
        }
        return null
    }
}
