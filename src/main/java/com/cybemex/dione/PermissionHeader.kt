package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** Header of the permission page: the title of the page's content map, if it has one. */
@Composable
fun PermissionHeader(contentMap: Map<String, String>) {
    contentMap["title"]?.let { Text(text = it, fontWeight = FontWeight.Bold) }
}
