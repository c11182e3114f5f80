/*
 * Wraps an XML resource parser and ORs into config the changing-configuration flags of each
 * TypedArray read through getNamedFloat. Equality and hashing cover both the parser and config.
 */
package vector.parser

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser
import androidx.core.content.res.TypedArrayUtils

internal class AndroidVectorParser(xmlParser: XmlResourceParser) {

    val xmlParser: XmlPullParser = xmlParser

    var config = 0
        private set

    fun getNamedFloat(
        typedArray: TypedArray,
        name: String,
        resId: Int,
        defaultValue: Float
    ): Float {
        // Reads the float only when the parser's current element has the named attribute;
        // otherwise it returns defaultValue.
        val value = if (TypedArrayUtils.hasAttribute(xmlParser, name)) {
            typedArray.getFloat(resId, defaultValue)
        } else {
            defaultValue
        }

        // The flags are merged even when the default value is returned.
        addConfigurations(typedArray.changingConfigurations)

        return value
    }

    fun addConfigurations(newConfigs: Int) {
        // Bitwise OR makes repeated bits harmless: config 0x1 followed by newConfigs 0x3 gives
        // 0x3.
        config = config or newConfigs
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }
        if (xmlParser != other.xmlParser) {
            return false
        }
        return config == other.config
    }

    override fun hashCode(): Int {
        return config.hashCode() + xmlParser.hashCode() * 31
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }
}
