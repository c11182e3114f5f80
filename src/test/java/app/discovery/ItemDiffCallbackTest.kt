/*
 * Builds routers that differ from one reference router in only the MAC or only the state, so each
 * assertion isolates one field. A new MAC makes a different item but leaves the contents equal. A
 * new state makes the contents differ.
 */
package app.discovery

import com.pelvatix.homeapp.app.dashboard.EquipmentInfo
import com.pelvatix.homeapp.app.dashboard.EquipmentType
import com.pelvatix.vz_crsp_sdk_lib.model.RouterDetails
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The equipment list's comparison: a router is the same item by its details, unchanged while its state is. */
class ItemDiffCallbackTest {

    private fun router(mac: String, state: String?) =
        EquipmentInfo.Router(EquipmentType.ROUTER, RouterDetails(mac = mac, state = state, containers = null))

    @Test
    fun routerContentsFollowItsState() {
        val diff = ItemDiffCallback(0)
        val online = router("00:11", "online")

        assertTrue(diff.areItemsTheSame(online, router("00:11", "online")))
        assertFalse(diff.areItemsTheSame(online, router("00:22", "online")))
        // Contents ignore the MAC: 00:11 and 00:22 count as equal while both are online.
        assertTrue(diff.areContentsTheSame(online, router("00:22", "online")))
        assertFalse(diff.areContentsTheSame(online, router("00:11", "offline")))
    }
}
