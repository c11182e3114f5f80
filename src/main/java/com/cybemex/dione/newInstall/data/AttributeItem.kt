/*
 * Holds a single attribute as a non-null name and value pair.
 */
package com.cybemex.dione.newInstall.data

data class AttributeItem(
    val attributeName: String,
    val attributeValue: String
)
