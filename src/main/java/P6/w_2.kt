/*
 * Decodes the elements of a collection with a single element serializer `a`. e decodes the element
 * at one index through decoder.c and gives it to the subclass's j with the builder and that index.
 * d repeats e over a run of indices.
 */
package P6

internal sealed class w_2<Element, Collection : Any, Builder : Any>(
    val a: kotlinx.serialization.KSerializer<Element>
) : a_2<Element, Collection, Builder>() {

    abstract override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
    abstract fun j(builder: Builder, index: Int, element: Element)

    final override fun d(decoder: kotlinx.serialization.encoding.CompositeDecoder, builder: Builder, startIndex: Int, size: Int) {
        // A negative size fails here with IllegalArgumentException. For example, startIndex 2 and
        // size 3 decode indices 2, 3 and 4.
        require(size >= 0) { "Size must be known in advance when using READ_ALL" }

        for (index in 0 until size)
            e(decoder, startIndex + index, builder, checkIndex = false)
    }

    override fun e(
        decoder: kotlinx.serialization.encoding.CompositeDecoder,
        index: Int,
        builder: Builder,
        checkIndex: Boolean
    ) {
        j(
            builder,
            index,
            decoder.c(descriptor, index, a)
        )
    }
}
