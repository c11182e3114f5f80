package imaging

/** A buffered image stream whose buffer is borrowed from a pool and given back on release. */
typealias BufferedImageStream = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
