package com.cybemex.dione

import androidx.compose.runtime.Composable

@Composable
fun WrappedContent(content: DioneFragment) {
    ThemeHost({
        ErrorMessageContent(retry = content)
    })

}
