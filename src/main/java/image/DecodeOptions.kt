package image

/** The options an image is decoded with. */
typealias DecodeOptions = com.bumptech.glide.load.Options
