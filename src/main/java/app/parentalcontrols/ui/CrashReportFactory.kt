/*
 * Acts as a three-argument function whose result depends on kind: kind 0 returns Unit, and any
 * other kind builds a CrashRecord.
 */
package app.parentalcontrols.ui

import storage.CrashRecord

class CrashReportFactory(private val kind: Int) : (Any?, Any?, Any?) -> Any {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        when (kind) {
            0 -> {
                // Device assignment callback that ignores its arguments
                return Unit
            }
            else -> {
                // Arguments arrive as time, data, type, but CrashRecord takes them as data, type,
                // time; a wrong type throws ClassCastException.
                val time = first as Long
                val crashData = second as String
                val apkType = third as String
                return CrashRecord(crashData, apkType, time)
            }
        }
    }

}
