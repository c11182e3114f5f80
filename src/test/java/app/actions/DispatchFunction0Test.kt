/*
 * Checks under Robolectric how DispatchFunction0 turns a class descriptor with two elements into
 * snake case JSON names. With kind 9 and a naming strategy it gives an array of the names in
 * element order. With kind 8 and a codec it gives a map from each name to its element index.
 */
package app.actions

import android.app.Application
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import app.json.JsonCodec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DispatchFunction0Test {

    /**
     * The element names are camel case, so the snake case strategy visibly changes them, for
     * example deviceName to device_name.
     */
    private val descriptor = buildClassSerialDescriptor("Router") {
        element<String>("deviceName")
        element<Int>("signalLevel")
    }

    @Test
    fun serializedNamesAreTheStrategysNamesOfEachElement() {
        val names = DispatchFunction0(9, descriptor, JsonNamingStrategy.SnakeCase).invoke()
        assertArrayEquals(arrayOf("device_name", "signal_level"), names as Array<*>)
    }

    @Test
    fun namesMapHoldsTheStrategysNameOfEachElement() {
        val codec = JsonCodec(Json { namingStrategy = JsonNamingStrategy.SnakeCase })
        val names = DispatchFunction0(8, descriptor, codec).invoke()
        // Each index follows declaration order: deviceName is element 0 and signalLevel is element
        // 1.
        assertEquals(mapOf("device_name" to 0, "signal_level" to 1), names)
    }
}
