package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.pelvatix.homeapp.common.utils.PrimaryButton;

/**
 * The views of the Wi-Fi backup session confirmation sheet: the start/extend button, the cancel link,
 * the header, sub-title and description and the information container.
 */
public final class TelviLiaConfirmationBinding implements androidx.viewbinding.ViewBinding {
    public final View view;
    public final PrimaryButton button;
    public final TextView cancel;
    public final TextView description;
    public final TextView header;
    public final TextView subTitle;
    public final LinearLayout infoContainer;

    public TelviLiaConfirmationBinding(View view, PrimaryButton button, TextView cancel, TextView description, TextView header, TextView subTitle, LinearLayout infoContainer) {
        this.view = view;
        this.button = button;
        this.cancel = cancel;
        this.description = description;
        this.header = header;
        this.subTitle = subTitle;
        this.infoContainer = infoContainer;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
