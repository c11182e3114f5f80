package com.pelvatix.homeapp.common.utils

/** This time stamp of the router's API, formatted for display (see [DateTimeUtils.formatStamp]). */
fun String.formatStamp(): String = DateTimeUtils.formatStamp(this)
