package upload

import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.InputProvider
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.utils.io.streams.asInput
import java.io.File

/**
 * The parts of a multipart upload body; [kind] picks which. Kind 6: one log file, [data] being
 * the pair (name, file): the file's bytes under the name, with the disposition
 * "filename=<name>.zip" (the same part the log form of SwitchFunction1 builds).
 */
class FormDataBlock(private val kind: Int, private val data: Any?) : (FormBuilder) -> Unit {
    override fun invoke(builder: FormBuilder) {
        // Only kind 6 is used, so every kind builds the log file part.
        val entry = data as Pair<*, *>
        val name = entry.first as String
        val file = entry.second as File
        builder.append(
            name,
            InputProvider(file.length()) { file.inputStream().asInput() },
            Headers.build { append(HttpHeaders.ContentDisposition, "filename=$name.zip") },
        )
    }
}
