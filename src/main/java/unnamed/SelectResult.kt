package unnamed

/**
 * Possible outcomes of trying to select a clause.
 */
internal enum class SelectResult {
    /**
     * Outcomes are compared by identity, so adding one needs every `when` over this enum updated.
     */
    SUCCESSFUL,

    REREGISTER,

    CANCELLED,

    ALREADY_SELECTED
}
