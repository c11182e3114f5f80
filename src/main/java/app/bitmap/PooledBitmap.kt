package app.bitmap

/** A bitmap resource that goes back to its pool when released. */
typealias PooledBitmap = com.bumptech.glide.load.resource.bitmap.BitmapResource
