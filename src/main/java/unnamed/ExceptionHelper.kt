package unnamed

/**
 * Adds [exception] to the suppressed exceptions of this throwable,
 * unless [exception] is this throwable itself.
 */
internal fun Throwable.addSuppressedException(exception: Throwable) {
    // Throwable.addSuppressed throws IllegalArgumentException when given itself, hence the
    // identity check.
    if (this !== exception) PlatformSupport.instance.addSuppressed(this, exception)
}
