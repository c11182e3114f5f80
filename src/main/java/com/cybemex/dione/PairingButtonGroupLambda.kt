/*
 * Draws one Yes button in a row and gives the button the permission-request click, built from the
 * flag, launcher and permission strings passed in.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import kotlin.jvm.internal.Ref

class PairingButtonGroupLambda(
  private val surface: Surface,
  private val flag: Ref.BooleanRef,
  private val action: androidx.activity.result.ActivityResultLauncher<Array<String>>,
  private val items: Array<String>
) {

  @Composable
  operator fun invoke(
    scope: androidx.compose.foundation.layout.RowScope
  ) {
        VDSButton(
            label = "Yes",
            onClick = PermissionRequestClick(flag, action, items),
            modifier = androidx.compose.foundation.layout.o1_2.a(scope, Modifier, 1.0f),
            surface = surface
        )

  }
}
