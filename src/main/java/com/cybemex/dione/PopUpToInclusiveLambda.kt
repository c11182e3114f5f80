/*
 * Configures a pop-up-to step so the target destination itself is also removed.
 */
package com.cybemex.dione

import androidx.navigation.PopUpToBuilder as e1_2

public object PopUpToInclusiveLambda : Function1<e1_2, Unit> {
  override fun invoke(popUpTo: e1_2) {
    popUpTo.inclusive = true
  }
}
