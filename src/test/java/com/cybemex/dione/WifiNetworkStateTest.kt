/*
 * Builds a SetupViewModel over a new DioneSession, an empty content config and an analytics
 * tracker that drops every event, then changes its network details in one of two ways: by emitting
 * a result through NetworkDetailsCollector, or by setting networkDetailsState directly. The tests
 * then read the flows the view model derives from that result. Where an update is posted to the
 * main looper, the looper is idled before any assertion. uiState and isUpdateSuccessful are read
 * once before the result is delivered, so they already exist when it changes.
 */
package com.cybemex.dione

import android.app.Application
import android.os.Looper
import androidx.compose.ui.unit.dp
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.data.ContentConfig
import com.cybemex.dione.fwahome.data.model.NetworkDetailsData
import com.cybemex.dione.fwahome.data.model.NetworkDetailsResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Wi-Fi name and password the network pages show, and the outcome of a save. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WifiNetworkStateTest {

    /**
     * Each call makes its own view model and session, so no test sees another's state; the
     * FeedbackRepository gets that same session and application.
     */
    private fun viewModel(): SetupViewModel {
        val app = RuntimeEnvironment.getApplication()
        val session = DioneSession()
        return SetupViewModel(
            app, null, null, session, "5551234", NavigationTitleHandler("wifi"),
            object : AnalyticsTracker { override fun sendNavEvent(jsonObject: JsonObject) {} },
            null, HashMap(), FeedbackRepository(NoCache, NoContentApi, session, app),
            object : ContentConfig {
                // With an empty map, every content lookup the view model makes finds no entries.
                override fun getContentConfig(pageId: String, filterProps: Map<String, String>) = mapOf<String, String>()
            }
        )
    }

    /**
     * The answer carries the older server values OldName and oldpass1 and an empty pathID, so the
     * tests can tell whether the requested values replace them.
     */
    private fun answer() = SuccessResult(
        NetworkDetailsResponse(60, NetworkDetailsData(key = "oldpass1", pathID = "", ssid = "OldName", fixedWirelessInfos = null), null, null)
    )

    @Test
    fun aSavedNetworkBecomesTheServerValuesAndASuccess() = runBlocking {
        val vm = viewModel()
        // Set before the emit, so the test can check that this id is copied into the stored
        // details while the answer's own empty id is not.
        vm.pathId = "path-7"
        vm.uiState; vm.isUpdateSuccessful

        // The collector gets the requested password and name; the answer it emits still holds the
        // old pair, yet the asserts below expect the requested pair.
        NetworkDetailsCollector(vm, "newpass12", "NewName").emit(answer())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("NewName", vm.serverSsid.value)
        assertEquals("newpass12", vm.serverPassword.value)
        // The casts require networkDetailsState to hold a SuccessResult that wraps a
        // NetworkDetailsResponse with non-null data.
        val data = ((vm.networkDetailsState.value as SuccessResult).response as NetworkDetailsResponse).networkDetailsData!!
        assertEquals("NewName", data.ssid)
        assertEquals("newpass12", data.key)
        assertEquals("path-7", data.pathID)
        assertEquals(UiState.Success, vm.uiState.value)
        assertTrue(vm.isUpdateSuccessful.value)
    }

    @Test
    fun theSavedSelectionFlagComparesTheLoadedPairWithTheRequestedOne() = runBlocking {
        val vm = viewModel()
        // The view model's own pair, which the flag compares with the pair handed to the
        // collector.
        vm.ssid = "NewName"
        vm.key = "newpass12"
        NetworkDetailsCollector(vm, "newpass12", "NewName").emit(answer())
        assertTrue(vm.isSavedSelection.value)

        // The name matches but the password differs, and that alone turns the flag false.
        NetworkDetailsCollector(vm, "otherpass1", "NewName").emit(answer())
        assertFalse(vm.isSavedSelection.value)
    }

    @Test
    fun aFailedRequestIsAnErrorBannerAndNotASuccess() {
        val vm = viewModel()
        vm.uiState; vm.isUpdateSuccessful
        // Sets the state directly, without a collector, as a failed request would.
        vm.networkDetailsState.value = ErrorState(Exception("down"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(UiState.Error, vm.uiState.value)
        assertEquals(UiState.Error, vm.bannerState.value)
        assertFalse(vm.isUpdateSuccessful.value)
    }

    @Test
    fun theMeasuredFieldHeightIsKept() {
        val vm = viewModel()
        // Invoking the updater with a measured height stores it unchanged in inputFieldHeight.
        SliderValueUpdater(vm).invoke(48.dp)
        assertEquals(48.dp, vm.inputFieldHeight.value)
    }
}
