/*
 * Declares no members; the edit-device fragment base casts its generated component to it.
 */
package app.binding2;

public interface SettingsEditDeviceComponent {

}
