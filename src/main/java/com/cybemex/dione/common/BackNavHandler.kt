package com.cybemex.dione.common

/** Something that may consume a back press. */
interface BackNavHandler {
    /** Handles the back press; true when it was consumed, false to let the host go back. */
    fun onBackPressed(): Boolean
}
