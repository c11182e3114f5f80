package com.cybemex.dione

/**
 * The setup flow, as the session's "flow" value names it (matched ignoring case); any other
 * value is UNKNOWN.
 */
enum class FlowType(val code: String) {
    NEW_INSTALL("newInstall"),
    RESUME_SETUP("resumeSetup"),
    REPOSITION("reposition"),
    UNKNOWN(""),
}
