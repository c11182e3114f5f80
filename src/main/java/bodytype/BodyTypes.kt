package bodytype

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfoImpl
import java.lang.reflect.Type
import kotlin.reflect.KType

/** Records the declared type of a request body, so the content negotiation plugin can serialize it. */
object BodyTypes {
    /** Sets the body type of [builder] to [cls], as [type] and [kType] describe it. */
    @JvmStatic
    @OptIn(InternalAPI::class)
    fun assign(cls: Class<*>, type: Type, kType: KType?, builder: HttpRequestBuilder) {
        builder.bodyType = typeInfoImpl(type, cls.kotlin, kType)
    }

    /** Same as [assign]. */
    @JvmStatic
    fun setBodyType(cls: Class<*>, type: Type, kType: KType?, builder: HttpRequestBuilder) {
        assign(cls, type, kType, builder)
    }
}
