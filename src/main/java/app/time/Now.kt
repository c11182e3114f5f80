package app.time

import java.util.Date

/** The current time. */
fun now(): Date = Date()
