package pool

/** The pool byte buffers are borrowed from. */
typealias ByteArrayPool = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
