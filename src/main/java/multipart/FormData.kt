package multipart

import io.ktor.http.Headers as HeaderFactories

/**
 * Collects the parts of a form.
 */
class FormData {

    /**
     * Parts keep insertion order, and duplicate keys are not rejected.
     */
    val parts = ArrayList<FormPart>()

    /**
     * Adds a part named "requestData" with empty headers.
     *
     * @param content The content for the requestData field
     */
    fun addRequestData(content: String) {
        val headers = HeaderFactories.Empty

        parts += FormPart(
            key = "requestData",
            value = content,
            headers = headers
        )
    }
}
