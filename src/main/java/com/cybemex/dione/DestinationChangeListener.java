/*
 * Redeclares the single NavController destination-change callback; implementers receive the
 * controller, the new destination and a possibly null Bundle.
 */
package com.cybemex.dione;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public interface DestinationChangeListener extends NavController.OnDestinationChangedListener {
    @Override
    void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
}
