/*
 * Turns picked image URIs into Base64 attachments and files a service-desk ticket with the title,
 * message, category, visited screens and device ID. submitReport runs in a lifecycle coroutine. It
 * gets a Context by reflectively calling a no-argument method on the Application, compresses every
 * image, then polls once a second until the attachment count matches the image count before
 * calling createTicket. submitResultView reports true only for status 202. Two lazily built cache
 * directories are deleted in onCleared.
 */
package app.home2

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.graphics.ImageCompressor
import app.bootup.BaseAndroidViewModel
import servicedesk.ServiceDeskRepository
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeyProvider
import bootstrap.MessageDecoder
import bootstrap.NameDecoder
import app.reflect.SeedGenerator
import app.reflect.StringDecoder2
import com.pelvatix.homeapp.common.utils.DeviceHolder
import com.pelvatix.homeapp.common.utils.launchInLifecycle
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.vz_common_mw_lib.servicedesk.model.ImageAttachments
import com.pelvatix.vz_common_mw_lib.servicedesk.model.ServiceDeskCategory
import com.pelvatix.vz_common_mw_lib.servicedesk.model.ServiceDeskMessage
import com.pelvatix.vz_common_mw_lib.servicedesk.model.ServiceDeskResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.TaggedLogger
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.Base64

class ReportBugViewModel(val serviceDesk: ServiceDeskRepository)    : BaseAndroidViewModel()
{
    override val logger: TaggedLogger = TaggedLogger("ReportBugViewModel")
    /**
     * Holds picked URIs in pick order. compressImages makes one attachment per entry, and
     * submitReport waits until both lists are the same size.
     */
    val selectedImages = ArrayList<Uri?>()

    /** Adds the picked image [uri] to the ones sent with the report. */
    fun handleSelectedImage(uri: Uri) {
        selectedImages.add(uri)
    }
    /**
     * Cleared and rebuilt by each compressImages call.
     */
    val attachments = ArrayList<ImageAttachments>()
    private val submitResult = MutableLiveData<Boolean>()
    val submitResultView: LiveData<Boolean> get() = submitResult

    /**
     * Both lazy directories are deleted recursively in onCleared.
     */
    val compressedDir by lazy(CacheDirectoryProvider(this, 0))
    private val tempDir by lazy(CacheDirectoryProvider(this, 1))

    private suspend fun compressImages(context: Context) {
        logger.debug("selectedImages images count ${selectedImages.size}")
        attachments.clear()
        selectedImages.forEach { uri ->
            logger.debug("Calling compress for $uri")
            // A new compressor is built for each image, and compression runs on the IO dispatcher.
            val compressor = ImageCompressor(10)
            val file: File = withContext(Dispatchers.IO) {
                compressor.compress(context, uri)
            }
            val path = file.parent
            val lowercase = file.name.lowercase()
            val compressedFile = File(path, lowercase)
            // The bytes are read from the lowercased path, but fileName below still comes from the
            // original File object, so "IMG 1.JPG" is stored on disk as "img 1.jpg" and sent as
            // "IMG_1.JPG".
            file.renameTo(compressedFile)
            val base64 =
                Base64.getEncoder().encodeToString(compressedFile.readBytes())
            val fileName = file.name
            // With no slash, substringAfterLast returns the whole name. Spaces then become
            // underscores, so "my pic.png" becomes "my_pic.png".
            val string = fileName.substringAfterLast("/")
            val trimmedImageName = string.replace(" ", "_")
            logger.debug("compressed image filename $trimmedImageName")
            attachments.add(ImageAttachments(trimmedImageName, base64))
        }
    }
    fun submitReport(
        title: String?,
        message: String,
        category: ServiceDeskCategory
    ) {
        launchInLifecycle {
            // The class and method names are produced at runtime from the seeds, and the method is
            // then invoked with no arguments on the Application.
            val decodedString = StringDecoder2.decodeName(
                "",
                (KeyProvider.seed() xor 0x7c8a).toShort(),
                (KeyProvider.seed() xor 0x672f).toShort()
            )
            val value = getApplication<Application>()
            val aClass = Class.forName(decodedString)
            val parameterTypes =
                emptyArray<Class<out Any?>>()
            val method = aClass.getMethod(
                NameDecoder.decode(
                    "",
                    (SeedGenerator.seed() xor 0x5fc6).toShort(),
                    (SeedGenerator.seed() xor 0x4823).toShort()
                ),
                *parameterTypes
            )
            val arguments = emptyArray<Any?>()
            val instance = try {
                method.apply { isAccessible = true }.invoke(value, *arguments)
            } catch (e: InvocationTargetException) {
                // Unwraps the reflection wrapper so the invoked method's own exception fails the
                // coroutine.
                throw e.cause!!
            }
            val context = instance as Context

            compressImages(context)
            // Waits one second before the first count check.
            delay(1000)
            var result: ServiceDeskResponse? = null
            // compressImages adds exactly one attachment per selected image, so the loop exits on
            // the first pass unless selectedImages grows in the meantime. Each pass logs both
            // counts.
            while (true) {
                val size = selectedImages.size
                val size1 = attachments.size
                val prefix = StringDecoder2.decodeMessage(
                    "",
                    (SeedGenerator.seed() xor 0x3819).toShort(),
                    (SeedGenerator.seed() xor 0x5658).toShort()
                )
                // Decodes the separator placed after each count
                val key = (KeyProvider.seed() xor 0x36b0).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var i = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val step = CodecStep.forChar(c)
                    codes[i] = step.fromCode(key + key + i + step.toCode(c))
                    i++
                }
                val separator = String(codes, 0, i)
                logger.error("$prefix$size$separator$size1$separator")
                // An empty selection also matches, so a ticket is sent with no attachments.
                if (selectedImages.size == attachments.size) {
                    val visitedScreenNames =
                        BaseFragment.visitedScreenNames.toList()
                    val deviceId = DeviceHolder.getDeviceId()
                    val ServiceDeskMessage =
                        ServiceDeskMessage(
                            title.toString(),
                            message,
                            null,
                            null,
                            attachments,
                            visitedScreenNames,
                            category,
                            deviceId
                        )
                    result = serviceDesk.createTicket(ServiceDeskMessage)
                    break
                }
                delay(1000)
            }
            val responsePrefix = MessageDecoder.decode("", (KeyProvider.seed() xor 0x1607).toShort())
            logger.error(responsePrefix + result)
            // Posts false for any status other than 202.
            submitResult.value = result?.status == 202
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Reading the lazy properties here runs their initializers if they have not run yet. The
        // returned directories are then deleted together with their contents.
        tempDir.deleteRecursively()
        compressedDir.deleteRecursively()
    }
}
