package app.media

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/** Points a metadata retriever or an extractor at a media source. */
interface MediaInitializer {
    fun initRetriever(retriever: MediaMetadataRetriever, source: Any?)

    fun initExtractor(extractor: MediaExtractor, source: Any?)
}
