package bundles

import android.os.Bundle

/** Reading navigation arguments from a bundle. */
object CrspMerge {

    /**
     * Whether [bundle] (named [bundleName] in messages) holds [key]; its class loader is first set
     * to that of [argsClass] so parcelable arguments can be read.
     */
    @JvmStatic
    fun containsBundleKey(bundle: Bundle, bundleName: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
