/*
 * Builds intents that open the dashboard activity with a deep link for app shortcuts, and logs
 * each intent's extras at debug level.
 */
package app.common;

import android.content.Context;
import android.content.Intent;

import logging.AppLogger;
import app.dashboard.util.CommonUtils;

import com.pelvatix.homeapp.app.dashboard.DashboardActivity;

public abstract class AppShortcutUtils {

    public static final AppLogger logger = CommonUtils.createLogger("AppShortcutsUtils", "name", "AppShortcutsUtils");

    /**
     * The intent is explicit, targeting DashboardActivity, with ACTION_VIEW set. The link travels
     * under the app_deepLink extra key, so the receiving side must read that same key.
     */
    public static Intent createShortcutIntent(Context context, String deepLink) {
        Intent shortcutIntent = new Intent(context, DashboardActivity.class);
        shortcutIntent.setAction(Intent.ACTION_VIEW);
        shortcutIntent.putExtra("app_deepLink", deepLink);
        logger.debug("createIntentForShortcut: " + shortcutIntent.getExtras());
        return shortcutIntent;
    }
}
