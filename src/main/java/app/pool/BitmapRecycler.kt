package app.pool

/** The pool decoded bitmaps are returned to. */
typealias BitmapRecycler = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
