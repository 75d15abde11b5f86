package app.format

import melbelia.R

import android.content.Context
import app.model.ConsumptionType
import app.model.GraphType
import melbelia.entity.graphs.GraphEntry
import melbelia.entity.graphs.GraphGroup
import java.util.Date
import kotlin.math.roundToInt

object GraphDescriptions {
	
	/**
	 * Verifica si todos los valores de un grupo de gráficos son cero.
	 */
	fun isAllZero(graphGroup: GraphGroup): Boolean {
		// A null graph list or null value list counts as all zero, and so does an empty list.
		return graphGroup.graphs?.all { graph ->
			graph.graphValues?.all { entry -> entry.value == 0.0 } ?: true
		} ?: true
	}
	
	/**
	 * Cuenta cuántos gráficos del grupo tienen al menos un valor distinto de cero.
	 */
	fun countNonZeroGraphs(graphGroup: GraphGroup) =
		graphGroup.graphs?.count { graph ->
			graph.graphValues?.any { entry -> entry.value != 0.0 } ?: false
		} ?: 0
	
	/**
	 * Verifica si una lista de entradas de gráfico contiene todos valores cero.
	 */
	fun checkEmptyData(filteredDays: List<GraphEntry>?): Boolean {
		// Null or empty input counts as empty data.
		return filteredDays?.all { it.value == 0.0 } ?: true
	}
	
	/**
	 * Genera una descripción textual de la fecha según el tipo de gráfico.
	 */
	fun getDateValueDescription(
		date: Date?,
		graphType: GraphType?
	): String {
		return when (graphType) {
			// Biannual graphs are labelled by month; every other type, including null, by day and
			// short month.
			GraphType.BIANNUAL_CHARGE,
			GraphType.BIANNUAL_CONSUMPTION -> DateFormats.getMonthFromDate(date)
			
			else -> {
				DateFormats.getDayAndShortMonthFromDate(date)
			}
		}
	}
	
	/**
	 * Genera una descripción textual del valor incluyendo los valores inferior y superior.
	 */
	fun getValueDescription(
		lowerValue: Double,
		higherValue: Double,
		consumptionType: ConsumptionType?,
		isCharge: Boolean,
		context: Context
	): String {
		var lowerValueDescription = when {
			isCharge -> TextFormatter.currencyFormat(lowerValue)+ " " + context.getString(R.string.euros)
			else -> when(consumptionType) {
				ConsumptionType.DATA -> ByteCountFormatter.formatBytesWithUnit(lowerValue, false)
				ConsumptionType.VOICE -> DurationFormatter.formatDuration(context, lowerValue.toLong())
				ConsumptionType.MESSAGE -> {
					// Counts are rounded, not truncated: 2.6 becomes "3", and that rounded count
					// also picks the plural form.
					val numberOfMessages = lowerValue.roundToInt().toString()
					numberOfMessages + " " + context.resources.getQuantityString(R.plurals.lbl_message, numberOfMessages.toInt())
				}
				else -> ""
			}
		}
		
		var higherValueDescription = when {
			isCharge -> TextFormatter.currencyFormat(higherValue)+ " " + context.getString(R.string.euros)
			else -> when(consumptionType) {
				ConsumptionType.DATA -> ByteCountFormatter.formatBytesWithUnit(higherValue, false)
				ConsumptionType.VOICE -> DurationFormatter.formatDuration(context, higherValue.toLong())
				ConsumptionType.MESSAGE -> {
					val numberOfMessages = higherValue.roundToInt().toString()
					numberOfMessages + " " + context.resources.getQuantityString(R.plurals.lbl_message, numberOfMessages.toInt())
				}
				else -> ""
			}
		}
		
		// Both non-zero gives "lower + higher" plus the of-total label. Only higher non-zero gives
		// "higher" plus the label. Higher zero returns just the lower text, so both zero yields
		// the lower text for a zero value.
		return when {
			lowerValue == 0.0 || higherValue == 0.0 -> {
				if( higherValue == 0.0 ) lowerValueDescription
				else higherValueDescription + " " + context.resources.getString(R.string.of_total).lowercase()
			}
			else -> lowerValueDescription + " + " + higherValueDescription + " " + context.resources.getString(R.string.of_total).lowercase()
		}
	}
}
