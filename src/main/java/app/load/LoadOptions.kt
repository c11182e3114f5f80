package app.load

/** The options a resource is loaded and encoded with. */
typealias LoadOptions = com.bumptech.glide.load.Options
