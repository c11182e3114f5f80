/*
 * Passes the given content to ThemeHost, which draws it inside the theme.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable

@Suppress("UNCHECKED_CAST")
@Composable
fun ThemedContentWrapper(content: lambdas.ActionLambda) {
    ThemeHost(content)
}
