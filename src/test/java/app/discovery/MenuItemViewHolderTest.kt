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

    /** A row of the menu's adapter, after the app's start: the host's keystore and the context provider come first. */
    private fun rowFor(vararg items: MenuItemModel): MenuItemViewHolder {
        HostKeyStoreProvider.install()
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val adapter = UsageAdapter(items.toList(), TlmOptionsFragmentHolder(TlmOptionsFragment()))
        return adapter.onCreateViewHolder(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }, 0)
    }

    @Test
    fun aRecycledToggleRowSavesNothingForTheItemItShowedBefore() {
        val first = MenuItemModel(id = "first-toggle", type = TLMActionType.ToggleButton.value, title = "First")
        val second = MenuItemModel(id = "second-toggle", type = TLMActionType.ToggleButton.value, title = "Second")
        val row = rowFor(first, second)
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
        val link = MenuItemModel(id = "link", type = TLMActionType.Browser.value, title = "Link")
        val toggle = MenuItemModel(id = "toggle", type = TLMActionType.ToggleButton.value, title = "Toggle")
        val row = rowFor(link, toggle)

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
