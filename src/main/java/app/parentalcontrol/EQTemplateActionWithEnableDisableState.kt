/*
 * Wraps an equipment template action together with a status flag, and defines equality, hashing
 * and text output over both fields.
 */
package app.parentalcontrol

import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.EQTemplateAction

class EQTemplateActionWithEnableDisableState(val action: EQTemplateAction) {
    /**
     * This is not a constructor parameter, so every instance holds true, and equals and hashCode
     * can tell instances apart only through action.
     */
    val statusFlag: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EQTemplateActionWithEnableDisableState) return false

        if (action != other.action) return false
        if (statusFlag != other.statusFlag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + statusFlag.hashCode()
        return result
    }

    override fun toString(): String {
        return "EQTemplateActionWithEnableDisableState(action=$action, statusFlag=$statusFlag)"
    }
}
