/*
 * Data class pairing a module Type with its status object.
 */
package moduleconfig

import com.google.android.gms.internal.mlkit_vision_barcode.z8_2
import com.pelvatix.vz_common_mw_lib.core.model.Type

data class Module(
    val type: Type,
    val status: z8_2
)
