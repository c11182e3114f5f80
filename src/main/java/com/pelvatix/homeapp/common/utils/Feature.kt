/*
 * Holds configuration keys and an optional developer option key for a feature; the public
 * constructor always uses feature_controls as the parent key.
 */
package com.pelvatix.homeapp.common.utils

data class Feature private constructor(val configKeyParent: String, val configKeyChild: String?, val devOptionKey: String?) {

    constructor(configKeyChild: String?, devOptionKey: String?) : this("feature_controls", configKeyChild, devOptionKey)
}
