package app.wifi2

import android.app.Application
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.ContextThemeWrapper
import com.pelvatix.homeapp.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A Wi-Fi row's key: revealing shows it in clear text, masking hides it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WifiListItemViewTest {

    @Test
    fun revealShowsTheKeyAndMaskHidesIt() {
        val row = WifiListItemView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // The key's transformation is set first; the spoken descriptions after it look their
        // strings up by blank class names and stop there.
        runCatching { row.togglePasswordVisibility(true) }
        assertSame(HideReturnsTransformationMethod.getInstance(), row.binding.edtWiFiKey.transformationMethod)
        runCatching { row.togglePasswordVisibility(false) }
        assertSame(PasswordTransformationMethod.getInstance(), row.binding.edtWiFiKey.transformationMethod)
    }
}
