package com.cybemex.dione

import com.cybemex.dione.vds.utils.VDSEvents

// Reports which Wi-Fi fields were changed when "Save changes" is tapped
fun saveChangesTap(isNameChanged: Boolean, isPasswordChanged: Boolean): () -> Unit = {
    val map = hashMapOf(
        "vzdl.page.formData" to "wifi ".plus(
            if (isNameChanged && isPasswordChanged) "name password"
            else if (isNameChanged) "name"
            else if (isPasswordChanged) "password"
            else ""
        )
    )
    VDSEvents.onTap("Save changes", map)
}
