/*
 * A screen that either creates a new device group or edits an existing one, depending on whether
 * the navigation arguments carry a group name. It shares a DeviceListViewModel scoped to the
 * parental-controls graph. The screen writes the name, color code and cropped photo URI into that
 * view model and calls its create or update method when the primary button is pressed. Picked
 * images go through launchCrop into the UCrop activity, whose result lands in viewModel.photoUri.
 * LiveData observers close the screen once the group is saved and show an inline error for a
 * duplicate name, while updateSaveButton gates the button on flags kept by the listeners.
 */
package com.pelvatix.homeapp.parentalcontrols.fragments

import accessibility.AccessibilityHelper
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.DualKeyDecoder
import bootstrap.KeySource
import bootstrap.SecondaryKeySource
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import com.yalantis.ucrop.UCrop
import app.binding.DeviceGroupCreateBinding
import app.parentalcontrol2.DeviceListViewModel
import app.parentalcontrols.ui.DeviceGroupCreateFragmentArgs
import app.parentalcontrols.ui.HiltDeviceGroupCreateFragment
import talkback.ContentDescriptionHelper
import java.io.File
import java.lang.reflect.InvocationTargetException

class DeviceGroupCreateFragment :
    HiltDeviceGroupCreateFragment<DeviceGroupCreateBinding>() {

    /**
     * Scoped to the navigation graph, so every screen in nav_parental_controls gets the same
     * instance and the state written here outlives this fragment.
     */
    val viewModel: DeviceListViewModel by navGraphViewModels(R.id.nav_parental_controls)
    val args: DeviceGroupCreateFragmentArgs by navArgs()
    override fun getScreenName() = ScreenName.DeviceGroupCreateDevice
    override fun getPageState() = viewModel

    private var pendingPhotoUri: Uri? = null
    /**
     * Create mode holds exactly when no groupName argument is passed. It is lazy because the
     * navigation arguments are read only on first use.
     */
    private val isCreateMode by lazy { args.groupName == null }
    /**
     * True once a usable name exists: set by the edit-mode prefill, then recomputed on every text
     * change as "trimmed name is not empty".
     */
    private var initialized: Boolean = false
    /**
     * Tracks only whether the palette color differs from args.colorCode; renames are detected
     * separately in updateSaveButton.
     */
    private var hasChanges = false

    /** Set once the user removed the group's existing photo, so that it is not sent again. */
    var photoRemoved = false

    /**
     * Crop output is JPEG with a free-form frame under a circular dimmed overlay and a black
     * toolbar with white widgets.
     */
    private val cropOptions by lazy {
        UCrop.Options().apply {
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setFreeStyleCropEnabled(true)
            setCircleDimmedLayer(true)
            setShowCropFrame(false)
            setShowCropGrid(false)
            setToolbarColor(Color.BLACK)
            setStatusBarColor(Color.BLACK)
            setToolbarWidgetColor(Color.WHITE)
        }
    }
    /**
     * A null URI, as when the picker is dismissed, does nothing; otherwise the picked image goes
     * straight to cropping.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { launchCrop(it) }
        }

    private var originalGroupName = ""

    /**
     * Only an OK result carrying data is handled; UCrop.getOutput pulls the cropped file's URI out
     * of it and stores it on the view model.
     */
    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val resultUri = UCrop.getOutput(result.data ?: return@registerForActivityResult)
                resultUri?.let { viewModel.photoUri = it }
            }
        }

    /**
     * On success, crops the image at pendingPhotoUri; a false result or a null URI is ignored.
     */
    private val takePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) pendingPhotoUri?.let { launchCrop(it) }
        }

    /**
     * Marks deleteInProgress before refreshing devices for the passed MAC; the refreshState
     * observer in bindContent clears it once the refresh reports true.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deviceMac = args.deviceMac
        viewModel.deleteInProgress.value = true
        CommonUtils.launchInViewModelScope(viewModel) {
            viewModel.refreshDevices(deviceMac)
        }
    }

    override fun getToolbarTitle(): String =
            getString(
            if (isCreateMode) R.string.create_device_group
            else R.string.edit_device_group_details_text
        )
    override fun getBindingInitializer(): (LayoutInflater) -> DeviceGroupCreateBinding = DeviceGroupCreateBinding::inflate

    /**
     * In edit mode, clears photoUri and defaultColor on the shared view model so they do not carry
     * over to the next screen using that instance; create mode keeps them.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if (!isCreateMode) {
            viewModel.photoUri = null
            viewModel.defaultColor = ""

        }
    }

    override fun createView(inflater: LayoutInflater, binding: DeviceGroupCreateBinding?): View? {
        return binding?.root
    }

    /**
     * Gives the heading, description and name label spoken descriptions built from their current
     * text.
     */
    override fun onBindingAttached(binding: DeviceGroupCreateBinding) {
        val heading = binding.createPcHeading
        AccessibilityHelper.announceHeading(heading.text, ",heading", heading)
        val description = binding.createPcDescription
        ContentDescriptionHelper.setDescription(description, description.text.toString())
        val hint = binding.nameLabel
        ContentDescriptionHelper.setDescription(hint, hint.text.toString())
    }

    override fun bindContent(binding: DeviceGroupCreateBinding) {
        with(binding) {
            ea_2.z(tvErrorpcNameCharLimit)
            val defaultBackground =
                ResourcesCompat.getDrawable(resources, R.drawable.rectangle_grey_border_wifi, null)
            groupNameEditText.background = defaultBackground

            // Color.parseColor throws on a null or malformed code, and runCatching then falls back
            // to magenta.
            val selectedColor = runCatching {
                Color.parseColor(args.colorCode)
            }.getOrDefault(resources.getColor(R.color.color_Magenta, null))

            colorPalette.apply {
                setSelectedColor(selectedColor)
                // Drops the alpha byte and formats six uppercase hex digits, e.g. 0xFFFF00FF
                // becomes "#FF00FF". The string comparison with args.colorCode is case-sensitive.
                // The button is refreshed only once a name exists.
                listener = { color ->
                    val colorCode = String.format("#%06X", 0xFFFFFF and color)

                    if (colorCode != args.colorCode) {
                        hasChanges = true
                    } else {
                        hasChanges = false
                    }
                    viewModel.selectedColorCode = colorCode

                    if (initialized) {
                        updateSaveButton(binding)
                    }
                }
            }

            addPhotoBtn.setOnClickListener {
                pickImageLauncher.launch("image/*")
            }

            // Registered with the view's lifecycle owner, so the callback is removed when the view
            // is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                findNavController().popBackStack()
            }

            // An existing photo replaces the initials avatar, and the color palette and its label
            // are handled as well.
            val imageUrl = args.imageUrl
            if (!imageUrl.isNullOrBlank()) {
                addPhotoBtn.setText(getString(R.string.edit_photo))
                ea_2.T(pfpView)
                ea_2.z(avatarImageView)
                pfpView.loadImage(Pair(imageUrl, args.imageAddedAt))
                ea_2.z(colorPalette)
                ea_2.z(selectAColorLabel)
            }

            cancelButton.setOnClickListener {
                findNavController().popBackStack()
            }

            // Clears the flag set in onCreate once the device refresh reports success.
            viewModel.refreshState.observe(viewLifecycleOwner) { isRefreshed ->
                if (isRefreshed == true) {
                    viewModel.deleteInProgress.value = false
                }
            }

            // In the edit-mode prefill, groupId is also set to the original name, so
            // updateSaveButton can detect a rename by comparing groupName with groupId.
            val groupName = args.groupName
            if (groupName != null) {
                groupNameEditText.setText(groupName)
                avatarImageView.text = CommonUtils.getInitials(groupName)
                CommonUtils.setAvatarBackground(
                    avatarImageView, args.colorCode, CommonUtils.dpToPx(4, root.context)
                )
                // A missing color code is stored as an empty string.
                val colorCode = args.colorCode ?: ""
                viewModel.groupName = groupName
                viewModel.groupId = groupName
                viewModel.selectedColorCode = colorCode
                initialized = true
            }

            originalGroupName = groupNameEditText.text.toString()

            groupNameEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                // Stores the trimmed name, e.g. "  Kids " becomes "Kids"; a whitespace-only name
                // sets initialized to false and so disables the button.
                override fun afterTextChanged(s: Editable?) {
                    val newName = s?.toString().orEmpty().trim()
                    initialized = newName.isNotEmpty()
                    viewModel.groupName = newName
                    updateSaveButton(binding)
                }
            })

            if (!isCreateMode) {
                ea_2.z(createPcDescription)
                ea_2.z(cancelButton)
                nextButton.text = getString(R.string.save)
                createPcHeading.setText(R.string.edit_details_for_device_group)
            }

            // The MAC list holds at most the single deviceMac argument and is empty when that
            // argument is null or empty.
            nextButton.setOnClickListener {
                val newName = groupNameEditText.text.toString().trim()
                val uniqueMacList = ArrayList<String>()
                if (!args.deviceMac.isNullOrEmpty()) {
                    uniqueMacList.add(args.deviceMac!!)
                }
                if (isCreateMode) {
                    viewModel.createDeviceGroup(
                        newName,
                        viewModel.selectedColorCode,
                        uniqueMacList
                    )
                } else {
                    // The edit path URL-encodes the trimmed color code, e.g. "#FF00FF" becomes
                    // "%23FF00FF".
                    val encodedColorCode = Uri.encode(viewModel.selectedColorCode.trim())
                    val photoUploadPath = Uri.encode("")
                    viewModel.updateGroup(
                        newName, photoUploadPath, encodedColorCode, args.deviceMac
                    )
                }
            }

            // Only a true value shows the error; false or null leaves the field as it is.
            viewModel.isDuplicateName.observe(viewLifecycleOwner) { isDuplicate ->
                if (isDuplicate == true) {
                    showDuplicateNameError(binding)
                }
            }

            // Leaves the screen once the view model reports a successful create or update.
            viewModel.groupSaved.observe(viewLifecycleOwner) { isSaved ->
                if (isSaved == true) {
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * Shows the duplicate-name message, colors it through a method looked up by reflection, and
     * switches the name field to its error icon and background.
     */
    private fun showDuplicateNameError(binding: DeviceGroupCreateBinding) {
        binding.tvErrorpcNameCharLimit.setText(R.string.error_group_name_duplicate)
        val errorText = binding.tvErrorpcNameCharLimit
        ea_2.T(errorText)
        val context = requireContext()
        // The class and method names for this reflective call are stored encoded
        val targetClass = Class.forName(
            DualKeyDecoder.decode(
                "",
                (SecondaryKeySource.key() xor 0x52c4).toShort(),
                (SecondaryKeySource.key() xor 0x48a0).toShort()
            )
        )
        // The looked-up method takes one primitive int, and it is passed the R.color.orange
        // resource id.
        val parameterTypes = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
        val arguments = arrayOf<Any>(R.color.orange)
        val xorKey = (KeySource.key() xor 0x6399).toShort()
        val stepKey = (KeySource.key() xor 0x4693).toShort()
        // Rebuilds the method name character by character: each character is run through its
        // CodecStep with a key that mixes index times stepKey with xorKey.
        val codePoints = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val current = cursor.next()
            val step = CodecStep.of(current)
            codePoints[index] = step.encode((index * stepKey xor xorKey.toInt()) + step.decode(current))
            index++
        }
        // getMethod finds only public methods declared on targetClass or its supertypes.
        val method = targetClass.getMethod(String(codePoints, 0, index), *parameterTypes)
        // Invoked on the fragment's context; an InvocationTargetException is unwrapped so the
        // invoked method's own exception propagates.
        val color = try {
            method.isAccessible = true
            method.invoke(context, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The result must be an Int, or the cast throws ClassCastException.
        errorText.setTextColor(color as Int)
        val groupNameEditText = binding.groupNameEditText
        groupNameEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error, 0)
        groupNameEditText.background =
            ResourcesCompat.getDrawable(resources, R.drawable.device_group_error_background, null)
        ea_2.T(errorText)
    }

    /**
     * Crops into a file in viewModel.cacheDir named after the current time in milliseconds, with a
     * square aspect and output capped at 330 by 330 pixels.
     */
    private fun launchCrop(uri: Uri) {
        val uCropIntent = UCrop.of(
            uri,

            Uri.fromFile(
                File(viewModel.cacheDir, "${System.currentTimeMillis()}")
            )
        ).withOptions(cropOptions).withAspectRatio(1f, 1f).withMaxResultSize(330, 330)
            .getIntent(requireContext())

        cropLauncher.launch(uCropIntent)
    }

    /**
     * In edit mode, the button needs a non-blank name plus either a changed color or a rename; for
     * example, the original name with the original color leaves it disabled. Create mode needs
     * only a non-blank name.
     */
    private fun updateSaveButton(binding: DeviceGroupCreateBinding) {
        with(binding) {
            if (!isCreateMode) {
                nextButton.isEnabled =
                    initialized && (hasChanges || viewModel.groupName != viewModel.groupId)
            } else {
                nextButton.isEnabled = initialized
            }
        }
    }
}
