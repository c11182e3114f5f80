/*
 * Shows a paged list of data-usage cards, one page per DataUsageTab, building each page by
 * inflating a new bar-chart layout into its container on every bind. The adapter holds the shared
 * inputs: overall totals, histogram data and a chart selection listener. It also holds optional
 * callbacks, and onBindViewHolder passes the chart and list views to those callbacks so the caller
 * can fill them. The WEEKLY tab shows the weekly average, a change-from-last-week note and the
 * download icon, while every other tab shows the daily chart through onHistogramBound and hides
 * the note. Binding only reads the fields and callbacks, skipping any that are null, so set them
 * before pages are bound.
 */
package app.usage.ui

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import app.binding.DataUsageBarChartBinding
import app.binding.TypedContainerBinding
import app.build.BaseViewHolder
import app.dashboard.util.CommonUtils
import app.home.adapter.BaseCardAdapter
import app.logging.Logger2
import app.usage.model.DataUsageTab
import app.usage.util.ServiceIdUtils as UsageChartHelper

import bootstrap.CodePointReader
import app.reflect.CodecStep
import bootstrap.KeyHolder
import bootstrap.KeyProvider
import bootstrap.KeyTable
import bootstrap.KeyVault
import bootstrap.LabelDecoder
import bootstrap.NameDecoder
import app.reflect.PcgRandom
import app.reflect.RandomSource
import app.reflect.StringCodec
import app.reflect.StringDecoder2
import bootstrap.StringUnmasker

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import androidx.viewbinding.ViewBindings
import com.pelvatix.homeapp.R
import app.usage.util.ServiceIdUtils.DataUsageTabType
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.HistogramDataWithServiceGroupDataWithTxBytesPercentage
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.OverAll
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageMode

import java.lang.reflect.InvocationTargetException

import com.github.mikephil.charting.data.BarDataSet as f_2

/**
 * Items are typed Any, but onBindViewHolder casts each one to DataUsageTab, so any other item type
 * fails with ClassCastException when its page is bound.
 */
class DataUsageAdapter : BaseCardAdapter<Any, BaseViewHolder>(UsageChartHelper.threadPool) {

    /**
     * Read only by the weekly tab. When it or a field is null, the change value falls back to 0.0,
     * and setAverageText receives null.
     */
    var overAll: OverAll? = null
    /**
     * Only its time field is read, and it goes to onHistogramBound on non-weekly tabs. When this
     * is null, the callback gets a null time.
     */
    var histogramData: HistogramDataWithServiceGroupDataWithTxBytesPercentage? = null
    /**
     * Called only on non-weekly tabs, after the daily chart is made visible and its interaction is
     * disabled.
     */
    var onHistogramBound: ((
        BarChart,       // daily BarChart
        String?,        // histogram time
        RecyclerView,   // list
        RecyclerView,   // secondaryList
        DataUsageTab,
        TextView        // averageText
    ) -> Unit)? = null
    /**
     * Called only on the weekly tab with the all-category list, after onChartBound and before the
     * page is added to the container.
     */
    var onListBound: ((DataUsageTab, RecyclerView) -> Unit)? = null
    /**
     * Called only on the weekly tab with the per-category list, after the page has been added to
     * the container.
     */
    var onSecondListBound: ((DataUsageTab, RecyclerView) -> Unit)? = null

    /**
     * Called on both tabs with the main barChartView. On the weekly tab,
     * disableBarChartInteraction runs right after it.
     */
    var onChartBound: ((DataUsageTab, BarChart) -> Unit)? = null
    /**
     * Attached to barChartView on each bind when non-null. Since the chart is newly inflated, a
     * null value leaves it with no listener.
     */
    var chartSelectionListener: OnChartValueSelectedListener? = null

    /**
     * The list is filled at construction, so the pager has one placeholder page per tab type
     * before any data arrives.
     */
    init {
        val mode = UsageMode.DEFAULT
        initialize()
    }

    /** Starts with one page per usage period, in tab order; setTabs replaces them once the data is in. */
    private fun initialize() {
        // entries follows the declaration order of DataUsageTabType, which sets the page order.
        submitList(DataUsageTabType.entries.map { DataUsageTab(it) })
    }

    /** Shows [tabs], one page per DataUsageTab. */
    fun setTabs(tabs: List<*>) {
        // The cast is unchecked, so a list holding anything but DataUsageTab is accepted here and
        // only fails when that page is bound.
        @Suppress("UNCHECKED_CAST")
        submitList(tabs as List<Any>)
    }

    /** The pages shown, in order. */
    fun getItems(): List<Any> = currentList

    /**
     * Each page is a NestedScrollView whose R.id.container LinearLayout receives the chart layout
     * on bind. A layout without that child throws NullPointerException carrying the id's resource
     * name, and a different root type fails the cast.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        val inflatedView = CommonUtils.inflateView(parent, R.layout.adapter_data_usage_tab_item, parent, false)
        val container = ViewBindings.findChildViewById(inflatedView, R.id.container) as LinearLayout?
        if (container == null) {
            throw NullPointerException("" + inflatedView.resources.getResourceName(R.id.container))
        }
        return DataUsageViewHolder(
            adapter = this,
            binding = TypedContainerBinding(inflatedView as NestedScrollView, container, 0)
        )
    }

    /**
     * Rebuilds the page on every bind: it clears the container, inflates a new chart binding,
     * configures it by tab type, and adds its root. Because the views are new each time, listeners
     * and data from an earlier bind of this holder do not carry over.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val holder = holder as DataUsageViewHolder
        val usageTab = getItem(position) as DataUsageTab
        val tag2 = holder.tag
        val logger2 = Logger2(tag2)
        // log suffix, decoded at runtime
        val startKey = (RandomSource.lazyInt() xor 0x25a5).toShort()
        val startOffset = (RandomSource.lazyInt() xor 0x4975).toShort()
        // The array is sized by char count, and each code point fills one slot whether it spans
        // one or two chars, so it never overflows; startLength marks the part in use.
        val startCodes = IntArray("".length)
        val startReader = CodePointReader("")
        var startLength = 0
        while (startReader.hasNext()) {
            val codePoint = startReader.next()
            val step = CodecStep.forCodePoint(codePoint)
            startCodes[startLength] = step.write(startKey + startLength + step.read(codePoint) - startOffset)
            startLength++
        }
        logger2.debug("$tag2${String(startCodes, 0, startLength)}")
        val binding = holder.binding
        // Removes the page left by an earlier bind of this recycled holder. Without this, each
        // rebind would stack another chart page in the container.
        binding.getLayout().removeAllViews()
        val chart = binding.layout
        // format argument for the "from last week" texts, decoded at runtime
        val formatKey = (PcgRandom.lazyInt() xor 0x44de).toShort()
        val formatStep = (PcgRandom.lazyInt() xor 0x293a).toShort()
        val formatCodes = IntArray("".length)
        val formatReader = CodePointReader("")
        var formatLength = 0
        while (formatReader.hasNext()) {
            val codePoint = formatReader.next()
            val step = CodecStep.forCodePoint(codePoint)
            formatCodes[formatLength] = step.write(((formatLength * formatStep) xor formatKey.toInt()) + step.read(codePoint))
            formatLength++
        }
        val formatArg = String(formatCodes, 0, formatLength)
        val adapter = holder.adapter
        val inflate = DataUsageBarChartBinding.inflate(LayoutInflater.from(binding.anchor.context))
        // Only WEEKLY gets the weekly layout; every other tab type takes the daily branch.
        when (usageTab.tabType) {
            DataUsageTabType.WEEKLY -> {
                val barChartView = inflate.barChartView as BarChart
                val averageText = inflate.averageTextView as TextView
                val list = inflate.allCategoryRecyclerView as RecyclerView
                val itemList = inflate.dataUsagePerCategoryRecyclerView as RecyclerView
                val title = inflate.titleView
                val titleContext = title.context
                // Resolves a class by name, then calls a no-argument method on the title's context
                // by reflection. The result is cast to Resources, so any other return type throws
                // ClassCastException.
                val titleClass = Class.forName(NameDecoder.decodeName("", (RandomSource.lazyInt() xor 0x2911).toShort()))
                val titleTypes = arrayOf<Class<*>>()
                val titleArgs = arrayOf<Any>()
                val titleKey = (KeyHolder.lazyInt() xor 0x48d9).toShort()
                val titleCodes = IntArray("".length)
                val titleReader = CodePointReader("")
                var titleLength = 0
                while (titleReader.hasNext()) {
                    val codePoint = titleReader.next()
                    val step = CodecStep.forCodePoint(codePoint)
                    // Method name: each code is the input minus (titleKey plus index).
                    titleCodes[titleLength] = step.write(step.read(codePoint) - (titleKey + titleLength))
                    titleLength++
                }
                val titleMethod = titleClass.getMethod(String(titleCodes, 0, titleLength), *titleTypes)
                // Unwrapping InvocationTargetException rethrows the exception the invoked method
                // raised. A null cause would throw NullPointerException from the !! instead.
                val titleResult = try {
                    titleMethod.isAccessible = true
                    titleMethod.invoke(titleContext, *titleArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                title.text = (titleResult as Resources).getText(R.string.weekly_average)
                // The megabyte delta is the default, and in TIME mode the minutes delta replaces
                // it. Either falls back to 0.0 when overAll or the field is null.
                val txMetric = adapter.overAll?.daily_avg_delta_tx_rx_mbytes ?: 0.0
                val dailyAvgDeltaUsageMinutes = if (UsageChartHelper.usageMode == UsageMode.TIME) {
                    adapter.overAll?.daily_avg_delta_usage_minutes ?: 0.0
                } else {
                    txMetric
                }
                val txStr = dailyAvgDeltaUsageMinutes.toString()
                // The sign is checked on the text form. A '-' in the string negates the value, so
                // -12.7 becomes 12.7 and 12.7 stays; the note then shows toInt(), which truncates
                // to 12.
                val absolute = if (txStr.indexOf('-', 0) >= 0) -dailyAvgDeltaUsageMinutes else dailyAvgDeltaUsageMinutes
                val lastWeekData = inflate.fromLastWeekTextView
                val noteContext = lastWeekData.context
                val noteKey = (PcgRandom.lazyInt() xor 0x3fab).toShort()
                val noteOffset = (PcgRandom.lazyInt() xor 0x5cfa).toShort()
                val noteCodes = IntArray("".length)
                val noteReader = CodePointReader("")
                var noteLength = 0
                while (noteReader.hasNext()) {
                    val codePoint = noteReader.next()
                    val step = CodecStep.forCodePoint(codePoint)
                    // Class name: each code is the input minus (noteKey plus index) plus
                    // noteOffset.
                    noteCodes[noteLength] = step.write(step.read(codePoint) - (noteKey + noteLength) + noteOffset)
                    noteLength++
                }
                val noteClass = Class.forName(String(noteCodes, 0, noteLength))
                val noteTypes = arrayOf<Class<*>>()
                val noteArgs = arrayOf<Any>()
                val noteMethod = noteClass.getMethod(
                    StringUnmasker.unmask("", (KeyTable.lazyInt() xor 0x2671).toShort(),
                        (KeyTable.lazyInt() xor 0x4345).toShort()), *noteTypes)
                val noteResult = try {
                    noteMethod.isAccessible = true
                    noteMethod.invoke(noteContext, *noteArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The first format argument is the truncated absolute change, and the second is
                // formatArg.
                lastWeekData.text = (noteResult as Resources).getString(R.string.temp_data_from_last_week_for_weekly, absolute.toInt(), formatArg)
                lastWeekData.visibility = View.VISIBLE

                // These views are shown only on the weekly tab; the daily branch hides the
                // download icon.
                inflate.iconDownload.visibility = View.VISIBLE
                inflate.allCategoryContainer.visibility = View.VISIBLE
                val barChart = barChartView

                // This runs before onChartBound, so it only touches data already on the chart.
                // Data the callback sets afterwards keeps its own highlight setting.
                val data2 = barChart.data
                if (data2 != null) {
                    for (set in data2.i) {
                        (set as f_2).isHighlightEnabled = true
                    }
                }

                barChartView.setPinchZoom(false)
                val chartBound = adapter.onChartBound
                if (chartBound != null) {
                    chartBound(usageTab, barChartView)
                }
                // Runs after onChartBound, so what it sets takes precedence over the callback for
                // the weekly chart.
                UsageChartHelper.disableBarChartInteraction(barChartView)
                val listBound = adapter.onListBound
                if (listBound != null) {
                    listBound(usageTab, list)
                }
                val chart2 = chart as LinearLayout
                val type = inflate.layoutType
                // Both branches of this when add the same rootLayout, so layoutType does not
                // change what is added.
                chart2.addView(when (type) {
                    0 ->  inflate.rootLayout
                    else -> inflate.rootLayout
                })
                // Attached after disableBarChartInteraction, so the listener is set even though
                // interaction was turned off first.
                val selectionListener = adapter.chartSelectionListener
                if (selectionListener != null) {
                    barChart.setOnChartValueSelectedListener(selectionListener)
                }
                val secondListBound = adapter.onSecondListBound
                if (secondListBound != null) {
                    secondListBound(usageTab, itemList)
                }
                inflate.dataUsagePerCategoryContainer.visibility = View.VISIBLE
                // overAll is passed as it is and may be null.
                UsageChartHelper.setAverageText(averageText, adapter.overAll)
            }

            else -> {
                val barChartView2 = inflate.barChartViewDaily as BarChart
                barChartView2.visibility = View.VISIBLE
                val histogramData = adapter.histogramData
                // This is null when histogramData is null, and the callback receives that null.
                val histogramTimes = histogramData?.time
                val usageMode = UsageChartHelper.usageMode
                // Here interaction is disabled before onHistogramBound, unlike the weekly branch,
                // where it follows the callback.
                UsageChartHelper.disableBarChartInteraction(barChartView2)
                val histogramBound = adapter.onHistogramBound
                if (histogramBound != null) {
                    histogramBound(
                        barChartView2,
                        histogramTimes,
                        inflate.allCategoryRecyclerView as RecyclerView,
                        inflate.dataUsagePerCategoryRecyclerView as RecyclerView,
                        usageTab,
                        inflate.averageTextView as TextView
                    )
                }
                val title2 = inflate.titleView
                val titleContext = title2.context
                val titleKey = (KeyTable.lazyInt() xor 0x24ab).toShort()
                val titleClassCodes = IntArray("".length)
                val titleClassReader = CodePointReader("")
                var titleClassLength = 0
                while (titleClassReader.hasNext()) {
                    val codePoint = titleClassReader.next()
                    val step = CodecStep.forCodePoint(codePoint)
                    // Class name: each code is the input plus twice titleKey plus the index.
                    titleClassCodes[titleClassLength] = step.write(titleKey + titleKey + titleClassLength + step.read(codePoint))
                    titleClassLength++
                }
                val titleClass = Class.forName(String(titleClassCodes, 0, titleClassLength))
                val titleTypes = arrayOf<Class<*>>()
                val titleArgs = arrayOf<Any>()
                val titleMethodKey = (KeyVault.lazyInt() xor 0x5b45).toShort()
                val titleMethodCodes = IntArray("".length)
                val titleMethodReader = CodePointReader("")
                var titleMethodLength = 0
                while (titleMethodReader.hasNext()) {
                    val codePoint = titleMethodReader.next()
                    val step = CodecStep.forCodePoint(codePoint)
                    // Method name: each code is the input minus (twice titleMethodKey plus index).
                    titleMethodCodes[titleMethodLength] = step.write(step.read(codePoint) - (titleMethodKey + titleMethodKey + titleMethodLength))
                    titleMethodLength++
                }
                val titleMethod = titleClass.getMethod(String(titleMethodCodes, 0, titleMethodLength), *titleTypes)
                val titleResult = try {
                    titleMethod.isAccessible = true
                    titleMethod.invoke(titleContext, *titleArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                title2.text = (titleResult as Resources).getText(R.string.daily_average)
                // The weekly barChartView is also on this page. It gets onChartBound and the
                // selection listener, but its existing data sets cannot be highlighted.
                val barChartView = inflate.barChartView as BarChart

                val data3 = barChartView.data
                if (data3 != null) {
                    for (set2 in data3.i) {
                        (set2 as f_2).isHighlightEnabled = false
                    }
                }

                val chartBound = adapter.onChartBound
                if (chartBound != null) {
                    chartBound(usageTab, barChartView)
                }
                val fromLastWeekTextView = inflate.fromLastWeekTextView
                val noteContext = fromLastWeekTextView.context
                val noteKey = (RandomSource.lazyInt() xor 0x6102).toShort()
                val noteStep = (RandomSource.lazyInt() xor 0x7b8a).toShort()
                val noteCodes = IntArray("".length)
                val noteReader = CodePointReader("")
                var noteLength = 0
                while (noteReader.hasNext()) {
                    val codePoint = noteReader.next()
                    val step = CodecStep.forCodePoint(codePoint)
                    noteCodes[noteLength] = step.write(
                        (StringDecoder2.table[noteLength % StringDecoder2.table.size] xor (noteKey + noteKey + noteLength * noteStep)) + step.read(codePoint))
                    noteLength++
                }
                val noteClass = Class.forName(String(noteCodes, 0, noteLength))
                val noteTypes = arrayOf<Class<*>>()
                val noteArgs = arrayOf<Any>()
                val noteMethod = noteClass.getMethod(StringCodec.decode("", (KeyHolder.lazyInt() xor 0x3ecf).toShort()), *noteTypes)
                val noteResult = try {
                    noteMethod.isAccessible = true
                    noteMethod.invoke(noteContext, *noteArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                fromLastWeekTextView.text = (noteResult as Resources).getString(R.string.temp_data_from_last_week, formatArg)
                // The note text is filled but set to GONE, so on this tab it takes no space.
                fromLastWeekTextView.visibility = View.GONE
                inflate.iconDownload.visibility = View.GONE
                inflate.allCategoryContainer.visibility = View.VISIBLE
                inflate.dataUsagePerCategoryContainer.visibility = View.VISIBLE
                val chart3 = chart as LinearLayout
                val type2 = inflate.layoutType
                chart3.addView(when (type2) {
                    0 ->  inflate.rootLayout
                    else -> inflate.rootLayout
                })

                val selectionListener = adapter.chartSelectionListener
                if (selectionListener != null) {
                    barChartView.setOnChartValueSelectedListener(selectionListener)
                }
                // Runs after the listener is attached; the listener stays set on the chart.
                UsageChartHelper.disableBarChartInteraction(barChartView)
            }
        }
        // Logs the closing suffix once the page is in the container, paired with the log at the
        // start of the bind.
        val logger3 = Logger2(tag2)
        logger3.debug(tag2 + LabelDecoder.decode("", (KeyProvider.lazyInt() xor 0xffff8331.toInt()).toShort(),
            (KeyProvider.lazyInt() xor 0xffffc009.toInt()).toShort()))
    }
}
