package app.discovery

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.callbacks.TlmOptionsFragmentHolder
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.TlmOptionsFragment
import com.pelvatix.homeapp.common.utils.AppPreferences
import com.pelvatix.vz_common_mw_lib.home.constants.TLMActionType
import com.pelvatix.vz_common_mw_lib.home.models.MenuItemModel
import com.pelvatix.vz_common_mw_lib.utils.AndroidContextProvider
import hostkeystore.HostKeyStoreProvider
import java.security.Security
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A row of the TLM options menu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuItemViewHolderTest {

    @Test
    fun aRecycledToggleRowSavesNothingForTheItemItShowedBefore() {
        // As at the app's start: the host's keystore and the context provider come first.
        HostKeyStoreProvider.install()
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val first = MenuItemModel(id = "first-toggle", type = TLMActionType.ToggleButton.value, title = "First")
        val second = MenuItemModel(id = "second-toggle", type = TLMActionType.ToggleButton.value, title = "Second")
        val adapter = UsageAdapter(listOf(first, second), TlmOptionsFragmentHolder(TlmOptionsFragment()))
        val row = adapter.onCreateViewHolder(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }, 0)
        AppPreferences.store.putBoolean("first-toggle", false)
        AppPreferences.store.remove("second-toggle")

        row.bindItem(first)
        // The row is recycled for the second item, which has no saved state, so its switch shows on.
        row.bindItem(second)

        assertEquals(false, AppPreferences.store.getBoolean("first-toggle"))
        assertNull(AppPreferences.store.getBoolean("second-toggle"))
    }

    @Test
    fun aToggleRowRecycledFromALinkRowOpensNothingOnATap() {
        HostKeyStoreProvider.install()
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val link = MenuItemModel(id = "link", type = TLMActionType.Browser.value, title = "Link")
        val toggle = MenuItemModel(id = "toggle", type = TLMActionType.ToggleButton.value, title = "Toggle")
        val adapter = UsageAdapter(listOf(link, toggle), TlmOptionsFragmentHolder(TlmOptionsFragment()))
        val row = adapter.onCreateViewHolder(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }, 0)

        // The link row sets its click first, then stops at a hidden name further on.
        runCatching { row.bindItem(link) }
        row.bindItem(toggle)

        assertFalse(row.itemView.hasOnClickListeners())
    }

    @After
    fun removeHostKeyStore() {
        Security.removeProvider(HostKeyStoreProvider.NAME)
    }
}
