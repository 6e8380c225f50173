package unnamed

object TimeUtils {
    /** [millis] as two-digit hours, minutes and seconds: 3_723_000 gives ["01", "02", "03"]. */
    fun toHourMinuteSecond(millis: Long): Array<String> {
        val seconds = millis / 1000
        return arrayOf(seconds / 3600, seconds / 60 % 60, seconds % 60).map { "%02d".format(it) }.toTypedArray()
    }
}
