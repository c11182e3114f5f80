/*
 * Builds the bug-report screen and gathers the images that go with the report. The images live in
 * ReportBugViewModel.selectedImages, and two paths add to it: a screenshot saved in preferences as
 * a Base64 string, written out as a JPEG when the view is bound, and images the user picks through
 * pickImageLauncher. Both paths then rebuild the image list adapter over that same list.
 * bindContent sets the host BaseActivity's reportBugActive flag and onDestroyView clears it, so
 * the flag is true only while this view exists. Any result posted to submitResultView pops the
 * screen off the back stack.
 */
package com.pelvatix.homeapp.app.dashboard.fragments

import android.graphics.BitmapFactory
import android.net.Uri
import android.text.method.ScrollingMovementMethod
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import lorvolia.FieldTextWatcher
import app.analytics.CheckedChangeHandler
import app.binding.ReportBugBinding
import app.dashboard.callbacks.ReportBugClickListener
import app.dashboard.callbacks.ReportBugHiltBase
import com.pelvatix.homeapp.common.utils.AppPreferences
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia as PickImageContract
import dagger.hilt.android.AndroidEntryPoint
import app.home.BaseActivity
import app.home.OnTouchHandler
import app.home2.ReportBugViewModel
import app.onboarding.MixedListAdapter
import java.io.File

@AndroidEntryPoint
class ReportBugFragment : ReportBugHiltBase<ReportBugBinding>() {

    /**
     * Registered in a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires; a null uri means the user picked nothing, and then
     * nothing changes.
     */
    val pickImageLauncher = registerForActivityResult(
        PickImageContract()
    ) {  uri->
        uri?.let { selectedUri ->
            getViewModel().handleSelectedImage(selectedUri)
            // After each pick a new adapter is built over the same selectedImages list instead of
            // notifying the old one.
            imageAdapter = MixedListAdapter(1,getViewModel().selectedImages)
            childBinding?.imageList?.adapter = imageAdapter
        }
    }
    /**
     * Writes the bitmap as a JPEG at quality 100 into the view model's compressedDir and returns a
     * FileProvider content Uri for it; getUriForFile throws IllegalArgumentException if that
     * directory is outside the provider's declared paths.
     */
    fun saveBitmapToUri(bitmap: android.graphics.Bitmap): Uri {
        val file = File(getViewModel().compressedDir, "${System.currentTimeMillis()}.jpg")
        // use closes the stream even when compress throws.
        file.outputStream().use { output ->
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, output)
        }
        return FileProvider.getUriForFile(requireContext(), "com.pelvatix.homeapp.provider", file)
    }


     /**
      * Public and replaced each time the image list changes, rather than updated in place.
      */
     var imageAdapter: MixedListAdapter?=null
    /**
     * Holds the Base64 screenshot string read from preferences.
     */
    private var screenShotImage: String? = null
    /**
     * The JvmName rename stops this property's generated getter from clashing with the explicit
     * getViewModel() on the JVM.
     */
    @get:JvmName("viewModelValue")
    private val viewModel: ReportBugViewModel by viewModels()

    override fun getBindingInitializer(): (LayoutInflater) -> ReportBugBinding = ReportBugBinding::inflate

    override fun getScreenName(): ScreenName {
        return ScreenName.ReportABug
    }

    override fun getPageState(): Any {
        return viewModel
    }

    override fun bindContent(binding: ReportBugBinding) {
        hideProgress()
        withBinding { }

        // Mark the report-bug screen as active
        (activity as BaseActivity).reportBugActive = true
        // An absent or empty stored screenshot skips the whole decode block.
        screenShotImage = AppPreferences.getPreferences().getString("screen_shot_image")
        if (!screenShotImage.isNullOrEmpty()) {
            try {
                // Base64.decode throws IllegalArgumentException on malformed input, and
                // decodeByteArray returns null for bytes it cannot read as an image, hence the
                // null check below.
                val decodedBytes = Base64.decode(screenShotImage, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                if (bitmap!= null) {
                    val uri = saveBitmapToUri(bitmap)
                    if (uri != null) {
                        getViewModel().selectedImages.add(uri)
                        imageAdapter = MixedListAdapter(1,getViewModel().selectedImages)
                        binding?.imageList?.adapter = imageAdapter
                    }
                }
            } catch (e: Exception) {
                // Any failure in decoding, writing the file or building the Uri is only logged,
                // and the screen carries on without the screenshot.
                logger.info("ReportBugFragment:: getImageUri failed for screen shot")
            }finally {
                // The stored screenshot is used only once
                AppPreferences.saveScreenShot("")
            }
        }

        // The observer is tied to the view lifecycle and stops when the view is destroyed. Any
        // submit result leaves the screen.
        getViewModel().submitResultView.observe(viewLifecycleOwner) {
            popBackStack()
        }
        // Enable scrolling by applying movement method and handling touch events
        binding.commentEditText.setMovementMethod(ScrollingMovementMethod())
        binding.commentEditText.setOnTouchListener(OnTouchHandler(2))
        binding.commentEditText.addTextChangedListener(FieldTextWatcher(2, binding))
        // Submit is enabled for a comment of 20 to 999 characters, as the text watcher does.
        val onFocusFactory = View.OnFocusChangeListener { _, _ ->
            binding.submitButton.isEnabled = binding.commentEditText.length() in 20..999
        }
        // This runs both when focus is gained and when it is lost, and it checks the current
        // length; for example, 19 characters leaves submit disabled and 20 enables it.
        binding.commentEditText.onFocusChangeListener = onFocusFactory

        binding.addImageButton.setOnClickListener(ReportBugClickListener(this, 0))
        binding.submitButton.setOnClickListener(ReportBugClickListener(this, 1))

        binding.cancelButton.setOnClickListener(ReportBugClickListener(this, 2))
        // The switch is set from the stored preference before its listener is attached, so this
        // initial assignment does not trigger CheckedChangeHandler.
        val isEnabled = AppPreferences.isShakeListenerEnabled()
        binding.toggleSwitch.isChecked = isEnabled

        binding.toggleSwitch.setOnCheckedChangeListener(CheckedChangeHandler(3, binding, this))


    }

    /**
     * Gives the launcher lambda and outside callers access to the private delegated view model.
     */
    fun getViewModel(): ReportBugViewModel {
        return viewModel
    }

    /**
     * Clears the flag that bindContent set, before the base class tears the view down.
     */
    override fun onDestroyView() {
        (activity as BaseActivity).reportBugActive = false
        super.onDestroyView()

    }

    /**
     * Returns null when there is no binding.
     */
    override fun createView(inflater: LayoutInflater, binding: ReportBugBinding?): View? {
        return binding?.rootView
    }

    override fun isNotEulaScreen(): Boolean =
            false
}
