package image

/** Reads the type and orientation of an image from its header. */
typealias HeaderParser = com.bumptech.glide.load.ImageHeaderParser
