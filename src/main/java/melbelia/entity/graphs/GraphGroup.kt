/*
 * Describes one chart through its title, graph and consumption types, legend labels, graphs and
 * dates. addAverageToLegend edits the mutable legend in place and does nothing when legend is
 * null.
 */
package melbelia.entity.graphs

import app.model.ConsumptionType
import app.model.GraphType
import java.util.Date
import melbelia.entity.base.AppEntity

data class GraphGroup(
    var title: String? = null,
    var graphType: GraphType? = null,
    var consumptionType: ConsumptionType? = null,
    var legend: MutableList<String>? = null,
    var graphs: MutableList<GraphEntity>? = null,
    var dates: List<Date>? = null
) : AppEntity() {
    // Appends the average to the "media" legend entry, if there is one
    fun addAverageToLegend(average: String) {
        legend?.let {
            // indexOf only finds the first entry that exactly equals "media", so any later
            // duplicates are left unchanged.
            with(it.indexOf("media")) {
                if (this != -1) {
                    // For example, legend ["total", "media"] with average "3.2" becomes ["total",
                    // "media 3.2"]. A second call then finds no exact "media" and changes nothing.
                    it[this] += " $average"
                }
            }
        }
    }
}
