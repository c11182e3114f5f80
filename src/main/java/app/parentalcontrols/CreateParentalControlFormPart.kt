/*
 * Fills a multipart form for creating a parental control. The request goes in as JSON with its
 * image cleared, and any image follows as its own part.
 */
package app.parentalcontrols

import app.json.b_2
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import multipart.FormData as a_2
import multipart.FormPart as f_2
import io.ktor.http.HeadersBuilder as r_2

class CreateParentalControlFormPart(
    private val request: CreateParentalControlRequest,
    private val kind: Int
    ) : (a_2)-> Unit {
    override fun invoke(formData: a_2) {
        val image = request.image
        // The request is sent as JSON without the image; the image bytes go in their own part.
        formData.addRequestData(b_2.d.d(CreateParentalControlRequest.serializer(), request.copy(image = null)))
        // With no image, no file part is added. Otherwise the part is named image and its file
        // name comes from the request name, so the name Kids gives Kids.jpg.
        if (image != null) {
            val headersBuilder = r_2()
            headersBuilder.append("Content-Type", "image/jpg")
            headersBuilder.append("Content-Disposition", "filename=\"${request.name}.jpg\"")
            val headers = headersBuilder.build()
            formData.parts.add(f_2("image", image, headers))
        }
    }
}
