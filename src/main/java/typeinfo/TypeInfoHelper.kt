package typeinfo

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfoImpl
import java.lang.reflect.Type
import kotlin.reflect.KType

/** Records the type of a request body, so the body can be serialized. */
object TypeInfoHelper {
    @OptIn(InternalAPI::class)
    @JvmStatic
    fun applyTypeInfo(type: Class<*>, reifiedType: Type, kotlinType: KType, builder: HttpRequestBuilder) {
        builder.bodyType = typeInfoImpl(reifiedType, type.kotlin, kotlinType)
    }
}
