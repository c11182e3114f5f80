/*
 * Content function that shows the string from textProvider.getRoute(), read again at each
 * composition.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class TextContentLambda(private val textProvider: MessageProvider) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        Text(textProvider.getRoute())
    }
}
