package picker

/** Receives the images picked by the photo picker. */
interface PickerResultListener {
    fun onResult(selectedImages: Any?)
}
