package unnamed

interface PropertyDescriptor<V> : CallableDescriptor<V> {
  /**
   * Builder only inherits AccessorDescriptor and declares no members of its own.
   */
  interface Builder<V> : AccessorDescriptor<V>

  val isConst: Boolean
  val isLateinit: Boolean
}
