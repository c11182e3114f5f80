/*
 * Builds a SetupViewModel with mostly null or empty collaborators and uses it both directly and
 * through its VideoListViewModel interface. Tests write the model's screenState and then check
 * three things: that the interface's state follows it, that choosing a tile sets only that video's
 * selected flag, and that returning from the background clears the choice.
 */
package com.cybemex.dione

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.data.ContentConfig
import com.cybemex.dione.fwahome.data.model.GetVideoListDto
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The video list screen's view model: the list state it shows and what a chosen tile changes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoListViewModelTest {

    /**
     * Only the title handler, the analytics tracker and the content config get working objects;
     * the other arguments are null or empty.
     */
    private fun viewModel() = SetupViewModel(
        RuntimeEnvironment.getApplication(),
        null,
        null,
        DioneSession(),
        "",
        NavigationTitleHandler("videos"),
        object : AnalyticsTracker { override fun sendNavEvent(jsonObject: JsonObject) {} },
        null,
        HashMap(),
        null,
        object : ContentConfig {
            override fun getContentConfig(pageId: String, filterProps: Map<String, String>) = mapOf<String, String>()
        }
    )

    /**
     * Each video gets its own selected state starting at false, so selection can be checked item
     * by item.
     */
    private fun video(title: String) = GetVideoListDto("1:00", null, title, "https://127.0.0.1/$title", null, mutableStateOf(false))

    @Test
    fun theScreenSeesTheLoadedListThroughState() {
        val vm = viewModel()
        val loaded = ContentState(listOf(video("a"), video("b")))
        val screen: VideoListViewModel = vm
        assertSame(IdleState, screen.state.value)

        vm.screenState.value = loaded
        // The state is read through Compose snapshots; sending apply notifications and idling the
        // main looper lets any observer of screenState run before the check.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(loaded, screen.state.value)
    }

    @Test
    fun choosingATileMarksThatVideoOnly() {
        val vm = viewModel()
        val first = video("a")
        val second = video("b")
        vm.screenState.value = ContentState(listOf(first, second))

        vm.onDestinationSelected(second)

        assertTrue(second.selected.value)
        assertFalse(first.selected.value)
    }

    @Test
    fun backInTheForegroundTheChoiceIsCleared() {
        val vm = viewModel()
        val chosen = video("a")
        vm.screenState.value = ContentState(listOf(video("b"), chosen))
        vm.onDestinationSelected(chosen)

        // Going into the background alone keeps the choice; only coming back to the foreground
        // clears it.
        vm.isInBackground(true)
        assertTrue(chosen.selected.value)
        vm.isInBackground(false)

        assertFalse(chosen.selected.value)
        assertEquals(false, (vm as SetupViewModel).inBackground)
    }
}
