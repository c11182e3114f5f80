package app.wifi

import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields.WifiType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Wi-Fi tabs' list comparison: same item only for the same tab object, same contents by value. */
class NetworkTabDiffTest {

    @Test
    fun equalTabsAreDifferentItemsWithTheSameContents() {
        val first = NetworkTab(WifiType.PRIMARY, emptyList(), null, true)
        val copy = NetworkTab(WifiType.PRIMARY, emptyList(), null, true)
        val other = NetworkTab(WifiType.PRIMARY, emptyList(), null, false)

        assertTrue(NetworkTab.itemFactory.areItemsTheSame(first, first))
        assertFalse(NetworkTab.itemFactory.areItemsTheSame(first, copy))
        assertTrue(NetworkTab.itemFactory.areContentsTheSame(first, copy))
        assertFalse(NetworkTab.itemFactory.areContentsTheSame(first, other))
    }
}
