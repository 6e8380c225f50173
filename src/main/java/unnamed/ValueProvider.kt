/*
 * Type that is a Provider of T and declares nothing more.
 */
package unnamed

interface ValueProvider<T> : Provider<T>
