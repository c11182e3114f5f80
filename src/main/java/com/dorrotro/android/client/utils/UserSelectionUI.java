package com.dorrotro.android.client.utils;

/** The UI in which the user picks one of several accounts; UserSelectionUIFactory makes it. */
public interface UserSelectionUI {
}
