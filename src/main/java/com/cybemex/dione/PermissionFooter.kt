package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Footer of the permission page: the description of the page's content map, if it has one. */
@Composable
fun PermissionFooter(contentMap: Map<String, String>) {
    contentMap["description"]?.let { Text(text = it) }
}
