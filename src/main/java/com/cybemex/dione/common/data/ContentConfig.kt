/*
 * Looks up a page's string content map, optionally narrowed by filter properties.
 */
package com.cybemex.dione.common.data

interface ContentConfig {
    fun getContentConfig(pageId: String, filterProps: Map<String, String> = mapOf()) : Map<String, String>
}
