/*
 * Shows a full-screen dialog that plays a video tip with ExoPlayer. The tip comes from
 * videoTipRequest on the activity-scoped HomeViewModel, and each new value loads and prepares its
 * URL in the player. The play button reveals the player view, keeps the screen on and starts
 * playback. Cancel, skip and the end of playback all go through sendVideoUrlAndDismiss, which
 * posts the current tip's URL as a fragment result and then closes the dialog. The player is
 * paused in onPause and released in onDestroy, where the keep-screen-on flag is also cleared.
 */
package com.pelvatix.homeapp.app.dashboard.fragments

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.home.HomeViewModel
import app.actions.LazyConfigSupplier
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import dagger.hilt.android.AndroidEntryPoint
import com.pelvatix.homeapp.databinding.FragmentDialogVideoTipBinding
import com.pelvatix.vz_common_mw_lib.home.models.DiscoverVideoTipItem
import app.dashboard.callbacks.VideoTipDialogHiltBase
import app.analytics.screen.ScreenTracker
import androidx.core.os.bundleOf

@AndroidEntryPoint
class VideoTipDialogFragment : VideoTipDialogHiltBase() {

    companion object {
        private const val KEY_VIDEO_URL = "VideoUrl"
        private const val KEY_VIDEO_TIP_REQUEST = "VideoTipRequest"
        private val sharedComponent: Lazy<Any?> = lazy(LazyConfigSupplier(10))
    }

    /**
     * The player is built on first access, which needs the fragment attached because of
     * requireContext.
     */
    val player: ExoPlayer by lazy {
        ExoPlayer.Builder(requireContext()).build()
    }
    private val binding: FragmentDialogVideoTipBinding? by w9_2.k(this) {
        FragmentDialogVideoTipBinding.inflate(layoutInflater)
    }
    val viewModel: HomeViewModel by activityViewModels()
    private val trackerProvider: Lazy<Any?> = lazy(LazyConfigSupplier(9))
    private val tracker: ScreenTracker = trackerProvider.value as ScreenTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding?.root ?: ea_2.s(this)

    /**
     * The screen flag is cleared before release, so the activity window does not stay awake after
     * the dialog is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        setKeepScreenOn(false)
        player.release()
    }

    override fun onPause() {
        super.onPause()
        // Nothing in this class resumes playback later, so the user has to press play again.
        player.pause()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Window size and background are set here, where the dialog window exists, to make the
        // dialog fill the screen on white.
        dialog?.window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // Each new value replaces the media item and prepares it. A null value or a null URL
        // leaves the player as it is, and the cast requires the value to be a DiscoverVideoTipItem
        // or null.
        viewModel.videoTipRequest.observe(viewLifecycleOwner) { item ->
            (item as DiscoverVideoTipItem?)?.videoURL?.let { url ->
                player.setMediaItem(MediaItem.fromUri(url))
                player.prepare()
            }
        }
        binding?.apply {
            // This hides the play overlay and shows the player view before playback starts.
            playButton.setOnClickListener {
                imageViewPlayCircle.isVisible = false
                playButton.isVisible = false
                playerView.isVisible = true
                setKeepScreenOn(true)
                player.play()
            }
            watchButton.setOnClickListener {

            }
            cancelButton.setOnClickListener {
                sendVideoUrlAndDismiss()
            }
            // The tip URL is shared as plain text through the system chooser, and nothing happens
            // when there is no current tip.
            shareButton.setOnClickListener {
                (viewModel.videoTipRequest.value as DiscoverVideoTipItem?)?.let { item ->
                    val shareIntent = Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, item.videoURL)
                    startActivity(Intent.createChooser(shareIntent, null))
                }
            }
            skipButton.setOnClickListener {
                player.pause()
                sendVideoUrlAndDismiss()
            }
            // Only volume down returns true and is consumed, so every other key, including back,
            // keeps its default handling.
            dialog?.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    // Toggle mute instead of lowering the volume while the video tip is playing
                    player.volume = if (player.volume == 0f) 1f else 0f
                }
                keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
            }
            player.addListener(object : Player.Listener {
                // When playback reaches STATE_ENDED, the dialog closes and reports the URL the
                // same way as cancel and skip.
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) sendVideoUrlAndDismiss()
                }
            })
        }
    }

    /**
     * The flag is set on the hosting activity's window, not on the dialog's, and the calls do
     * nothing once the fragment is detached.
     */
    fun setKeepScreenOn(shouldKeepOn: Boolean) {
        if (shouldKeepOn) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * The result is posted only when a tip is present, but the dialog is dismissed either way, so
     * a parent listening for "VideoTipRequest" may get no result.
     */
    fun sendVideoUrlAndDismiss() {
        (viewModel.videoTipRequest.value as DiscoverVideoTipItem?)?.apply {
            val result = bundleOf(KEY_VIDEO_URL to videoURL)
            parentFragmentManager.setFragmentResult(KEY_VIDEO_TIP_REQUEST, result)
        }
        dismiss()
    }

}
