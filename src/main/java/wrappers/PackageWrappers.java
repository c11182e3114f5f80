package wrappers;

import android.content.Context;

import packages.PackageAccess;

/** Gives the package access of a context. */
public final class PackageWrappers {
    private PackageWrappers() {
    }

    public static PackageAccess of(Context context) {
        return new PackageAccess(context);
    }
}
