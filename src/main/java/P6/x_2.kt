package P6

/**
 * Fixes the collection type to a list of nullable elements; Builder stays open.
 */
internal abstract class x_2<Element : Any?, Builder : Any>(element: L6.b_2<Element>) :
    w_2<Element, List<Element?>, Builder>(element)
