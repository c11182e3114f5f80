/*
 * Lays out the room selection adapter in a fixed-size RecyclerView with two devices, the first
 * flagged true and the second false in its data model, and checks which of the two status bubbles
 * each row shows.
 */
package app.devices.rooms

import android.app.Application
import android.view.View
import android.view.View.MeasureSpec
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.altaza.setup.DeviceDataModel
import app.devices3.RoomDialogActions
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.setup.view.fragment.RoomSelectionFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The room assignment list shows each device collapsed, with the activity bubble for a device
 * that is online and the offline bubble for one that is not.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomSelectionAdapterTest {

    @Test
    fun collapsedRowShowsTheActivityBubbleOnlyForAnOnlineDevice() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        // Built as the room assignment screen builds it.
        val adapter = RoomSelectionAdapter(activity, RoomDialogActions(RoomSelectionFragment(), 1), false)
        list.adapter = adapter
        // Rooms are set after the adapter is attached, so the layout below binds both rows.
        adapter.setRooms(mutableListOf(
            DeviceDetailsWithActivityLevel(DeviceDataModel("r1", "aa:01", "Camera", "Kitchen", true), null),
            DeviceDetailsWithActivityLevel(DeviceDataModel("r2", "aa:02", "Speaker", "Hall", false), null),
        ))
        activity.setContentView(list)
        // Exact 1080 by 4000 px measure and layout, tall enough for both rows to become children.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        // Each row becomes a pair (activity bubble visible, offline bubble visible); !! fails the
        // test if either view is missing from a row.
        val shown = (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            (row.findViewById<View>(R.id.imgActivityBubble)!!.visibility == View.VISIBLE) to
                (row.findViewById<View>(R.id.imgActivityBubbleOffline)!!.visibility == View.VISIBLE)
        }
        // Exactly one bubble per row: the Camera, flagged true, shows the activity bubble, and the
        // Speaker shows the offline one.
        assertEquals(listOf(true to false, false to true), shown)
    }
}
