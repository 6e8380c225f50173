/*
 * Wraps a byte as an unsigned value and compares by its 0..255 value.
 */
package unnamed

@JvmInline
public value class UByte public constructor(private val data: Byte) : Comparable<UByte>
{

    /**
     * Masking with 0xFF maps byte -1 to 255, so it sorts above byte 1.
     */
    public override fun compareTo(other: UByte): Int = (data.toInt() and 0xFF).compareTo(other.data.toInt() and 0xFF)

    public companion object

}
