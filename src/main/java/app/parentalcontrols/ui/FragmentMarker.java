/*
 * Empty marker type; HiltSwitchDevicesBottomSheet casts its component to it.
 */
package app.parentalcontrols.ui;

public interface FragmentMarker {}
