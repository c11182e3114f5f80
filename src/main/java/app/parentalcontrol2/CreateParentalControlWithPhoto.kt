/*
 * Sends an update for the existing parental control with the given id, using newControlName and
 * block-all access, and attaches either photo bytes read from the view model's photoUri or an
 * image name. On success the callback runs on the main dispatcher, and any failure is passed to
 * handleError.
 */
package app.parentalcontrol2

import api.ParentalControlServices
import app.holder.FileUriResolver
import com.pelvatix.homeapp.common.utils.Constants
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DeviceListViewModel.createParentalControlWithPhoto(
    newControlName: String,
    id: String,
    imageName: String?,
    callback: () -> Unit
) {
    var request = CreateParentalControlRequest(
        profileName = newControlName,
        accessType = Constants.AccessType.PC_ACCESS_TYPE_BLOCK_ALL.value
    )

    // A photo that cannot be read is ignored
    val imageBytes = runCatching {
        photoUri?.let {
            Files.readAllBytes(FileUriResolver.resolve(it).toPath())
        }
    }.getOrNull()

    // Photo bytes take precedence and the name is cleared, so imageName is sent only when no photo
    // could be read.
    if (imageBytes != null) {
        request = request.copy(name = null, image = imageBytes)
    } else if (imageName != null) {
        request = request.copy(name = imageName)
    }
    val result = ParentalControlServices.getParentalControl().updateParentalControl(
        request, parentalControlID = id
    )
    if (result.isSuccess()) {
        result.getOrThrow()
        // The callback always runs on Dispatchers.Main, whatever dispatcher this suspend function
        // was called on.
        withContext(Dispatchers.Main) {
            callback()
        }
    }
    result.getFailure()?.let { handleError(it) }
}
