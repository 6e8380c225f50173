package unnamed

import kotlin.reflect.KCallable
import kotlin.reflect.KProperty.Accessor

interface PropertyDescriptor<V> : KCallable<V> {
  /**
   * Builder only inherits Accessor and declares no members of its own.
   */
  interface Builder<V> : Accessor<V>

  val isConst: Boolean
  val isLateinit: Boolean
}
