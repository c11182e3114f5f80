/*
 * Decides when an operation starts whether to report a root signal and, when it finishes, adds an
 * extension whose data is "true" or "false" from a lookup for an su file in the PATH directories.
 * The flag set in start is the only state the two calls share, so finish adds nothing unless start
 * on the same instance set it.
 */
package com.dorrotro.android.client.extension;

import android.content.Context;

import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.AppSDKConfig;

import java.io.File;
import java.util.HashMap;

/** Extension that tells whether the device looks rooted: an su binary on the PATH. */
public class JailBreakRiskSignal implements IExtensionProcessor {
    public final Context context;
    public boolean reportPending;

    public JailBreakRiskSignal(Context context) {
        this.context = context;
    }

    @Override
    public void start(IExtensionList extensionList, HashMap<ExtProcParamKey, String> para, ActivityProxy activityProxy) {
        reportPending = false;
        // This is read before the switch but only the requested mode uses it: in that mode the
        // signal goes out only if the incoming request already carries this extension.
        final boolean signalProvided = extensionList.getExtension(ExtensionManager.JAILBREAK_SIGNAL_EXT_ID) != null;

        // The helper returns never for an absent or unknown setting, so every path through the
        // switch leaves the flag defined.
        switch (ExtensionConfigHelper.getConfigExtensionMode(
                context, AppSDKConfig.Key.sendJailBreakRiskSignal.name(), para.get(ExtProcParamKey.EXT_OP_TYPE))) {
            case never:
                break;
            case silently:
            case always:
                reportPending = true;
                break;
            case requested:
                if (signalProvided) reportPending = true;
                break;
        }
    }

    @Override
    public void finish(IExtensionList extensionList, HashMap<ExtProcParamKey, String> para) {
        if (!reportPending) {
            return;
        }

        extensionList.addExtension(ExtensionManager.JAILBREAK_SIGNAL_EXT_ID, String.valueOf(isRooted()), false);
        // Cleared after adding, so a second finish without a new start adds nothing.
        reportPending = false;
    }

    private static boolean isRooted() {
        String path = System.getenv("PATH");
        if (path == null) {
            return false;
        }
        // Each PATH entry is tried in order, and the first directory holding an su file ends the
        // search with true.
        for (String dir : path.split(File.pathSeparator)) {
            if (new File(dir, "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
