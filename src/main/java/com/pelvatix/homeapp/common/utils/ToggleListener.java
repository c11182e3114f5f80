/*
 * Callback that receives the new on or off state of a toggle.
 */
package com.pelvatix.homeapp.common.utils;

public interface ToggleListener {

    void onToggle(boolean on);
}
