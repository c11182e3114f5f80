package modules

import android.content.Context
import results.ErrorHolder

/** Chooses between the local and the remote version of a module. */
interface VersionPolicy {
    fun selectModule(context: Context, imageUrl: String, imageInfoResolver: VersionProvider): ErrorHolder
}
