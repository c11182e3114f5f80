package source

import java.io.IOException

/** Told about the loads of a media source's periods. */
interface SourceEventListener {
    fun notifyLoadStarted(windowIndex: Int, periodId: PeriodKey?, loadInfo: LoadInfo, mediaData: MediaData)

    fun notifyLoaded(windowIndex: Int, periodId: PeriodKey?, loadInfo: LoadInfo, mediaData: MediaData)

    fun notifyLoadCanceled(windowIndex: Int, periodId: PeriodKey?, loadInfo: LoadInfo, mediaData: MediaData)

    fun notifyError(
        windowIndex: Int,
        periodId: PeriodKey?,
        loadInfo: LoadInfo,
        mediaData: MediaData,
        error: IOException,
        flag: Boolean,
    )

    /** The format of the media of a period changed. */
    fun notifyProgress(windowIndex: Int, periodId: PeriodKey?, mediaData: MediaData)
}
