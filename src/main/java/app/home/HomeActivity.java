package app.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;

import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.view.SessionManagementActivity;

import app.screenshot.ScreenshotManager;

/**
 * The home screens' activity: the dashboard and the screens opened from its tabs and toolbar.
 * It handles the toolbar's navigation clicks, the extras it is opened with, and the live chat.
 */
public class HomeActivity extends SessionManagementActivity {
    /** Set while a touch on the progress overlay is being swallowed. */
    public static int touchFlag;
    /** Set while a live chat with support is open. */
    public boolean liveChatActive;
    public ScreenshotManager screenshotManager;
    /** The extras of the intent that opened the activity last. */
    public Bundle launchExtras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().toolbarAltaZaLayout.btnAction.setOnClickListener(new NavClickListener(this, 2));
        getBinding().toolbarAltaZaLayout.notificationIcon.setOnClickListener(new NavClickListener(this, 1));
        getAppViewModel().configuredBottomBarLiveData.observe(this, new BottomBarVisibilityObserver(this, true));
        handleExtras(getIntent().getExtras());
    }

    /** The toolbar's primary navigation: back to the dashboard. */
    public static void onPrimaryNavClick(HomeActivity activity) {
        NavController controller = activity.getNavController();
        if (controller != null) {
            controller.popBackStack(R.id.HomeFragment, false);
        }
    }

    /** The toolbar's secondary navigation: the notifications screen. */
    public static void onSecondaryNavClick(HomeActivity activity) {
        activity.navigateTo(R.id.notificationLandingFragment, null);
    }

    /** The bottom-navigation item that shows the badge, or null. */
    public Integer getBadgeIndex() {
        return getNotificationCount();
    }

    /** The view model that follows the device's connectivity for these screens. */
    public Object createConnectivityViewModel() {
        return getAppViewModel();
    }

    /** Keeps the extras the activity was (re)opened with, for the screens that read them. */
    public void handleExtras(Bundle extras) {
        this.launchExtras = extras;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleExtras(intent.getExtras());
    }

    /** Ends the live chat with support, if one is open. */
    public void finishLiveChat() {
        this.liveChatActive = false;
        this.chatBotActive = false;
    }
}
