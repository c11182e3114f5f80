package app.pool

/** The pool the byte buffers of image decoding are borrowed from. */
typealias ByteArrayRecycler = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
