package app.parentalcontrols.ui;

/**
 * An action chosen on the device group photo sheet. The actions are the instances held by
 * {@link PhotoUploadBottomSheetActions}, told apart by identity.
 */
public abstract class PhotoUploadBottomSheetAction {
}
