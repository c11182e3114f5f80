/*
 * Provides a circular card that hosts one inflated image view and loads a remote image into it
 * with Coil, showing a shimmer placeholder meanwhile. The init block builds the shimmer once,
 * inflates the layout and wraps the image view in a TypedContainerBinding. loadImage builds a
 * fresh request on each call, using a memory-cache key made from the URL and a second string, and
 * attaches an AntennaListener. onMeasure keeps the card round by resetting the corner radius after
 * every measure.
 */
package com.pelvatix.homeapp.parentalcontrols

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.binding.TypedContainerBinding
import imageloader.AntennaListener
import app.imageloader.ImageLoaderConfig
import com.google.android.material.card.MaterialCardView
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils
import com.facebook.shimmer.ShimmerDrawable
import coil.request.ImageRequest.Builder as h_2
import coil.target.ImageViewTarget as b_2
import kotlin.math.max

class DeviceGroupImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialCardView(context, attrs, 0) {

    val binding: TypedContainerBinding
    val drawable: ShimmerDrawable

    init {
        // Created once and reused as the placeholder for every loadImage call.
        drawable = AppUtils.createShimmerDrawable(context) as ShimmerDrawable
        // attachToRoot is false, so the layout root is returned and added explicitly on the next
        // line.
        val root: View? = LayoutInflater.from(context).inflate(R.layout.layout_device_group_imageview, this, false)
        addView(root)
        if (root == null) {
            throw NullPointerException("rootView")
        }
        val imageView = root as AppCompatImageView
        binding = TypedContainerBinding(imageView, imageView, 4)
        this.elevation = 0f
    }

    fun loadImage(urlAndTime: Pair<String, String?>) {
        ImageLoaderConfig.logger.debug("Loading image - $urlAndTime")

        // The query is dropped and all whitespace is stripped from the second value:
        // ("a/b.png?t=1", " 10 5 ") gives "a/b.png:105", and a null second gives "a/b.png:null".
        val imgKey = urlAndTime.first.substringBefore("?").plus(
            ":" + urlAndTime.second?.trim()?.filter { !it.isWhitespace() }?.toString()
        )
        ImageLoaderConfig.logger.debug("cache key - $imgKey")
        if (imgKey.isEmpty()) return

        val imageContainer = binding.layout as AppCompatImageView

        val imageLoader = ImageLoaderConfig.createImageLoader(context)
        val requestBuilder = h_2(imageContainer.context)
        // The full URL, query included, is fetched, while the cache key omits the query. URLs
        // differing only in query therefore share a cache entry when their second values match.
        requestBuilder.data(urlAndTime.first)
        requestBuilder.target(b_2(imageContainer))
        requestBuilder.memoryCacheKey(imgKey)
        requestBuilder.placeholder(drawable)
        requestBuilder.listener(AntennaListener(urlAndTime, this))

        imageLoader.enqueue(requestBuilder.build())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // make the image contour a circle
        val radius = max(measuredWidth, measuredHeight) / 2f
        shapeAppearanceModel = shapeAppearanceModel.withCornerSize(radius)
    }
}
