package app.imageloader

import app.support.k_2
import android.content.Context
import coil.request.CachePolicy
import logging.TaggedLogger
import logsupport.LoggerFactory
import coil.ImageLoader.Builder as h_2
import coil.ImageLoader as p_2
import w8.b_2

object ImageLoaderConfig {

    val logger: TaggedLogger = LoggerFactory.create("ImageLoader", "tag", "ImageLoader")

    /**
     * Each call builds a fresh builder from the given context.
     */
    fun createImageLoader(context: Context): p_2 {
        val builder = h_2(context)
        val policy = CachePolicy.ENABLED
        // Two cache policies of the default request options are switched to ENABLED
        builder.b = b_2.a(b_2.a(builder.b, policy, null, 24575), null, policy, 16383)
        // builder.d is passed through k_2.a twice, the first result feeding the second call.
        builder.d = k_2.a(k_2.a(builder.d, 27), 30)
        return builder.a()
    }
}
