package unnamed

import androidx.annotation.Px

/** A dimension that is either undefined or a number of pixels */
sealed class Dimension {
    /** Dimension that's unspecified */
    object Undefined : Dimension() {
        override fun toString(): String = "Dimension.Undefined"
    }

    /** Represents a number of pixels */
    class Pixels(@Px val px: Int) : Dimension() {

        init {
            // Zero and negative values are rejected, so Pixels(0) throws.
            if (px <= 0) throw IllegalArgumentException("px must be > 0.")
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Pixels) return false

            if (px != other.px) return false

            return true
        }

        /**
         * Hash is px itself, consistent with equals comparing only px.
         */
        override fun hashCode(): Int = px

        override fun toString(): String = "$px"
    }
}
