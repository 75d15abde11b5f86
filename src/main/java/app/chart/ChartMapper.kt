/*
 * Turns a list of Graph records into chart-ready GraphGroup objects for one consumption type.
 * toGraphViewModel sorts each graph by its GraphKey into five groups: accumulated, daily, daily
 * charge, biannual and biannual charge. For each datum, getLongSeries or getDoubleSeries reads a
 * value through getDuration or getCharge, a date through parseDate, and a label through
 * formatLabel. Biannual graphs first go through padMissingData, which rebuilds their data by
 * matching labels from DateFormats. All members sit in the companion object, so callers use them
 * on the class itself, and groups that received no graph are left out of the result.
 */
package app.chart

import app.format.DateFormats
import app.model.ConsumptionType
import app.model.GraphKey
import app.model.GraphType
import melbelia.entity.Data
import melbelia.entity.Datum
import melbelia.entity.Graph
import melbelia.entity.graphs.GraphEntity
import melbelia.entity.graphs.GraphEntry
import melbelia.entity.graphs.GraphGroup
import java.util.Date
import java.util.Locale

abstract class ChartMapper {

    companion object {

        /**
         * Walks graph.data in order and returns two parallel lists, where the entry and the date
         * at the same index come from the same datum; a null data list gives two empty lists.
         */
        fun getDoubleSeries(graph: Graph, consumptionType: ConsumptionType): Pair<List<GraphEntry>, List<Date>> {
            val charges: MutableList<Double> = ArrayList()
            val graphEntries: MutableList<GraphEntry> = ArrayList()
            val dates: MutableList<Date> = ArrayList()
            val data = graph.data

            data.takeIf { it != null }?.forEach { datum ->
                val charge = getCharge(datum, consumptionType)
                charges.add(charge)
                val date = parseDate(datum)
                dates.add(date)
                graphEntries.add(createEntry(charge, date))
            }

            return graphEntries to dates
        }

        /**
         * Works like getDoubleSeries but reads durations through getDuration and widens each Long
         * to Double for the entry, so a duration of 120 becomes the value 120.0.
         */
        fun getLongSeries(graph: Graph, consumptionType: ConsumptionType): Pair<List<GraphEntry>, List<Date>> {
            val durations: MutableList<Long> = ArrayList()
            val graphEntries: MutableList<GraphEntry> = ArrayList()
            val dates: MutableList<Date> = ArrayList()
            val data = graph.data

            data.takeIf { it != null }?.forEach { datum ->
                val duration = getDuration(datum, consumptionType)
                durations.add(duration)
                val date = parseDate(datum)
                dates.add(date)
                graphEntries.add(createEntry(duration.toDouble(), date))
            }

            return graphEntries to dates
        }

        /**
         * The label is derived from the date alone, so a datum whose label parseDate could not
         * read still gets an entry dated at the epoch, with whatever label formatLabel builds for
         * it.
         */
        fun createEntry(value: Double, datePoint: Date): GraphEntry {
            return GraphEntry().apply {
                this.value = value
                this.date = datePoint
                this.label = formatLabel(datePoint)
            }
        }

        /**
         * The graph type is checked first, so the consumption type only matters for types not
         * listed here, such as DAILY_CONSUMPTION and BIANNUAL_CONSUMPTION; for example
         * DAILY_CONSUMPTION with VOICE gives "min/día", "min/día (roaming)", "media", and a
         * consumption type outside the three listed gives an empty legend.
         */
        fun getLabels(graphType: GraphType, consumptionType: ConsumptionType): List<String> {
            return when (graphType) {
                GraphType.ACCUM_CONSUMPTION -> listOf("consumo", "roaming", "estimado")
                GraphType.DAILY_CHARGE -> listOf("€/día", "€/día (roaming)", "media")
                GraphType.BIANNUAL_CHARGE -> listOf("€/mes", "€/mes (roaming)", "media")
                else -> when (consumptionType) {
                    ConsumptionType.DATA -> listOf("MB/día", "MB/día (roaming)", "media")
                    ConsumptionType.VOICE -> listOf("min/día", "min/día (roaming)", "media")
                    ConsumptionType.MESSAGE -> listOf("SMS/día", "SMS/día (roaming)", "media")
                    else -> ArrayList()
                }
            }
        }

        // Unless the graph holds exactly six entries, rebuilds it with one entry per expected label,
        // adding zeroed entries for labels that have no data.
        fun padMissingData(graph: Graph): Graph {
            // A null data list is treated as empty, and since its size 0 is not 6, it is fully
            // padded with zeroed entries.
            val data = graph.data ?: ArrayList()

            // A list of exactly six items is returned untouched, without comparing its labels to
            // the expected ones.
            if (data.size != 6) {

                val newList = ArrayList<Datum>()

                // The rebuilt list follows the order of getRecentMonthLabels rather than the
                // incoming order, and any datum whose label is not among the expected ones is left
                // out.
                DateFormats.getRecentMonthLabels().forEach { expectedLabel ->
                    var found = false

                    for (datum in data) {
                        if (expectedLabel.equals(datum.dateLabel)) {
                            newList.add(datum)
                            found = true
                        }

                        // Stops at the first match, so when two data share a label only the
                        // earlier one is kept.
                        if (found) {
                            break
                        }
                    }

                    if (!found) {
                        // The placeholder fills all three Data blocks, so getCharge and
                        // getDuration return zero for it whatever the consumption type.
                        newList.add(Datum(
                            dateLabel = expectedLabel,
                            data = Data(
                                charge = 0.0,
                                duration = 0L
                            ),
                            messages = Data(
                                charge = 0.0,
                                duration = 0L
                            ),
                            voice = Data(
                                charge = 0.0,
                                duration = 0L
                            )
                        ))
                    }
                }

                // The passed graph is changed in place and the same object is returned, so a later
                // call on that graph sees the padded list rather than the original data.
                graph.data = newList
            }

            return graph
        }

        /**
         * A missing block or a null charge gives 0.0, as does any consumption type other than the
         * three handled.
         */
        fun getCharge(datum: Datum, consumptionType: ConsumptionType) : Double {
            return when (consumptionType) {
                ConsumptionType.DATA -> datum.data?.charge ?: 0.0
                ConsumptionType.VOICE -> datum.voice?.charge ?: 0.0
                ConsumptionType.MESSAGE -> datum.messages?.charge ?: 0.0
                else -> 0.0
            }
        }

        // Date labels are "year-month" or "year-month-day"; anything else maps to the epoch.
        fun parseDate(datum: Datum): Date {
            // A null label becomes an empty split and falls through to the epoch; a part that is
            // not a number makes toInt throw NumberFormatException, which is not caught here.
            val split = datum.dateLabel?.split("-") ?: ArrayList()
            return when (split.size) {
                3 -> DateFormats.createDate(split[0].toInt(), split[1].toInt(), split[2].toInt())
                // A two-part label is pinned to day 1 of its month, so monthly data all sit on the
                // first of the month.
                2 -> DateFormats.createDate(split[0].toInt(), split[1].toInt(), 1)
                else -> Date(0L)
            }
        }

        /**
         * Mirrors getCharge: a missing block, a null duration or an unhandled type gives 0L.
         */
        fun getDuration(datum: Datum, consumptionType: ConsumptionType) : Long {
            return when (consumptionType) {
                ConsumptionType.DATA -> datum.data?.duration ?: 0L
                ConsumptionType.VOICE -> datum.voice?.duration ?: 0L
                ConsumptionType.MESSAGE -> datum.messages?.duration ?: 0L
                else -> 0L
            }
        }

        // Builds a "day Mon" label: dots removed, month capitalised and cut to three letters.
        fun formatLabel(date: Date): String {
            // When stringFromDate returns null, the label becomes "error", which has no space and
            // so comes back from this method unchanged.
            var label = DateFormats.stringFromDate(date, DateFormats.dayShortMonthFormat)
                ?.replace(Regex("\\."), "")
                ?.uppercase(Locale.getDefault()) ?: "error"

            label = label.lowercase()

            val split = label.split(" ")
            // getOrElse gives an empty month when the formatted text has no second word, so the
            // capitalising step below is skipped.
            var month = split.getOrElse(1) { "" }

            if (month.isNotEmpty()) {
                // Only the first letter is raised, so a month part of "sept" becomes "Sept" and is
                // then cut to "Sep" by the length check.
                month = month.substring(0, 1).uppercase() + month.substring(1)
            }

            if (month.length > 3) {
                month = month.substring(0, 3)
            }

            // Any words after the second are dropped; with a single word only that word is
            // returned.
            return if (split.size > 1) "${split[0]} $month" else split[0]
        }

        /**
         * A null list of graphs gives an empty result, and the output order is fixed by the checks
         * at the end, not by the order of the input.
         */
        fun toGraphViewModel(graphs: List<Graph>?, consumptionType: ConsumptionType): List<GraphGroup> {
            val graphGroups = ArrayList<GraphGroup>()

            // All five groups are built up front with empty lists, so the case branches below can
            // add to them in any order.
            val accumulatedGroup = GraphGroup(
                title = GraphType.ACCUM_CONSUMPTION.id,
                graphType = GraphType.ACCUM_CONSUMPTION,
                consumptionType = consumptionType,
                legend = getLabels(GraphType.ACCUM_CONSUMPTION, consumptionType).toMutableList(),
                dates = ArrayList(),
                graphs = ArrayList()
            )

            val dailyGroup = GraphGroup(
                title = GraphType.DAILY_CONSUMPTION.id,
                graphType = GraphType.DAILY_CONSUMPTION,
                consumptionType = consumptionType,
                legend = getLabels(GraphType.DAILY_CONSUMPTION, consumptionType).toMutableList(),
                dates = ArrayList(),
                graphs = ArrayList()
            )

            val dailyCharges = GraphGroup(
                title = GraphType.DAILY_CHARGE.id,
                graphType = GraphType.DAILY_CHARGE,
                consumptionType = consumptionType,
                legend = getLabels(GraphType.DAILY_CHARGE, consumptionType).toMutableList(),
                dates = ArrayList(),
                graphs = ArrayList()
            )

            val biannualGroup = GraphGroup(
                title = GraphType.BIANNUAL_CONSUMPTION.id,
                graphType = GraphType.BIANNUAL_CONSUMPTION,
                consumptionType = consumptionType,
                legend = getLabels(GraphType.BIANNUAL_CONSUMPTION, consumptionType).toMutableList(),
                dates = ArrayList(),
                graphs = ArrayList()
            )

            val biannualCharges = GraphGroup(
                title = GraphType.BIANNUAL_CHARGE.id,
                graphType = GraphType.BIANNUAL_CHARGE,
                consumptionType = consumptionType,
                legend = getLabels(GraphType.BIANNUAL_CHARGE, consumptionType).toMutableList(),
                dates = ArrayList(),
                graphs = ArrayList()
            )

            graphs?.forEach { graph ->

                val key = GraphKey.lookup.fromKey(graph.key ?: "")

                when (key) {
                    GraphKey.ACCUM -> {
                        val result = getLongSeries(graph, consumptionType)
                        val series = result.first
                        val dates = result.second

                        accumulatedGroup.graphs?.add(GraphEntity(GraphKey.ACCUM, series))
                        // Only the main series sets the group's dates; the roaming series adds
                        // entries but no dates, and if several ACCUM graphs arrive, the last one's
                        // dates are kept.
                        accumulatedGroup.dates = dates
                    }

                    GraphKey.ACCUM_ROAMING -> {
                        val result = getLongSeries(graph, consumptionType)
                        val series = result.first
                        accumulatedGroup.graphs?.add(GraphEntity(GraphKey.ACCUM_ROAMING, series))
                    }

                    GraphKey.DAILY -> {
                        // One daily graph feeds two groups: its durations go to dailyGroup and its
                        // charges go to dailyCharges, each with its own dates.
                        var result = getLongSeries(graph, consumptionType)
                        val daily = result.first
                        val dailyDates = result.second

                        dailyGroup.graphs?.add(GraphEntity(GraphKey.DAILY, daily))
                        dailyGroup.dates = dailyDates

                        result = getDoubleSeries(graph, consumptionType)
                        val chargeSeries = result.first
                        val dates = result.second

                        dailyCharges.graphs?.add(GraphEntity(GraphKey.DAILY, chargeSeries))
                        dailyCharges.dates = dates
                    }

                    GraphKey.DAILY_ROAMING -> {
                        var result = getLongSeries(graph, consumptionType)
                        val daily = result.first

                        dailyGroup.graphs?.add(GraphEntity(GraphKey.DAILY_ROAMING, daily))

                        result = getDoubleSeries(graph, consumptionType)
                        val chargeSeries = result.first

                        dailyCharges.graphs?.add(GraphEntity(GraphKey.DAILY_ROAMING, chargeSeries))
                    }

                    GraphKey.BIANNUAL -> {
                        // padMissingData runs on the same graph for both series; the first call
                        // has already replaced graph.data, so the second sees the padded list and
                        // both series share the same dates.
                        var result = getLongSeries(padMissingData(graph), consumptionType)
                        val monthly = result.first
                        val dates = result.second

                        biannualGroup.graphs?.add(GraphEntity(GraphKey.BIANNUAL, monthly))
                        biannualGroup.dates = dates

                        result = getDoubleSeries(padMissingData(graph), consumptionType)
                        val chargeSeries = result.first
                        val chargedates = result.second

                        biannualCharges.graphs?.add(GraphEntity(GraphKey.BIANNUAL, chargeSeries))
                        biannualCharges.dates = chargedates
                    }

                    GraphKey.BIANNUAL_ROAMING -> {
                        // The roaming series is padded the same way, so its entries line up by
                        // label with the main biannual series.
                        val result = getLongSeries(padMissingData(graph), consumptionType)
                        val monthly = result.first

                        biannualGroup.graphs?.add(GraphEntity(GraphKey.BIANNUAL_ROAMING, monthly))

                        val chargeResult = getDoubleSeries(padMissingData(graph), consumptionType)
                        val chargeSeries = chargeResult.first

                        biannualCharges.graphs?.add(GraphEntity(GraphKey.BIANNUAL_ROAMING, chargeSeries))
                    }
                    else -> {}
                }
            }

            // A group is added only if at least one graph was put in it, and the groups always
            // appear as accumulated, daily, daily charge, biannual, then biannual charge.
            if (!accumulatedGroup.graphs.isNullOrEmpty()) {
                graphGroups.add(accumulatedGroup)
            }

            if (!dailyGroup.graphs.isNullOrEmpty()) {
                graphGroups.add(dailyGroup)
            }

            if (!dailyCharges.graphs.isNullOrEmpty()) {
                graphGroups.add(dailyCharges)
            }

            if (!biannualGroup.graphs.isNullOrEmpty()) {
                graphGroups.add(biannualGroup)
            }

            if (!biannualCharges.graphs.isNullOrEmpty()) {
                graphGroups.add(biannualCharges)
            }

            return graphGroups
        }
    }
}
