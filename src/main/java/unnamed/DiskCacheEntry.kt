/*
 * Holds image data either as an open byte source or as a temp file in a cache directory, and turns
 * the source into a file on the first request. Source, request and response all read and change
 * shared state under the object's lock and throw once closed. After the file is written the source
 * is dropped, so later source reads reopen the file. Closing releases any source and deletes any
 * file.
 */
package unnamed

import java.io.File

class DiskCacheEntry(
  private var bufferedSource: ByteSource?,
  private var directoryProvider: (() -> File)?,
  private val factory: ImageSource.Metadata
) : ImageSource() {
  private var path: FilePath? = null
  private var closed: Boolean = false

  val fileSystem: FileAccess
    get() = FileAccess.SYSTEM

  @get:Synchronized
  override val request: FilePath
    get() = run {
      checkNotClosed()

      path ?: run {
        val path = createTempPath()
        fileSystem.openSink(path, false)
          .bufferedSink()
          .use {
            it.writeAll(bufferedSource!!)
          }
        // Clearing the source makes the next source read reopen it from the written file.
        bufferedSource = null
        this.path = path
        directoryProvider = null
        path
      }
    }

  @Synchronized
  override fun close() {
    closed = true
    bufferedSource?.closeQuietly()
    path?.let { fileSystem.delete(it) }
  }

  @get:Synchronized
  override val response: FilePath?
    get() {
      checkNotClosed()
      return path
    }

  override fun getRoute(): ImageSource.Metadata {
    return factory
  }

  @get:Synchronized
  override val source: ByteSource
    get() {
      checkNotClosed()
      bufferedSource?.let { return it }

      return fileSystem.openSource(path!!).bufferedSource()
        .also {
          bufferedSource = it
        }
    }

  private fun checkNotClosed() {
    check(!closed) { "closed" }
  }

  private fun createTempPath(): FilePath {
    val cacheDirectory = directoryProvider!!()
    check(cacheDirectory.isDirectory) { "cacheDirectory must be a directory." }
    return FilePath.run {
      File.createTempFile("tmp", null, cacheDirectory).toFilePath()
    }
  }
}
