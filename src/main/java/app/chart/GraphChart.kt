/*
 * Draws one or more series of a GraphGroup as a line chart, where past values are shown as they
 * are and future values are extrapolated and greyed out. setGraphGroup turns each GraphEntity into
 * two datasets: a point series covering all entries and a filled area covering only the known
 * ones. While building them it tracks the longest series, the highest y value and the start and
 * end values. These then drive configureXAxis, configureYAxis and updateContentDescription.
 * initChart runs from every constructor and fixes the styling, which later data loads leave
 * unchanged apart from the axes.
 */
package app.chart

import melbelia.R

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.format.GraphDescriptions
import app.format.ScreenUtils
import app.model.ConsumptionType
import app.model.GraphKey
import chart.axis.DecimalAxisStyler
import chart.axis.IntegerAxisStyler
import chart.axis.Scaler
import chart.axis.TimeAxisStyler
import chart.marker.ChartMarkerView
import melbelia.entity.graphs.GraphEntity
import melbelia.entity.graphs.GraphEntry
import melbelia.entity.graphs.GraphGroup
import java.util.Date
import kotlin.math.max
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

class GraphChart : LineChart {
    /**
     * Every constructor ends in initChart, so the same styling and marker apply whichever way the
     * view is created or inflated.
     */
    constructor(context: Context?) : super(context) {
        initChart()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initChart()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initChart()
    }

    private fun createMarker() {
        // The marker gets a back reference to this chart so it can show itself for the highlighted
        // entry.
        val marker = ChartMarkerView(context, R.layout.chart_marker)
        marker.chartView = this
        setMarker(marker)
    }

    /**
     * The getter builds a new empty set on each access, so reading it twice gives two separate
     * placeholder datasets.
     */
    private val emptyDataSet: LineDataSet
        get() {
            val tmpSet = LineDataSet(
                ArrayList(),
                ""
            )
            tmpSet.setDrawValues(false)
            tmpSet.setDrawCircleHole(false)
            tmpSet.setDrawHorizontalHighlightIndicator(false)
            tmpSet.setDrawVerticalHighlightIndicator(false)
            return tmpSet
        }

    /**
     * Order matters here: the old data is cleared before the all-zero check, so a zero group
     * leaves the chart with no data and therefore showing its no-data text.
     */
    fun setGraphGroup(graphGroup: GraphGroup) {
        // Remove old data
        if (data != null) {
            clear()
        }

        if (GraphDescriptions.isAllZero(graphGroup)) {
            return  // Don't show the graph at all
        }

        var graphs = graphGroup.graphs
        if (graphs == null) {
            graphs = ArrayList()
        }

        val chartData = LineData()
        // Only used as the initial capacity of labels, taken from the first graph.
        val initialSize = if (graphs[0].graphValues == null) 0 else graphs[0].graphValues!!.size
        val labels: MutableList<String> = ArrayList(initialSize)
        val colorArray = resources.getIntArray(R.array.chart_graph_colors)
        val now = Date()
        var prevAverage = 0.0
        var currentAverage = 0.0
        var projectedAverage = 0.0
        var prevMax = 0.0
        var currentMax = 0.0f
        var totalMax = 0.0f
        // Overwritten for every entry, so after the loops it tells whether the very last entry of
        // the last graph lies in the future, which decides if the projected text is added.
        var willHaveValue = false
        for (entity: GraphEntity in graphs) {
            val position = graphs.indexOf(entity)
            val graphValues = if (entity.graphValues == null) ArrayList() else entity.graphValues
            // ACCUM takes the first palette color and every other key takes the second; the modulo
            // keeps the index inside a short palette.
            val colorIndex = if (entity.key == GraphKey.ACCUM) 0 else 1
            val entries = ArrayList<Entry>(graphValues!!.size)
            val lineEntries = ArrayList<Entry>(graphValues.size)
            val colors = ArrayList<Int>(graphValues.size)

            // The x range covers the longest graph
            currentMax = max(graphValues.size.toFloat().toDouble(), currentMax.toDouble()).toFloat()
            // Starts at the origin, so a future entry that comes before any known one is projected
            // to 0.
            var prevEntry: Entry = Entry(0.0f, 0f)

            for (ge: GraphEntry in graphValues) {
                val xValue = graphValues.indexOf(ge).toFloat()
                val xLabel = ge.label ?: ""
                // Labels from all graphs are appended in order into one list, so the first graph's
                // labels fill the lowest indices that LabelFormatter reads.
                labels.add(xLabel)
                val chartEntry = createEntry(ge, prevEntry, xValue.toInt(), graphGroup.consumptionType)
                entries.add(chartEntry)
                totalMax = max(chartEntry.y.toDouble(), totalMax.toDouble()).toFloat()
                val date = if (ge.date == null) now else ge.date
                // Grey out future values
                if (date!!.after(now)) {
                    colors.add(ContextCompat.getColor(context, R.color.gray_2))
                } else {
                    colors.add(colorArray[colorIndex % colorArray.size])
                }

                // known values
                willHaveValue = date.after(now)
                // Only entries that are not in the future feed the filled area and become the base
                // for the next projection.
                if (!willHaveValue) {
                    lineEntries.add(chartEntry)
                    prevEntry = chartEntry
                }
            }

            // Build the datasets for this graph
            val chartSet = createBarDataSet(entries, colors, colorArray, colorIndex)
            val lineChartSet = createLineDataSet(lineEntries, colorIndex)

            // Two empty sets go before the roaming graph
            if (entity.key === GraphKey.ACCUM_ROAMING) {
                chartData.addDataSet(emptyDataSet)
                chartData.addDataSet(emptyDataSet)
            }
            chartData.addDataSet(chartSet)
            chartData.addDataSet(lineChartSet)

            // Values for the content description: the first graph gives the start values,
            // any later graph the end values
            val highLow = computeRange(lineEntries, entries, graphValues)
            // position comes from indexOf. The first graph sets the start values, and each later
            // graph overwrites the end values, so the last graph wins.
            if (position == 0) {
                prevAverage = highLow.first
                prevMax = highLow.second
            } else {
                currentAverage = highLow.first
                projectedAverage = highLow.second
            }
        }
        // The x maximum is the entry count of the longest graph. For example, graphs of 28 and 31
        // entries give 31.
        configureXAxis(labels, currentMax)
        configureYAxis(totalMax, graphGroup.consumptionType)
        data = chartData
        invalidate()
        refreshDrawableState()
        animateY(resources.getInteger(R.integer.chart_animation_duration))

        // Allways update the content description to match the current data
        updateContentDescription(graphGroup, prevAverage, currentAverage, willHaveValue, prevMax,
            projectedAverage)
    }

    fun configureXAxis(labels: List<String>, maxX: Float) {
        val xAxis = xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setAxisMinimum(0f)
        xAxis.setAxisMaximum(maxX)
        val desiredLabels = if (ScreenUtils.isTablet(context)) 9 else 6
        // Long ranges use an unforced label count
        if (maxX > 29f) {
            xAxis.setLabelCount(desiredLabels)
        } else {
            xAxis.setLabelCount(desiredLabels, true)
        }
        xAxis.setGranularity(1f)
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.gray_2))
        xAxis.setValueFormatter(LabelFormatter(labels, maxX))
    }

    fun configureYAxis(maxY: Float, type: ConsumptionType?) {
        // VOICE gets time formatting, DATA gets decimal formatting and anything else, including
        // null, gets integers. The left axis is then scaled to the largest y value seen.
        val scaler: Scaler = when (type) {
            ConsumptionType.VOICE -> TimeAxisStyler(context)
            ConsumptionType.DATA -> DecimalAxisStyler(context)
            else ->
                // SMS or undefined
                IntegerAxisStyler(context)
        }
        scaler.scale(axisLeft, maxY.toDouble())
    }

    /**
     * setGraphGroup passes the first graph's values as startBase and startFull and the last
     * graph's values as endBase and endFull.
     */
    fun updateContentDescription(graphGroup: GraphGroup, startBase: Double, endBase: Double,
                                 willHaveValue: Boolean, startFull: Double, endFull: Double) {
        var description: String
        val resources = context.resources
        val descriptions = GraphDescriptions
        val currentDate = Date()
        description = resources.getString(R.string.graph_content_description, graphGroup.title)
        val dateList = graphGroup.dates
        // Returning here skips the final assignment, so whatever content description was set
        // before stays in place.
        if (dateList == null || dateList.isEmpty()) {
            return  // Invalid graph
        }
        val startString = descriptions.getDateValueDescription(dateList[0],
            graphGroup.graphType)

        // Base description
        val lastDate = dateList[dateList.size - 1]
        val endString: String
        // The end date is capped at today: a period that runs into the future is described only up
        // to now.
        endString = if (lastDate.before(currentDate)) {
            descriptions.getDateValueDescription(lastDate, graphGroup.graphType)
        } else {
            descriptions.getDateValueDescription(currentDate, graphGroup.graphType)
        }
        var valueString = descriptions.getValueDescription(startBase, endBase,
            graphGroup.consumptionType, false, context)
        description = "$description " +
                context.getString(R.string.graph_content_description_base, startString,
                    endString, valueString)

        // In case we need to project, append additional infomration
        // Full values
        if (willHaveValue) {
            valueString = descriptions.getValueDescription(startFull, endFull,
                graphGroup.consumptionType, false, context)
            description = "$description " +
                    context.getString(R.string.graph_content_description_full, valueString)
        }
        contentDescription = description
    }

    /**
     * Future entries are extrapolated linearly from the origin through prevEntry. For example,
     * prevEntry (x 4, y 50) gives 50 / 5 = 10 per step, so xValue 7 becomes 10 × 8 = 80. Past or
     * undated entries keep their own value, with null read as 0.
     */
    fun createEntry(graphEntry: GraphEntry, prevEntry: Entry,
                    xValue: Int, consumitionType: ConsumptionType?): Entry {
        val yValue = graphEntry.value ?: 0.0
        val currentDate = Date()
        val monthDate = if (graphEntry.date == null) currentDate else graphEntry.date
        // A future value is projected from the preceding known entry
        val value = if (monthDate!!.after(currentDate)) {
            val denominator = prevEntry.x + 1
            val average = prevEntry.y / denominator
            (average * (xValue + 1)).toDouble()
        } else {
            yValue
        }
        // The consumption type travels as the entry's data object, next to x and y.
        return Entry(xValue.toFloat(), value.toFloat(), consumitionType)
    }

    fun createLineDataSet(entries: ArrayList<Entry>, colorIndex: Int): LineDataSet {
        // The fill comes from the line palette by the same colorIndex, while the outline is always
        // red_1.
        val colorArray = resources.getIntArray(R.array.chart_graph_colors_lines)
        val chartSet = LineDataSet(entries, "")
        chartSet.setDrawCircles(false)
        chartSet.setDrawCircleHole(false)
        chartSet.setDrawValues(false)
        chartSet.setColor(ContextCompat.getColor(context, R.color.red_1))
        chartSet.setDrawFilled(true)
        chartSet.setFillColor(colorArray[colorIndex% colorArray.size])
        chartSet.setDrawHorizontalHighlightIndicator(false)
        chartSet.setDrawVerticalHighlightIndicator(false)
        return chartSet
    }

    fun createBarDataSet(entries: ArrayList<Entry>, colors: ArrayList<Int>, colorArray: IntArray, colorIndex: Int):
            LineDataSet {
        // The per-entry colors list colors each circle separately, so future points appear grey
        // while the connecting line keeps the series color.
        val chartSet = LineDataSet(entries, "")
        chartSet.setDrawValues(false)
        chartSet.setColor(colorArray[colorIndex% colorArray.size])
        chartSet.setCircleRadius(3f)
        chartSet.setLineWidth(1f)
        chartSet.setCircleColors(colors)
        chartSet.setDrawCircleHole(false)
        chartSet.setDrawHorizontalHighlightIndicator(false)
        chartSet.setDrawVerticalHighlightIndicator(false)
        return chartSet
    }

    // Returns the value of the last known entry and the y value of the last entry,
    // or zeros when there are no entries.
    fun computeRange(lineEntries: ArrayList<Entry>,
                     entries: ArrayList<Entry>, graphValues: List<GraphEntry>): Pair<Double, Double> {
        val firstValue: Double
        val lastValue: Double
        if (!lineEntries.isEmpty() && !entries.isEmpty()) {
            // The count of known entries serves as an index into graphValues. This picks the raw
            // value of the last known entry when all known entries come before the future ones.
            // For example, 10 entries of which 6 are known gives graphValues[5].value and the y of
            // entries[9], which may be projected.
            val tailPos = lineEntries.size - 1
            val headPos = entries.size - 1
            val graphValue = graphValues[tailPos]
            firstValue = graphValue.value ?: 0.0
            lastValue = entries[headPos].y.toDouble()
        } else {
            firstValue = 0.0
            lastValue = 0.0
        }
        return firstValue to lastValue
    }

    /**
     * Sets the loading text both as the no-data text and as the content description until
     * setGraphGroup replaces them. Y scaling is turned off and horizontal zoom stops at 4×.
     */
    fun initChart() {
        val des = com.github.mikephil.charting.components.Description()
        des.setText("")
        description = des
        legend.setEnabled(false)
        // Custom font for the axis labels
        axisLeft.setTypeface(resources.getFont(R.font.roboto_medium))
        xAxis.setTypeface(resources.getFont(R.font.roboto_medium))
        setPinchZoom(false)
        setDoubleTapToZoomEnabled(false)
        setScaleYEnabled(false)
        viewPortHandler.setMaximumScaleX(4f)
        setNoDataText(context.getString(R.string.graph_loading))
        setNoDataTextColor(ContextCompat.getColor(context, R.color.gray_1))
        contentDescription = context.getString(R.string.graph_loading)
        axisRight.setEnabled(false)
        val fontColor = ContextCompat.getColor(context, R.color.black)
        axisLeft.setAxisLineColor(fontColor)
        xAxis.setAxisLineColor(fontColor)
        xAxis.setYOffset(10f)
        setExtraBottomOffset(10.0f)
        setDrawGridBackground(false)
        xAxis.setDrawGridLines(false) // set no vertical grid lines
        axisLeft.enableGridDashedLine(5f, 5f, 0.0f)
        axisLeft.setGridColor(fontColor)
        createMarker()
        invalidate()
        this.refreshDrawableState()
        animateY(resources.getInteger(R.integer.chart_animation_duration))
    }

    /**
     * Maps an x axis value to a label by truncating it to an index, and the branches are checked
     * in order. With maxValue 30: value 1 gives labels[0], value 30 gives labels[29] and value 5
     * gives labels[5].
     */
    internal class LabelFormatter(private val labels: List<String>, private val maxValue: Float) :
        ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val index = value.toInt()
            // When maxValue is 1, the first branch matches before the maxValue branch, but both
            // give labels[0].
            return when (index) {
                1 -> {
                    labels[0]
                }
                maxValue.toInt() -> {
                    labels[index - 1]
                }
                else -> {
                    labels[index]
                }
            }
        }
    }
}
