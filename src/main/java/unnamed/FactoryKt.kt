/*
 * Extension that wraps a File in a new IcoContainerImpl, returned as an IcoContainer.
 */
package unnamed

fun File.create(): IcoContainer {
    return IcoContainerImpl(this)
}
