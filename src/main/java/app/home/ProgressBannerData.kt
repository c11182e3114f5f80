/*
 * Banner data whose identity is its text. equals, hashCode and toString use only titleStr,
 * descriptionStr and underLineText, and ignore the id, image and button values passed to the
 * superclass.
 */
package app.home

class ProgressBannerData  (
    id: Int,
    imgId: Int,
    title:String,
    description:String,
    underlineTitle: String,
    buttonTextId:Int?,
    buttonAnalyticsStrName:Int,
) : BannerData2(id, imgId, title,description, underlineTitle,buttonTextId,null) {
    /**
     * Must be assigned before equals, hashCode or toString runs, because reading an unset lateinit
     * property throws.
     */
    lateinit var titleStr:String
    var descriptionStr: String? = null
    /**
     * Starts as the underlineTitle argument but is mutable, so it can later differ from the value
     * passed to the superclass.
     */
    override var underLineText: String? = underlineTitle

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProgressBannerData) {
            return false
        }
        if (titleStr != other.titleStr) {
            return false
        }
        if (descriptionStr != other.descriptionStr) {
            return false
        }
        if (underLineText != other.underLineText) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = titleStr.hashCode()
        result = result * 31 + (descriptionStr?.hashCode() ?: 0)
        result = result * 31 + (underLineText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ProgressBannerData(titleStr=$titleStr, descriptionStr=$descriptionStr, underLineText=$underLineText)"
}
