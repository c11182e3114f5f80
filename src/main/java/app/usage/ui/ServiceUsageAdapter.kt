/*
 * Shows one list row per entry of usageData.usagePerCategory, each with a category name, a
 * progress bar and a usage figure. Binding a row reads the percentages entry at the same index,
 * tints the bar from categories by matching display name, and picks byte or time figures from
 * usageMode. categories and usageMode are public mutable state read only while binding, so rows
 * already shown keep their old values until they are bound again. The last row hides firstView.
 */
package app.usage.ui

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.build.BaseAdapter
import app.build.BaseViewHolder
import app.home3.LayoutViewBinding
import app.usage.util.ServiceIdUtils
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.CodecUtil
import bootstrap.ColorKeyProvider
import bootstrap.CommonKeyProvider
import bootstrap.FallbackKeyProvider
import bootstrap.MethodKeyProvider
import app.reflect.ReflectionHelper
import app.reflect.StringCodec
import bootstrap.SuffixKeyProvider
import bootstrap.TextDecoder
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.ServiceCategoryWithColorAndName
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageMode
import java.lang.reflect.InvocationTargetException
import logtags.LogTagFactory
import app.usage.model.DataUsageTab
import app.serviceusage.ServiceUsageData

class ServiceUsageAdapter(
    tab: DataUsageTab,
    private val usageData: ServiceUsageData?
) : BaseAdapter<BaseViewHolder>() {

    private val tag = ""

    var categories: List<ServiceCategoryWithColorAndName>? = null
    var usageMode: UsageMode = UsageMode.DEFAULT

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        return UsageItemViewHolder(
            LayoutViewBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent
            )
        )
    }

    override fun getItemCount(): Int {
        // The count is zero when usageData, its list or the list's contents are missing; otherwise
        // it is the list size.
        return usageData?.usagePerCategory?.takeIf { it.isNotEmpty() }?.size ?: 0
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val viewHolder = holder as UsageItemViewHolder
        viewHolder.position = position
        viewHolder.dataUsagePerCategory = usageData?.usagePerCategory?.get(position)
        // percentagesPerCategory is indexed by the same position, so it needs at least as many
        // entries as usagePerCategory or get throws.
        viewHolder.datePercentages = usageData?.percentagesPerCategory?.get(viewHolder.position)
        // An empty name matches a category only if one has an empty display name.
        val name = viewHolder.dataUsagePerCategory?.displayName ?: ""
        val logger = LogTagFactory.getLogger(tag)
        // Text literals are decoded character by character at runtime
        val usageText = viewHolder.dataUsagePerCategory?.toString() ?: run {
            val key = (FallbackKeyProvider.key() xor 0xffffc056.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val current = cursor.next()
                val step = CodecStep.of(current)
                // Each output character depends on the key, its own position and the input
                // character.
                codes[count] = step.encode(key + key + key + count + step.decode(current))
                count++
            }
            String(codes, 0, count)
        }
        val prefix = run {
            val key = (CommonKeyProvider.key() xor 0x3833).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val current = cursor.next()
                val step = CodecStep.of(current)
                // Here the key and position term is subtracted rather than added.
                codes[count] = step.encode(step.decode(current) - (key + key + key + count))
                count++
            }
            String(codes, 0, count)
        }
        // When the factory returns no logger, nothing is logged.
        logger?.debug(prefix + usageText)
        with(holder.binding.thirdView as ProgressBar) {
            // Resolves a class and a no-argument method by name, then calls that method on the
            // bar's context and casts the result to Resources.
            val resourcesGetter = Class.forName(
                StringCodec.decodeText("", (CommonKeyProvider.key() xor 0x6023).toShort())
            ).getMethod(TextDecoder.decode("", (MethodKeyProvider.key() xor 0x60c7).toShort()))
            val resources = try {
                resourcesGetter.isAccessible = true
                resourcesGetter.invoke(context)
            } catch (e: InvocationTargetException) {
                // Rethrows the exception thrown inside the invoked method instead of the
                // reflection wrapper.
                throw e.cause!!
            }
            var progressTintColor =
                (resources as Resources).getColor(R.color.progress_color_for_serivce_summery_progress)
            if (!categories.isNullOrEmpty()) {
                // The first category with the same display name wins; with no match, a built
                // fallback colour string is used.
                val serviceCategoryWithColorAndName = categories?.firstOrNull { it.categoryDisplayName == name }
                val colourString =
                    serviceCategoryWithColorAndName?.categoryColorString ?: CodecUtil.decodeWithKeys(
                        "",
                        (ColorKeyProvider.key() xor 0x17f4).toShort(),
                        (ColorKeyProvider.key() xor 0x300c).toShort()
                    )
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // which fails the whole bind.
                progressTintColor = Color.parseColor(colourString)
            }

            isIndeterminate = false
            // DEFAULT mode uses bytesPercentage and every other mode uses minsPercentage; toInt
            // truncates, so 42.7 becomes 42, and a missing value becomes 0.
            setProgress(
                (if (usageMode == UsageMode.DEFAULT) viewHolder.datePercentages?.bytesPercentage
                    ?.toInt()
                else viewHolder.datePercentages?.minsPercentage?.toInt()) ?: 0, false
            )
            max = 100
            progressTintList = ColorStateList.valueOf(progressTintColor)
        }
        (holder.binding.secondView as TextView).text = name
        (holder.binding.lastView as TextView).text = if (usageMode == UsageMode.TIME) {
            val minutes = viewHolder.dataUsagePerCategory?.minutes ?: 0L
            val hours = viewHolder.dataUsagePerCategory?.hour ?: 0L
            val minutesValue =
                if (minutes <= 0) "" else "${minutes}${ReflectionHelper.decodeString("", (SuffixKeyProvider.key() xor 0x53c).toShort())}"
            val hourValue =
                if (hours > 0) "${hours}${StringCodec.decodeLookup("", (CommonKeyProvider.key() xor 0x3272).toShort())}" else ""
            x0_2.e(hourValue, minutesValue)
        } else {
            ServiceIdUtils.formatBytes(
                viewHolder.dataUsagePerCategory?.usedBytes ?: 0.0
            )
        }
        // Both branches set visibility because holders are reused for other positions.
        if (viewHolder.position == itemCount - 1) {
            holder.binding.firstView.visibility = View.GONE
        } else {
            holder.binding.firstView.visibility = View.VISIBLE
        }
    }
}
