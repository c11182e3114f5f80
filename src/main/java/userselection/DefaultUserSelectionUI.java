package userselection;

import com.dorrotro.android.client.utils.UserSelectionUI;

/** The user selection UI used unless the app sets its own factory. */
public class DefaultUserSelectionUI implements UserSelectionUI {
}
