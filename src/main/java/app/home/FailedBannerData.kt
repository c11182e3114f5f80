/*
 * Builds an error banner on BannerData2 with a fixed colour and icon, forwarding only the title,
 * description and button text. Equality, hashing and the text form cover those three values plus
 * underLineText.
 */
package app.home

import com.pelvatix.homeapp.R

/**
 * Error banner with the light orange background and the error icon.
 */
class FailedBannerData(
    val titleStr: String,
    val descriptionStr: String? = null,
    val buttonTextResIdVal: Int? = null
) : BannerData2(
    R.color.light_orange_1,
    R.drawable.ic_error_transparent_bg,
    titleStr,
    descriptionStr,
    null,
    buttonTextResIdVal,
    null
) {
    /**
     * This is always null, so it never tells two banners of this final class apart.
     */
    override val underLineText: String? = null

    /**
     * Only another FailedBannerData can be equal, and the comparison covers the same four values
     * that hashCode uses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is FailedBannerData) {
            if (titleStr != other.titleStr) return false
            if (descriptionStr != other.descriptionStr) return false
            if (underLineText != other.underLineText) return false
            if (buttonTextResIdVal != other.buttonTextResIdVal) return false
        } else {
            return false
        }
        return true
    }

    /**
     * Null fields count as 0 in the hash. For example, a banner with only a title hashes to 29791
     * times the title's hash, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = titleStr.hashCode()
        result = 31 * result + (descriptionStr?.hashCode() ?: 0)
        result = 31 * result + (underLineText?.hashCode() ?: 0)
        result = 31 * result + (buttonTextResIdVal?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FailedBannerData(" +
            "titleStr=" + titleStr + ", " +
            "descriptionStr=" + descriptionStr + ", " +
            "underLineText=" + underLineText + ", " +
            "buttonTextResIdVal=" + buttonTextResIdVal + ")"
    }
}
