/*
 * Fixes w_2's collection type to a list of nullable elements.
 */
package P6

internal abstract class x_2<Element : Any?, Builder : Any>(element: kotlinx.serialization.KSerializer<Element>) :
    w_2<Element, List<Element?>, Builder>(element)
