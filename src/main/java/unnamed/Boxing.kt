package unnamed

/**
 * Boxes the given [int] value into a newly allocated [java.lang.Integer].
 */
@Suppress("NOTHING_TO_INLINE", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "JAVA_MODULE_DOES_NOT_READ_JDK_CLASS")
public inline fun boxInt(int: Int) = java.lang.Integer(int)

/**
 * Boxes the given [boolean] value into the shared [java.lang.Boolean] instance.
 */
@Suppress("NOTHING_TO_INLINE", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "JAVA_MODULE_DOES_NOT_READ_JDK_CLASS")
public inline fun boxBoolean(boolean: Boolean) = java.lang.Boolean.valueOf(boolean)
