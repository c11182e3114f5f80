/*
 * Holds the list of About rows read from the JSON key "about".
 */
package com.pelvatix.homeapp.app.about.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AboutMenu (
   @SerialName("about")
   val list: List<About>
)
