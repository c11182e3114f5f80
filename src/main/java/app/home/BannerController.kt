/*
 * Shows one notification banner at a time inside a given container view, and removes it when
 * closed, when its timer runs out or on request. show fills a lazily inflated binding from a
 * BannerData, makes the container visible and schedules hide after AUTO_DISMISS_MILLIS. hide
 * clears the shared lastBannerData, empties and hides the container, and resets its tag to the
 * host screen's category. The container tag is the shared state that lets show skip a banner of
 * the category already on screen.
 */
package app.home

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.binding.NotificationBannerBinding
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.CodecUtil
import app.reflect.PrimaryKeySource
import app.reflect.SecondaryKeySource
import app.reflect.StringDecoder2
import app.reflect.TertiaryKeySource
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.view.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.TimeUnit

class BannerController(
    val bannerContainer: ViewGroup, val host: BannerHost?, private val isEnabled: Boolean
) {

    companion object {
        /**
         * Lives in the companion, so it is shared by every controller; show sets it and any hide
         * resets it to null.
         */
        var lastBannerData: BannerData? = null
        val AUTO_DISMISS_MILLIS = TimeUnit.MINUTES.toMillis(10)
    }

    var pendingJob: Job? = null

    fun scheduleDismiss(delayMillis: Long) {
        // Cancelling first keeps a single pending dismissal, so a second show restarts the
        // ten-minute timer instead of adding a second hide.
        pendingJob?.cancel()
        pendingJob = scope.launch {
            delay(delayMillis)

            hide()
        }
    }

    private val scope by lazy { CoroutineScope(Dispatchers.Main) }

    /**
     * Inflated once with no parent and then reused, so each show fills the same views again.
     */
    private val binding by lazy {
        NotificationBannerBinding.inflate(
            LayoutInflater.from(bannerContainer.context), null, false
        )
    }

    private val layoutParams by lazy(LazyThreadSafetyMode.NONE) {
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun hide() {
        lastBannerData = null

        // Only a visible container is torn down; a hide on a hidden banner just clears
        // lastBannerData.
        if (bannerContainer.isVisible) {
            binding.notificationClose.setOnClickListener(null)
            bannerContainer.removeAllViews()
            bannerContainer.visibility = View.GONE
            // Back to the screen's own category, so a later banner of the hidden one's category shows again
            bannerContainer.tag = (host as BaseFragment<*>?)?.getBannerCategory()
            host?.let {
                (((it as BaseFragment<*>).requireActivity() as HomeActivity).getBinding().root as FrameLayout).requestApplyInsets()
            }
        }
    }

    fun show(bannerData: BannerData) {
        if (isEnabled.not()) {
            return
        }
        val newBannerCategory = bannerData.bannerCategory
        // Example: if the tag already equals this banner's category, the call returns here and the
        // banner on screen and its timer stay as they are. A null tag never blocks.
        if (bannerContainer.tag != null && newBannerCategory == bannerContainer.tag) {
            return
        }
        lastBannerData = bannerData

        // The reused binding root must be detached before addView, because a view can have only
        // one parent.
        bannerContainer.removeAllViews()
        bannerContainer.addView(binding.rootView, layoutParams)

        binding.title.text = bannerData.title

        bannerData.description?.let {

            binding.desc.visibility = View.VISIBLE
            binding.desc.text = it

            // With clickTxt set, that part of the description becomes an underlined link whose tap
            // acts like the close button.
            if (bannerData.clickTxt != null) {
                CommonUtils.setUnderlinedLink(binding.desc, it, bannerData.clickTxt) {
                    binding.notificationClose.performClick()
                }
            }

        } ?: run {
            // Hiding the field keeps text from an earlier banner from showing.
            binding.desc.visibility = View.GONE
        }

        val alertLabel = bannerData.alertType.label()
        // Decodes an obfuscated literal placed between the announced parts.
        val partKey = (PrimaryKeySource.seed() xor 0x5023).toShort()
        val partCodes = IntArray("".length)
        val partCursor = CharCursor("")
        var partLength = 0
        while (partCursor.hasNext()) {
            val ch = partCursor.next()
            val step = CodecStep.forChar(ch)
            partCodes[partLength] = step.charOf(
                step.codeOf(ch) - (CodecUtil.keyTable[partLength % CodecUtil.keyTable.size] xor (partKey + partLength))
            )
            partLength++
        }
        val announcePart = String(partCodes, 0, partLength)
        // The announcement is the alert label, then the title, then the description, with
        // announcePart between them; a null description adds nothing.
        binding.rootView.announceForAccessibility(alertLabel + announcePart + bannerData.title + announcePart + (bannerData.description ?: ""))
        binding.alertIcon.setImageResource(bannerData.icon)

        // Resolves the colour resources by invoking an obfuscated method on the container's context.
        val context = bannerContainer.context
        // Loads a class named by StringDecoder2 and calls one of its no-argument methods on the
        // container's context. The result is used as Resources.
        val targetClass = Class.forName(
            StringDecoder2.decode(
                "",
                (SecondaryKeySource.seed() xor 0xffffdb25.toInt()).toShort(),
                (SecondaryKeySource.seed() xor 0xffff878c.toInt()).toShort()
            )
        )
        val parameterTypes = arrayOf<Class<*>>()
        val arguments = arrayOf<Any?>()
        // The method name is built like announcePart, except that the key-table entry xor (2 *
        // nameKey + index) is added to each code.
        val nameKey = (TertiaryKeySource.seed() xor 0x77b).toShort()
        val nameCodes = IntArray("".length)
        val nameCursor = CharCursor("")
        var nameLength = 0
        while (nameCursor.hasNext()) {
            val ch = nameCursor.next()
            val step = CodecStep.forChar(ch)
            val code = step.codeOf(ch)
            nameCodes[nameLength] = step.charOf(
                (CodecUtil.keyTable[nameLength % CodecUtil.keyTable.size] xor (nameKey + nameKey + nameLength)) + code
            )
            nameLength++
        }
        val method = targetClass.getMethod(String(nameCodes, 0, nameLength), *parameterTypes)
        val result = try {
            method.isAccessible = true
            method.invoke(context, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast throws ClassCastException if the invoked method returns something other than
        // Resources.
        binding.container.setBackgroundColor((result as Resources).getColor(bannerData.bgColor))

        binding.notificationClose.setOnClickListener {
            hide()
        }

        bannerContainer.visibility = View.VISIBLE
        // This tag makes a later show of the same category return early until hide resets it.
        bannerContainer.tag = newBannerCategory
        host?.let {
            (((it as BaseFragment<*>).requireActivity() as HomeActivity).getBinding().root as FrameLayout).requestApplyInsets()
        }

        scheduleDismiss(AUTO_DISMISS_MILLIS)

    }
}
