package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

// Comparator class to compare two files based on epoch time
class BackUpEpochComparator : java.util.Comparator<FormattedBackUpFileInfo> {
    /**
     * Ascending order: the smaller epochTime sorts first, and equal times compare as 0.
     */
    override fun compare(o: FormattedBackUpFileInfo, o1: FormattedBackUpFileInfo): Int {
        return compareValues(o.epochTime, o1.epochTime)
    }
}
