package app.binding;

import android.view.View;

/**
 * The home screen's binding as the Wi-Fi backup (TelviLia) card callbacks read it: the same views
 * of fragment_home that {@link DashboardBinding} holds, under the names those callbacks use.
 */
public interface FragmentHomeBinding extends androidx.viewbinding.ViewBinding {
    /** The Wi-Fi backup setup card (wifi_backup_setup_card_container). */
    View getCvTelviLiaSetup();

    /** The session card (telviLiaSessionCard). */
    ProgressViews getWidgetLayout();

    /** The session timer's animation (progressBarAnimation). */
    View getFlTimerCard();

    /** The session card, read for its root. */
    ProgressViews getTelviLiaCardView();
}
