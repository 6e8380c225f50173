package unnamed

import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.HashMap
import kotlin.math.floor
import kotlin.math.log
import kotlin.math.pow

object BigDecimalHelper {

    // Mapping of unit indices to their string representations
    @JvmField
    val unitSuffixes: HashMap<Int, String> = HashMap()

    init {
        // Keys 0 to 4 are fixed; higher indices get generated two-letter suffixes in
        // formatCompact.
        unitSuffixes[0] = ""   // No suffix for numbers < 1000
        unitSuffixes[1] = "K"  // Thousands
        unitSuffixes[2] = "M"  // Millions
        unitSuffixes[3] = "B"  // Billions
        unitSuffixes[4] = "T"  // Trillions
    }

    /**
     * Calculates the absolute difference between two numbers.
     */
    fun absoluteDifference(number: String, num: String): String {
        // Non-numeric input throws NumberFormatException here and in the other helpers. The result
        // keeps the larger scale: "1.5" and "3" give "1.5".
        return number.toBigDecimal().minus(num.toBigDecimal()).abs().toString()
    }

    /**
     * Adds two numeric strings using BigDecimal.
     */
    fun add(number: String, value: String): String = BigDecimal(number).add(BigDecimal(value)).toString()

    /**
     * Checks if the current string representation of a number is greater than or equal to a given integer.
     */
    fun isGreaterOrEqualInt(number: String, value: Int): Boolean {
        // Compares by value, so "1.0" counts as equal to 1.
        return number.toBigDecimal() >= BigDecimal(value)
    }

    /**
     * Checks if the current string representation of a number is greater than or equal to another string number.
     */
    fun isGreaterOrEqual(number: String, num: String): Boolean {
        return number.toBigDecimal() >= BigDecimal(num)
    }

    /**
     * Checks if the current string representation of a number is zero.
     */
    fun isZero(number: String): Boolean {
        // compareTo ignores scale, so "0.00" is zero, whereas equals would reject it.
        return number.toBigDecimal().compareTo(BigDecimal.ZERO) == 0
    }

    /**
     * Divides the number represented by this string by an integer and returns the result as a string.
     */
    fun divideToString(number: String, divisor: Int): String {
        val bigDecimal = BigDecimal(number)
        // Rounds half up to three places: "10" by 3 gives "3.333", "2" by 3 gives "0.667".
        // Dividing by 0 throws ArithmeticException.
        val result = bigDecimal.divide(BigDecimal(divisor), 3, BigDecimal.ROUND_HALF_UP)
        return result.toString()
    }

    /**
     * Divides the number represented by this string by another string number, rounded half up
     * to three decimal places, and returns the result as a float.
     */
    fun divideToFloat(number: String, num: String): Float {
        val bigDecimal = BigDecimal(number)
        // For example "1" divided by "8" gives 0.125f. A zero divisor throws ArithmeticException.
        val result = bigDecimal.divide(BigDecimal(num), 3, BigDecimal.ROUND_HALF_UP)
        return result.toFloat()
    }

    /**
     * Formats a numeric string into a compact representation with an appropriate unit suffix.
     * For example, 1,234,567 becomes "1.23M".
     */
    fun formatCompact(number: String): String {
        // Safely parse the input string to a Double
        val value = runCatching { number.toDouble() }.getOrDefault(0.0)

        // Early return for values less than 1
        if (value < 1) return "0"

        // Calculate the unit index based on powers of 1000
        val unitIndex = log(value, 1000.0).toInt()

        // Scale the value down by dividing with 1000^unitIndex
        val scaledValue = value / 1000.0.pow(unitIndex.toDouble())

        // Retrieve the corresponding unit suffix or generate a new one for large units
        val unitSuffix = unitSuffixes.getOrElse(unitIndex) {
            // Index 5 maps to "aa", 6 to "ab" and 31 to "ba".
            val adjustedIndex = unitIndex - unitSuffixes.size
            val firstChar = ('a' + (adjustedIndex / 26))
            val secondChar = ('a' + (adjustedIndex % 26))
            "$firstChar$secondChar"
        }

        // Format the scaled value based on the unit
        val formattedValue = if (unitIndex == 0) {
            // No decimal places for numbers less than 1000
            DecimalFormat("#0").format(floor(scaledValue * 100) / 100)
        } else {
            // Two decimal places for larger numbers
            DecimalFormat("#0.00").format(floor(scaledValue * 100) / 100)
        }

        // Unparseable input is read as 0.0 and yields "0". The "#0" format still rounds, so 999.99
        // becomes "1000" with no suffix.
        return formattedValue + unitSuffix
    }

    /**
     * Multiplies the number represented by this string by an integer and returns the result as a string.
     */
    fun multiplyToString(number: String, factor: Int): String {
        // Exact, no rounding; the scale is kept, so "1.50" times 2 gives "3.00".
        return number.toBigDecimal().times(factor.toBigDecimal()).toString()
    }

    /**
     * Subtracts another string number from the current string representation of a number and returns the result as a string.
     */
    fun subtract(number: String, value: String): String = BigDecimal(number).subtract(BigDecimal(value)).toString()

}
