/*
 * Listens to a video tip dialog's player. Playback state sets the thumbnail group and
 * keep-screen-on flag, and the moment playback starts it adds the selected tip's video URL to a
 * viewed-tips string set in SharedPreferences. That preferences object is reached by reflection: a
 * class name, a parameter type and a method name are all built at runtime by the seed and decoder
 * helpers, then the method is called on the fragment's context.
 */
package app.dashboard.callbacks

import android.content.SharedPreferences
import com.pelvatix.homeapp.databinding.FragmentDialogVideoTipBinding
import app.home.HomeViewModel
import bootstrap.BaseSeed
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.DualKeyDecoder
import bootstrap.KeyedDecoder
import bootstrap.MaskSeed
import bootstrap.OffsetSeed
import bootstrap.ShiftSeed
import bootstrap.TextDecoder
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.app.dashboard.fragments.VideoTipDialogFragment
import com.pelvatix.homeapp.common.utils.VideoTipPrefs
import com.pelvatix.vz_common_mw_lib.home.models.DiscoverVideoTipItem
import java.lang.reflect.InvocationTargetException
import java.util.HashSet
import androidx.media3.common.Player

class VideoTipPlayerListener(
    val binding: FragmentDialogVideoTipBinding,
    val fragment: VideoTipDialogFragment
):Player.Listener{


    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only STATE_ENDED turns keep-screen-on off; idle, buffering and ready all keep the screen
        // on.
        if (playbackState == Player.STATE_ENDED) {
            ea_2.T(binding.groupThumbnail)
            fragment.setKeepScreenOn(false)
        } else {
            ea_2.z(binding.groupThumbnail)
            fragment.setKeepScreenOn(true)
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            // Video has started playing, mark it as viewed
            val videoTip = (fragment.viewModel.value as HomeViewModel).selectedVideoTip.currentValue() as DiscoverVideoTipItem?

            videoTip?.let {
                val context = fragment.requireContext()
                val decodedName = TextDecoder.decode("", (BaseSeed.value() xor 0x6b7b).toShort())
                val shift = (ShiftSeed.value() xor 0x5dcf).toShort()
                // The array is sized from the source string, so count can never run past it.
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var count = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val step = CodecStep.of(ch)
                    // Each code depends on its position: shift plus the index plus the step's
                    // decoded value, re-encoded by the same step.
                    codes[count] = step.encode(shift + count + step.decode(ch))
                    count++
                }
                val targetClass = Class.forName(String(codes, 0, count))
                val parameterTypes = arrayOf<Class<*>?>(
                    Class.forName(KeyedDecoder.decode("", (MaskSeed.value() xor 0x28e7).toShort())),
                    Int::class.javaPrimitiveType)
                // The decoded name and 0 match the two parameter types just built, a class
                // resolved by name and primitive int.
                val args = arrayOf<Any>(decodedName, 0)
                val method = targetClass.getMethod(DualKeyDecoder.decode("",
                    (OffsetSeed.value() xor 0xffffb7d4.toInt()).toShort(),
                    (OffsetSeed.value() xor 0xffffb267.toInt()).toShort()), *parameterTypes)
                method.isAccessible = true

                val result = try {
                    method.invoke(context, *args)
                } catch (e: InvocationTargetException) {
                    // Unwraps the reflective wrapper so the caller sees the exception the invoked
                    // method actually threw.
                    throw e.cause!!
                }
                val sharedPref = result as SharedPreferences

                val viewedVideos = VideoTipPrefs.viewedTipsKey()
                val videoUrl = it.videoUrl

                // A fresh set is built instead of changing the returned one, since Android's
                // getStringSet result must not be modified. Because it is a set, replaying the
                // same video leaves one entry.
                val existingSet = sharedPref.getStringSet(viewedVideos, HashSet<String>())
                val updatedSet = HashSet<String>()
                updatedSet.add(videoUrl)
                existingSet?.let {
                    updatedSet.addAll(existingSet)
                }
                with(sharedPref.edit()) {
                    putStringSet(viewedVideos, updatedSet)
                    // apply writes in the background without blocking playback callbacks.
                    apply()
                }
            }
        }
    }


}
