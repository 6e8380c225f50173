package unnamed

import kotlin.reflect.KCallable as CallableDescriptor
import kotlin.reflect.KProperty.Accessor as AccessorDescriptor

interface PropertyDescriptor<V> : CallableDescriptor<V> {
  /**
   * Builder only inherits AccessorDescriptor and declares no members of its own.
   */
  interface Builder<V> : AccessorDescriptor<V>

  val isConst: Boolean
  val isLateinit: Boolean
}
