package app.parentalcontrols.ui

/**
 * The actions of the device group photo sheet. Each is its own instance, so an action is told
 * apart from the others by identity.
 */
object PhotoUploadBottomSheetActions {
    @JvmField val TakePhoto: PhotoUploadBottomSheetAction = ParentalControlStateInstance()
    @JvmField val ChooseFromLibrary: PhotoUploadBottomSheetAction = ParentalControlStateInstance()
    @JvmField val LIBRARY: PhotoUploadBottomSheetAction = ChooseFromLibrary
    @JvmField val RemovePhoto: PhotoUploadBottomSheetAction = ParentalControlStateInstance()
    @JvmField val RemovePhotoConfirm: PhotoUploadBottomSheetAction = ParentalControlStateInstance()
    @JvmField val RemovePhotoCancel: PhotoUploadBottomSheetAction = ParentalControlStateInstance()
    @JvmField val Cancel: PhotoUploadBottomSheetAction = ParentalControlStateInstance()
    @JvmField val Dismiss: PhotoUploadBottomSheetAction = ParentalControlStateInstance()
}
