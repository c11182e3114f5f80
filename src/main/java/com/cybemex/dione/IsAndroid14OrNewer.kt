package com.cybemex.dione

import android.os.Build

/** Whether the device runs Android 14 (API 34) or newer. */
fun isAndroid14OrNewer(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
