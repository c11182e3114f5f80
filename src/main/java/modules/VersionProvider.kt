package modules

import android.content.Context

/** Tells the versions of a module: the one bundled with the app and the one installed remotely (0 when none). */
interface VersionProvider {
    fun getLocalVersion(context: Context, moduleId: String): Int

    fun getRemoteVersion(context: Context, moduleId: String, forceStaging: Boolean): Int
}
