package app.bitmap

/** A buffered stream whose buffer is borrowed from a pool and given back on release. */
typealias RecyclableStream = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
