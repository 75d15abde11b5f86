/*
 * Wraps a nullable list of Graph values and provides a fixed sample instance.
 */
package melbelia.entity

import melbelia.entity.base.AppEntity

data class Graphs(
    val graphs: List<Graph>? = null
) : AppEntity() {

    companion object {
        private const val LABEL_DATE = "fecha"
        /**
         * Holds one Graph keyed "daily" with a single Datum labelled LABEL_DATE and three
         * identical Data(10.0, 10) values.
         */
        val FAKE_GRAPHS = Graphs(
            graphs = listOf(
                Graph(
                    data = listOf(Datum(LABEL_DATE, Data(10.0, 10), Data(10.0, 10), Data(10.0, 10))),
                    key = "daily"
                )
            )
        )
    }
}
