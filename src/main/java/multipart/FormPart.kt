/*
 * One form field: its name, a value of any type, and its headers.
 */
package multipart

import io.ktor.http.Headers as HeaderFactories

data class FormPart(val key: String, val value: Any, val headers: HeaderFactories)
