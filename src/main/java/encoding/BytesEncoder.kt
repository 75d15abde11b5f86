package encoding

/** Hex encoding of a digest: each byte as two lower-case hex digits, as ASCII bytes. */
object BytesEncoder {
    private val digits = "0123456789abcdef".toByteArray(Charsets.US_ASCII)

    fun encode(bytes: ByteArray): ByteArray {
        val out = ByteArray(bytes.size * 2)
        bytes.forEachIndexed { i, b ->
            out[2 * i] = digits[(b.toInt() shr 4) and 0xF]
            out[2 * i + 1] = digits[b.toInt() and 0xF]
        }
        return out
    }
}
