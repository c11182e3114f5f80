package com.pelvatix.homeapp.common.utils

/** Constants shared by the app's screens. */
object Constants {
    /** The URI scheme of phone links, as in "tel:555". */
    const val call: String = "tel"

    /**
     * The page that draws the network map. The page is not part of the sources: this is where
     * the app looks for it, as a local asset.
     */
    const val ROUTER_DETAILS_URL: String = "file:///android_asset/network_graph/index.html"

    /**
     * The script run on the network map page once it has loaded; %s is the router topology as
     * JSON, its double quotes escaped.
     */
    const val JS_TO_INJECT: String = "window.routerDetails = JSON.parse(\"%s\");"

    /**
     * The access a parental control group gives its devices. [value] (also [code]) is the access
     * type code the parental control service uses; the codes are this project's own.
     */
    enum class AccessType(val value: Int) {
        PC_ACCESS_TYPE_ALLOW_ALL(0),
        PC_ACCESS_TYPE_BLOCK_ALL(1);

        val code: Int
            get() = value

        /** The code as text. */
        fun customToString(): String = value.toString()
    }
}
