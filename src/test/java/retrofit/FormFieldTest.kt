/*
 * Runs form-field parameter handlers against an r0_2 builder for a base URL, then reads back the
 * encoded query, the form body and the headers. The third constructor argument picks the target: 0
 * gives a query parameter and 1 gives a form field.
 */
package retrofit

import okhttp3.HttpUrl.Companion.toHttpUrl
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The parameter handlers that put a call's arguments into the query, the headers or the form. */
class FormFieldTest {

    /**
     * Writes the built form body into an okio Buffer to get its encoded text, such as f=42.
     */
    private fun formText(builder: r0_2): String =
        Buffer().also { builder.formBuilder.build().writeTo(it) }.readUtf8()

    @Test
    fun kindZeroIsAQueryParameterAndOtherKindsAFormField() {
        val builder = r0_2("https://127.0.0.1/api/".toHttpUrl())
        NamedFormField("q", false, 0).a(builder, "a b")
        // A null value adds nothing, so the query holds only the first q, with its space encoded
        // as %20.
        NamedFormField("q", true, 0).a(builder, null)
        NamedFormField("f", false, 1).a(builder, 42)
        NamedStringFormField("X-Tag").a(builder, 7)
        assertEquals("q=a%20b", builder.urlBuilder.build().encodedQuery)
        assertEquals("f=42", formText(builder))
        assertEquals("7", builder.headersBuilder.build()["X-Tag"])
    }

    @Test
    fun iterablesAndArraysAddEachElement() {
        val builder = r0_2("https://127.0.0.1/".toHttpUrl())
        val element = NamedFormField("id", false, 0)
        IterableOrArrayFormField(element, 0).a(builder, listOf(1, null, 2))
        IterableOrArrayFormField(element, 1).a(builder, intArrayOf(3))
        IterableOrArrayFormField(element, 1).a(builder, null)
        // A null element is skipped by the element's handler.
        assertEquals("id=1&id=2&id=3", builder.urlBuilder.build().encodedQuery)
    }
}
