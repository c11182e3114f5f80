/*
 * Six distinct shared instances are created once when the class loads. Each is a separate object,
 * so callers can tell them apart with == even though none declares fields of its own.
 */
package app.parentalcontrols.ui;

public final class ParentalControlStateInstance extends PhotoUploadBottomSheetAction {

    public static final ParentalControlStateInstance defaultState = new ParentalControlStateInstance();
    public static final ParentalControlStateInstance enabledState = new ParentalControlStateInstance();
    public static final ParentalControlStateInstance disabledState = new ParentalControlStateInstance();

    public static final ParentalControlStateInstance pausedState = new ParentalControlStateInstance();
    public static final ParentalControlStateInstance unpausedState = new ParentalControlStateInstance();

    public static final ParentalControlStateInstance scheduledState = new ParentalControlStateInstance();
}
