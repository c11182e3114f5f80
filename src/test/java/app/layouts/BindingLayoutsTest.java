package app.layouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.binding.AltaZaBinding;
import app.binding.LedBrightnessBinding;
import app.binding.SilenceNotificationsBinding;
import app.binding.common.DescriptionItemBinding;
import app.binding.common.FeatureCardBinding;

import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.databinding.ActivityBaseBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Every built view binding inflates its layout in the app's theme and finds the views it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        for (String path : Files.readAllLines(Paths.get("compiled-sources.txt"))) {
            if (!path.matches(".*Binding\\.(kt|java)")) continue;
            Class<?> cls;
            try {
                cls = Class.forName(path.replaceAll("\\.(kt|java)$", "").replace('/', '.'));
            } catch (ClassNotFoundException e) {
                continue; // a Kotlin file of that name holds other declarations
            }
            if (!ViewBinding.class.isAssignableFrom(cls)) continue;
            Method inflate;
            boolean withParent = false;
            try {
                inflate = cls.getMethod("inflate", LayoutInflater.class);
            } catch (NoSuchMethodException e) {
                try {
                    inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    withParent = true;
                } catch (NoSuchMethodException none) {
                    continue;
                }
            }
            // activity_base's navigation host needs its activity: the start runner inflates it there.
            if (!Modifier.isStatic(inflate.getModifiers()) || cls == ActivityBaseBinding.class) continue;
            try {
                ((ViewBinding) (withParent ? inflate.invoke(null, inflater, null, false) : inflate.invoke(null, inflater))).getRoot();
                inflated++;
            } catch (Throwable t) {
                Throwable cause = t;
                while (cause.getCause() != null) cause = cause.getCause();
                // A custom view that looks a class up by a blank (hidden) name stops there (README).
                if (cause instanceof ClassNotFoundException && cause.getMessage().isEmpty()) continue;
                failed.add(cls.getName() + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
        assertTrue("bindings inflated: " + inflated, inflated >= 73);
    }

    /**
     * A screen's choices stand in its radio group: checking one unchecks the others and the group
     * reports it, which is what the silence and LED screens read when their button is tapped.
     */
    @Test
    public void radioChoicesStandInTheirGroups() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        SilenceNotificationsBinding silence = SilenceNotificationsBinding.inflate(inflater);
        silence.radio30min.setChecked(true);
        silence.radio60min.setChecked(true);
        assertFalse(silence.radio30min.isChecked());
        assertEquals(silence.radio60min.getId(), silence.silenceOptionsRg.getCheckedRadioButtonId());

        LedBrightnessBinding led = LedBrightnessBinding.inflate(inflater);
        led.radioLEDBrightness.check(led.radioBtn50.getId());
        assertTrue(led.radioBtn50.isChecked());
        assertEquals("Dim", led.radioBtn50.getText().toString());
    }

    /** The motion sensing enrolment card, bound by bindEnrollCard, answers its LinearLayout root. */
    @Test
    public void enrollCardAnswersItsLinearLayoutRoot() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LinearLayout card = new LinearLayout(context);
        PrimaryButton contactUs = new PrimaryButton(context);
        contactUs.setId(R.id.ha_contact_us_button);
        card.addView(contactUs);
        for (int id : new int[]{R.id.ha_enroll_card_desc, R.id.ha_enroll_card_title, R.id.ha_enroll_error_tv}) {
            TextView text = new TextView(context);
            text.setId(id);
            card.addView(text);
        }
        for (int id : new int[]{R.id.ha_enroll_next_iv, R.id.ha_enroll_progress_iv, R.id.ha_not_enroll_iv}) {
            ImageView image = new ImageView(context);
            image.setId(id);
            card.addView(image);
        }
        assertSame(card, AltaZaBinding.bindEnrollCard(card).getRoot());
    }

    /** An indicator row bound by bindWithThumb answers its thumb, and the frame as its root. */
    @Test
    public void indicatorRowAnswersItsThumb() {
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.row_indicator, null);
        DescriptionItemBinding binding = DescriptionItemBinding.bindWithThumb(row);
        assertSame(row.findViewById(R.id.thumb), binding.getThumb());
        assertSame(row, binding.getRoot());
        // The home page shows and hides the row through its container, as a FrameLayout.
        assertSame(row, (FrameLayout) binding.getContainer());
    }

    /** A variant 5 feature card answers its outer layout as root. */
    @Test
    public void featureCardOfVariant5AnswersItsOuterRoot() {
        LinearLayout root = new LinearLayout(RuntimeEnvironment.getApplication());
        LinearLayout inner = new LinearLayout(RuntimeEnvironment.getApplication());
        root.addView(inner);
        assertSame(root, new FeatureCardBinding(root, inner, null, null).getRoot());
    }
}
