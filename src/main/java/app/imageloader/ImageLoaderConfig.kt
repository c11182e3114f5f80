package app.imageloader

import android.content.Context
import coil.request.CachePolicy
import logging.TaggedLogger
import logsupport.LoggerFactory
import coil.ImageLoader.Builder as h_2
import coil.ImageLoader as p_2

object ImageLoaderConfig {

    val logger: TaggedLogger = LoggerFactory.create("ImageLoader", "tag", "ImageLoader")

    /**
     * Each call builds a fresh builder from the given context.
     */
    fun createImageLoader(context: Context): p_2 {
        val builder = h_2(context)
        val policy = CachePolicy.ENABLED
        // Two cache policies of the default request options are switched to ENABLED
        builder.diskCachePolicy(policy).networkCachePolicy(policy)
        // The cache ignores response cache headers and leaves file dates out of its keys.
        builder.respectCacheHeaders(false).addLastModifiedToFileCacheKey(false)
        return builder.build()
    }
}
