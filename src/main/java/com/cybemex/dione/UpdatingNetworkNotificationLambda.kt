/*
 * Column-scoped content that shows the fixed message "Updating your network."; the text is stored
 * in an instance field, and the scope argument is not used.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class UpdatingNetworkNotificationLambda : Function3<ColumnScope, Composer, Int, Unit> {
    val message = "Updating your network."

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.runComposable {
        Text(message)
    }
}
