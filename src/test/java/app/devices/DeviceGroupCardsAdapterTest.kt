/*
 * Drives the parental-control groups adapter inside a RecyclerView laid out at a fixed size and
 * reads back every row it bound: a title row per group, a row per connected device in that group,
 * and a footer. Devices come from the screen's list, matched by MAC to each group's members, and
 * clicks on rows are recorded by a test listener as short strings.
 */
package app.devices

import android.app.Application
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.text.t0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.networkmanagament.devices.model.ParentalControlListItemModel
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListWithDeviceDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The connected devices screen's parental-control groups list shows each group as a card: its
 * title with the group's name and device count, a row for each of its connected devices (matched
 * by MAC) and a closing footer; a tap on a device row or a group title reaches the listener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceGroupCardsAdapterTest {

    /**
     * A member carries only its MAC; every other field is null, so matching can rely on nothing
     * else.
     */
    private fun member(mac: String) = ParentalControlDevice(
        mac = mac, make = null, model = null, status = null, name = null, connectionType = null,
        rssi = null, productName = null, deviceClass = null, operatingSystem = null,
        mobility = null, deviceManufacturer = null,
    )

    @Test
    fun groupsShowAsCardsOfTheirDevicesAndTapsReachTheListener() {
        val groups = listOf(
            ParentalControlListWithDeviceDetails(parentalControlId = "pc-1", name = "Kids", devices = listOf(member("aa:01"), member("aa:02"))),
            ParentalControlListWithDeviceDetails(parentalControlId = "pc-2", name = "Guests", devices = listOf(member("aa:03"))),
        )
        // The connected devices as the screen has them: one of them is in no group.
        val devices = listOf("aa:04" to "Television", "aa:02" to "Laptop", "aa:03" to "Phone", "aa:01" to "Tablet")
            .map { (mac, name) -> DeviceDetails(name = name, mac = mac, responseDeviceName = null) }
        // Each listener method appends a tag with its arguments, so the final list shows which
        // calls happened, in what order and with what data.
        val taps = mutableListOf<String>()
        val listener = object : t0_2 {
            override fun a(groupName: String?, groupSubtitle: String?, status: String?) { taps += "header" }
            override fun b(details: DeviceDetails) { taps += "device ${details.mac}" }
            override fun c(groupName: String, parentalControlId: String, groups: List<ParentalControlListItemModel>) {
                taps += "group $groupName $parentalControlId of ${groups.size}"
            }
        }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        // Built as showDeviceGroups builds it.
        list.adapter = DeviceGroupCardsAdapter(listener, null, null, null, groups.map { ParentalControlListItemModel(1, it) }, devices)
        activity.setContentView(list)
        // Exact sizes force a full measure and layout; 6000 px is tall enough for all seven rows,
        // so each is a child when they are read below.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(6000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)

        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
        // A row with heading_text is a title, one with deviceNameTextview a device, and anything
        // else the footer.
        val shown = rows.map { row ->
            when {
                row.text(R.id.heading_text) != null -> "title ${row.text(R.id.heading_text)}, ${row.text(R.id.dec_text)}"
                row.text(R.id.deviceNameTextview) != null -> "device ${row.text(R.id.deviceNameTextview)}"
                else -> "footer"
            }
        }
        // Device rows follow the order of the screen's device list: aa:02 Laptop comes before
        // aa:01 Tablet although the Kids group lists aa:01 first, and aa:04 Television, in no
        // group, gets no row.
        assertEquals(
            listOf("title Kids, 2 devices", "device Laptop", "device Tablet", "footer", "title Guests, 1 device", "device Phone", "footer"),
            shown,
        )

        rows[shown.indexOf("device Tablet")].performClick()
        rows[shown.indexOf("title Guests, 1 device")].performClick()
        // The Tablet row reports its MAC aa:01; the Guests title reports its name, its id and a
        // list of 2, the size of the whole groups list rather than of that group.
        assertEquals(listOf("device aa:01", "group Guests pc-2 of 2"), taps)
    }
}
