/*
 * Renders consumption or billing figures from a GraphGroup as an MPAndroidChart bar chart, with an
 * accessibility description and a dashed average line. Every constructor runs initChart, which
 * applies fixed styling and resets the axis flag. showGraphGroup clears earlier data and turns
 * each non-empty graph into one bar data set. On the way it sets up the x axis once and rescales
 * the left axis for each graph. The description field is shared state: showGraphGroup resets it to
 * the title text, buildDescription then appendsthe per-date values, addAverageLine appends the
 * average, and the result becomes contentDescription.
 */
package app.chart

import melbelia.R

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.format.ByteCountFormatter
import app.format.DurationFormatter
import app.format.GraphDescriptions
import app.format.ScreenUtils
import app.format.TextFormatter
import util.FloatChecks
import app.model.ConsumptionType
import app.model.GraphKey
import app.model.GraphType
import chart.axis.CurrencyAxisStyler
import chart.axis.DecimalAxisStyler
import chart.axis.IntegerAxisStyler
import chart.axis.Scaler
import chart.axis.TimeAxisStyler
import chart.marker.ChartMarkerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import melbelia.entity.graphs.GraphEntry
import melbelia.entity.graphs.GraphGroup
import java.util.Date
import java.util.Locale
import kotlin.math.max

class ConsumptionBarChart : BarChart {
    /**
     * Built up across showGraphGroup, buildDescription and addAverageLine, in that order.
     */
    private var description: String? = null
    /**
     * Once true, configureXAxis does nothing. Only initChart sets it back to false, so later
     * showGraphGroup calls keep the first axis labels and maximum.
     */
    var xAxisConfigured = false
    var valueLabelsEnabled = false
    var spaceBetweenData = 1

    constructor (context: Context) : super(context) {
        initChart()
    }

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initChart()
    }

    constructor (context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initChart()
    }

    /**
     * A data set with no entries and no value text, which adds nothing visible when placed in the
     * data list.
     */
    private fun getEmptyDataBarSet(): BarDataSet {
        val emptyDataSet = BarDataSet(ArrayList(), "")
        emptyDataSet.setDrawValues(false)
        return emptyDataSet
    }

    /**
     * isBilling chooses currency formatting and drops the consumption type from each BarEntry.
     * Otherwise the type is stored as the entry's data, and styling follows the group's
     * consumptionType.
     */
    fun showGraphGroup(graphGroup: GraphGroup, isBilling: Boolean) {
        // Removing limit lines first stops average lines from piling up when the chart is shown
        // again.
        if (data != null) {
            axisLeft.removeAllLimitLines()
            clear()
        }
        // An all-zero group leaves the chart cleared, so the library's no-data text shows.
        if (GraphDescriptions.isAllZero(graphGroup)) {
            return
        }
        var totalValue = 0.0
        var maxGraphValue = 0f
        var maxYValue = 0f
        var isPeriodicalChart = false
        when (graphGroup.graphType) {
            GraphType.BIANNUAL_CHARGE,
            GraphType.BIANNUAL_CONSUMPTION -> isPeriodicalChart = true
            else -> Unit
        }
        var graphEntries: List<GraphEntry>
        val curDate = Date()
        val dataSets = ArrayList<IBarDataSet>()
        var xValuesCount = 0
        val title = graphGroup.title
        // Resets the accumulated description. buildDescription and addAverageLine append to it
        // below.
        description = context.resources.getString(R.string.bar_chart_description, title)
        // A null graph list, or null values in a graph, is treated as empty. Graphs that
        // checkEmptyData flags are skipped, so they add no data set.
        for (curGraph in graphGroup.graphs ?: mutableListOf()) {
            if (GraphDescriptions.checkEmptyData(curGraph.graphValues)) {
                continue
            }
            graphEntries = curGraph.graphValues ?: mutableListOf()
            val curGraphKey = curGraph.key ?: GraphKey.UNDEFINED
            // Any key other than DAILY and BIANNUAL, UNDEFINED included, counts as roaming here.
            val isRoamingGraph =
                curGraphKey != GraphKey.DAILY && curGraphKey != GraphKey.BIANNUAL
            val size = graphEntries.size
            val yValues = ArrayList<BarEntry>(size)
            val labels = ArrayList<String>(size)
            // Tracks the largest entry count seen so far. It becomes the x axis maximum.
            maxGraphValue = max(graphEntries.size.toFloat(), maxGraphValue)

            // If this chart has less than 15 elements, we disable scaling
            if (size < 15) {
                setScaleEnabled(false)
            }

            // Process entries
            for (graphEntry in graphEntries) {
                val i = graphEntries.indexOf(graphEntry)
                labels.add(graphEntry.label ?: "")
                val value = graphEntry.value ?: 0.0
                totalValue += value
                // Roaming bars move half a slot right, e.g. index 3 gives x = 3.5. With a bar
                // width of 0.3 they sit beside the non-roaming bar at x = 3 rather than on it.
                val x = if (isRoamingGraph) i + 0.5f else i.toFloat()
                val type = if (isBilling) null else graphGroup.consumptionType
                val yValue = BarEntry(x, value.toFloat(), type)
                yValues.add(yValue)
                maxYValue = max(value.toFloat(), maxYValue)
                // Counts entries dated before now, or every entry for biannual charts. The count
                // sets the divisor for the average.
                if (curDate.after(graphEntry.date) || isPeriodicalChart) {
                    xValuesCount++
                }
            }

            // Configure xAxis
            configureXAxis(labels, maxGraphValue, isPeriodicalChart)

            // Configure yAxis
            applyLeftRenderer(maxYValue, graphGroup.consumptionType, isBilling)

            // We style our bar set
            val set1 = createBarDataSet(yValues, if (isRoamingGraph) 1 else 0)
            // For the two roaming keys, an empty set goes into the list just before the roaming
            // set.
            if (curGraphKey == GraphKey.DAILY_ROAMING || curGraphKey == GraphKey.BIANNUAL_ROAMING) {
                dataSets.add(getEmptyDataBarSet())
            }
            dataSets.add(set1)
        }
        buildDescription(graphGroup, isBilling)
        addAverageLine(
            graphGroup,
            totalValue,
            xValuesCount / GraphDescriptions.countNonZeroGraphs(graphGroup),
            graphGroup.consumptionType,
            isBilling,
            context.resources.getColor(R.color.med_gray, null)
        )
        contentDescription = description
        val data = BarData(dataSets)
        data.barWidth = 0.3f // set custom bar width
        this.data = data
        invalidate()
        refreshDrawableState()
        setMaxVisibleValueCount(resources.getInteger(R.integer.max_number_labels))
    }

    fun setupMarker() {
        val markerView = ChartMarkerView(context, R.layout.marker)
        markerView.setChartView(this)
        marker = markerView
    }

    /**
     * isPeriodicalChart gives a half-slot left margin and letter-only labels. Other charts use
     * index-based labels.
     */
    fun configureXAxis(labels: List<String>, maxGraphValue: Float, isPeriodicalChart: Boolean) {
        if (!xAxisConfigured) {
            xAxisConfigured = true
            val xAxis = getXAxis()
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.spaceMin = if (isPeriodicalChart) -0.5f else 0.0f
            xAxis.axisMaximum = maxGraphValue
            val context = context
            val xLabels = if (ScreenUtils.isTablet(context)) 9 else 6
            if (isPeriodicalChart) {
                xAxis.setLabelCount(xLabels)
            } else {
                // With more than 29 slots the label count is only a hint. For fewer, the count is
                // forced so labels spread evenly.
                if (maxGraphValue > 29) {
                    xAxis.setLabelCount(xLabels)
                } else {
                    xAxis.setLabelCount(xLabels, true)
                }
            }
            xAxis.granularity = 1f
            xAxis.textColor = ContextCompat.getColor(context, R.color.med_gray)
            if (isPeriodicalChart) {
                xAxis.valueFormatter = LetterOnlyLabelFormatter(labels)
            } else {
                xAxis.valueFormatter = IndexLabelFormatter(labels, maxGraphValue)
            }
        }
    }

    /**
     * Keeps only the letters of the label, e.g. "Q1-2" becomes "Q". Values outside the label range
     * give an empty string.
     */
    private class LetterOnlyLabelFormatter(private val labels: List<String>) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            if (value < 0 || value >= labels.size) {
                return ""
            }
            val label: CharSequence = labels[value.toInt()]
            val sb = StringBuilder()
            for (i in 0 until label.length) {
                val ch = label[i]
                if (Character.isLetter(ch)) {
                    sb.append(ch)
                }
            }
            return sb.toString()
        }
    }

    /**
     * value.toInt() truncates, e.g. 2.7 reads labels[2]. Position 1 shows the first label, and the
     * position equal to maxGraphValue shows the label before it, e.g. 30 gives labels[29].
     */
    private class IndexLabelFormatter(
        private val labels: List<String>,
        private val maxGraphValue: Float
    ) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val index = value.toInt()
            if (index == 1) {
                return labels[0]
            }
            if (index == maxGraphValue.toInt()) {
                return labels[index - 1]
            }
            return labels[index]
        }
    }

    fun applyLeftRenderer(
        maxYValue: Float,
        consumptionType: ConsumptionType?,
        isBilling: Boolean
    ) {
        // Billing always uses currency. Otherwise DATA uses decimals, VOICE uses time, and
        // MESSAGE, null or any other type use integers.
        val renderer: Scaler = if (isBilling) {
            CurrencyAxisStyler(context)
        } else {
            when (consumptionType) {
                ConsumptionType.DATA -> DecimalAxisStyler(context)
                ConsumptionType.VOICE -> TimeAxisStyler(context)
                ConsumptionType.MESSAGE -> IntegerAxisStyler(context)
                else -> IntegerAxisStyler(context)
            }
        }
        renderer.scale(axisLeft, maxYValue.toDouble())
    }

    fun addAverageLine(
        graphGroup: GraphGroup,
        totalValue: Double,
        validGraphElements: Int,
        consumptionType: ConsumptionType?,
        isBilling: Boolean,
        colorValue: Int
    ) {
        // Returns early for zero, negative or NaN totals, leaving no line and no average text.
        if (!(totalValue > 0.0)) {
            return
        }
        var averageLegendText = ""
        var averageDescriptionText = ""
        // For example, a total of 50 over 10 elements gives an average of 5.0.
        val average = totalValue / validGraphElements
        if (isBilling) {
            averageLegendText =
                TextFormatter.currencyFormat(average) + " " + context.getString(R.string.averageLegendText)
            averageDescriptionText = averageLegendText
        } else {
            when (consumptionType) {
                ConsumptionType.DATA -> {
                    // The legend and the description share one byte text for data.
                    averageDescriptionText = ByteCountFormatter.formatBytesWithUnit(average, false)
                    averageLegendText = averageDescriptionText
                }
                ConsumptionType.VOICE -> {
                    // Voice shows a short h:m:s form in the legend and a context-based duration
                    // text in the description.
                    averageLegendText = DurationFormatter.formatHoursMinSec(average.toLong())
                    averageDescriptionText = DurationFormatter.formatDuration(context, average.toLong())
                }
                ConsumptionType.MESSAGE -> {
                    // The average picks the plural form, and the number is shown with two decimals
                    // in the default locale. For example, 3.5 gives "3.50" followed by the plural
                    // label.
                    val quantity = FloatChecks.toPluralCount(average)
                    val labelQuantity = context.resources.getQuantityString(
                        R.plurals.short_chart_messages_label,
                        quantity
                    )
                    averageLegendText =
                        String.format("%.2f", average) + " " + labelQuantity
                    averageDescriptionText = averageLegendText.lowercase(Locale.getDefault())
                }
                else -> {}
            }
        }
        if (average == 0.0) {
            return
        }
        // Appended after buildDescription has run, so the average text comes last in
        // contentDescription.
        description += " " + context.getString(
            R.string.average_text,
            "$averageDescriptionText."
        )
        // The legend text is also stored on the GraphGroup itself.
        graphGroup.addAverageToLegend(averageLegendText)
        // The dashed limit line is drawn at the average on the left axis, with an empty label.
        val avgLine = LimitLine(average.toFloat(), "")
        avgLine.lineWidth = 1f
        avgLine.enableDashedLine(5f, 5f, 0f)
        avgLine.lineColor = colorValue
        avgLine.textColor = colorValue
        avgLine.textSize = 14f
        axisLeft.addLimitLine(avgLine)
    }

    /**
     * index picks the color from the color arrays by wrapping around: 0 for non-roaming sets and 1
     * for roaming sets.
     */
    fun createBarDataSet(yValues: ArrayList<BarEntry>, index: Int): BarDataSet {
        val set1: BarDataSet
        val colorArray = context.resources.getIntArray(R.array.CHART_COLORS)
        val colorArrayHighlight = context.resources.getIntArray(R.array.CHART_HIGHLIGHT_COLORS)
        set1 = BarDataSet(yValues, context.getString(R.string.bar_chart_title))

        // Set chart formatting
        set1.setDrawValues(false)
        set1.color = colorArray[index % colorArray.size]
        set1.highLightColor = colorArrayHighlight[index % colorArray.size]
        return set1
    }

    fun initChart() {
        // These resets matter because the constructors call initChart after the superclass has
        // already set up the chart.
        xAxisConfigured = false
        valueLabelsEnabled = false
        spaceBetweenData = 1
        val description = Description()
        // An empty Description hides the library's corner description text.
        description.text = ""
        setDescription(description)

        // Formatting
        setDrawBarShadow(false)
        setFitBars(true)

        // Setup
        legend.isEnabled = false
        axisLeft.typeface = resources.getFont(R.font.arizona_flat_medium)
        xAxis.typeface = resources.getFont(R.font.arizona_flat_medium)
        setPinchZoom(false)
        isDoubleTapToZoomEnabled = false
        isScaleYEnabled = false
        // Sets a 4x vertical zoom limit, though vertical scaling is turned off just above.
        viewPortHandler.setMaximumScaleY(4f)
        xAxis.textSize = 10f
        extraBottomOffset = 10f
        setNoDataText(context.getString(R.string.noDataAvailable))
        setNoDataTextColor(ContextCompat.getColor(context, R.color.mid_gray))
        // Keeps the accessibility text in step with the no-data text until showGraphGroup replaces
        // it.
        contentDescription = context.getString(R.string.noDataAvailable)
        axisRight.isEnabled = false
        axisLeft.axisLineColor = ContextCompat.getColor(context, R.color.dark_gray)
        xAxis.axisLineColor = ContextCompat.getColor(context, R.color.dark_gray)
        setDrawGridBackground(false)
        xAxis.setDrawGridLines(false)
        axisLeft.gridColor = ContextCompat.getColor(context, R.color.light_gray)
        // Attaches the marker layout, which is shown when a bar is highlighted.
        setupMarker()
        invalidate()
        refreshDrawableState()
        setMaxVisibleValueCount(resources.getInteger(R.integer.max_number_labels))
    }

    /**
     * Reads the first two graphs in the group and pairs their values by each date's position in
     * dates.
     */
    fun buildDescription(graphGroup: GraphGroup, isBilling: Boolean) {
        val curDate = Date()
        val roamingData = graphGroup.graphs?.get(0)?.graphValues ?: mutableListOf()
        val nonRoamingData = graphGroup.graphs?.get(1)?.graphValues ?: mutableListOf()
        val valuesSB = StringBuilder()
        val dates = graphGroup.dates ?: mutableListOf()
        for (curDateItem in dates) {
            // indexOf gives the position of the first equal date, which is also the index used for
            // both value lists.
            val index = dates.indexOf(curDateItem)
            var isPeriodicalChart = false
            when (graphGroup.graphType) {
                GraphType.BIANNUAL_CHARGE,
                GraphType.BIANNUAL_CONSUMPTION -> isPeriodicalChart = true
                else -> Unit
            }
            // For non-biannual charts, dates that are not after the current time are skipped.
            if (!curDateItem.after(curDate) && !isPeriodicalChart) continue

            val label = GraphDescriptions.getDateValueDescription(
                curDateItem,
                graphGroup.graphType
            )
            val value1 = roamingData[index].value ?: 0.0
            val value2 = nonRoamingData[index].value ?: 0.0
            val values = GraphDescriptions.getValueDescription(
                value1,
                value2,
                graphGroup.consumptionType,
                isBilling,
                context
            )
            // Each date adds one formatted fragment with its label and both values. The fragments
            // are joined with no separator beyond what the string resource adds.
            val valuesText = context.resources.getString(R.string.bar_chart_values, " $label", values)
            valuesSB.append(valuesText)
        }
        description += valuesSB
    }
}
