package decoding

import android.graphics.ImageDecoder
import image.DecodeOptions

/**
 * Set up the decoding of an image once its header is read: the image is decoded in software
 * memory, and at [width] x [height] when both are given (0 or less keeps its own size).
 */
class HeaderDecodedListener(
    private val width: Int,
    private val height: Int,
    private val options: DecodeOptions,
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height)
        }
    }
}
