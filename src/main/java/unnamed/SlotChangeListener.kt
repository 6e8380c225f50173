package unnamed

interface SlotChangeListener {
    fun onChanged(slot: Slot<*>, index: Int)
}
