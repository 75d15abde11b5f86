package enums

import kotlin.enums.EnumEntries

/**
 * Wraps the given enum constants as an [EnumEntries] list.
 */
internal fun <E : Enum<E>> enumEntriesOf(entries: Array<E>): EnumEntries<E> =
    EnumEntriesList(entries)
