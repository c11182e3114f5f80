package com.cybemex.dione

/**
 * The service plan the setup runs for, as the session's "plan" value names it (matched ignoring
 * case); any other value is UNKNOWN.
 */
enum class PlanType(val code: String) {
    TELVILIA("telviLia"),
    UNKNOWN(""),
}
