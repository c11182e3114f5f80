/*
 * Suspend callable that saves the given crash metadata to the crash log, stamped with the current
 * wall-clock time in milliseconds.
 */
package com.pelvatix.homeapp.common.utils

import com.pelvatix.vz_common_mw_lib.crshlytics.models.CrashMetadata
import crashlog.CrashLogSaver
import java.util.Calendar

internal class CrashMetadataSubmitLambda(private val metadata: CrashMetadata) {
        suspend operator fun invoke() {
            CrashLogSaver.saveCrashLog(metadata, Calendar.getInstance().getTimeInMillis(), false)
        }
    }
