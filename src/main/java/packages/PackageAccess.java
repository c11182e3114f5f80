/*
 * Wraps a context so package information is read through its PackageManager.
 */
package packages;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Reads package information through the package manager of {@code context}. */
public final class PackageAccess {
    public final Context context;

    public PackageAccess(Context context) {
        this.context = context;
    }

    /**
     * Takes flags first and swaps them into the platform's order; a package not installed throws
     * NameNotFoundException.
     */
    public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
