/*
 * Declares a key-based disk cache whose entries expose metadata and data as ay0 values. They are
 * read through a Snapshot and written through an Editor finished by commit or abort. The Builder
 * needs a directory and picks a size limit, either a share of the volume or a fixed byte count,
 * then hands it with the directory, file system and dispatcher to l41.
 */
package unnamed

import android.os.StatFs
import java.io.Closeable
import java.io.File
import java.io.IOException

interface DiskCache {
    val fileSystem: pw

    @Throws(IOException::class)
    fun openSnapshot(key: String): Snapshot?

    @Throws(IOException::class)
    fun openEditor(key: String): Editor?

    interface Snapshot : Closeable {
        val metadata: ay0
        val data: ay0

        @Throws(IOException::class)
        fun edit(): Editor?
    }

    interface Editor {
        @get:Throws(IOException::class)
        val metadata: ay0
        @get:Throws(IOException::class)
        val data: ay0

        @Throws(IOException::class)
        fun commit(): Snapshot
        @Throws(IOException::class)
        fun abort()
    }

    class Builder {

        var maxSizeBytes: Long = 0

        var fileSystem: pw = pw.b

        /**
         * Any positive value here overrides maxSizeBytes; 0.02 means two percent of the volume.
         */
        var maxSizePercent = 0.02
        var minimumMaxSize: Long = 10 * 1024 * 1024  // 10MB
        var maximumMaxSize: Long = 250 * 1024 * 1024  // 250MB
        var cleanupDispatcher: ml = hq.b()

        var directory: ay0? = null
        fun setDirectoryFile(file: File): Builder { return setDirectory(ay0.a.d(ay0.c, file, false, 1, null)) }
        fun setDirectory(directory: ay0): Builder = apply { this.directory = directory }

        fun build(): DiskCache {
            // directory must be set first, through setDirectory or setDirectoryFile.
            val directory = directory ?: throw IllegalStateException("directory == null")
            val maxSize = when {
                maxSizePercent > 0 -> try {
                    // mkdir makes the path exist before StatFs reads the volume; any failure falls
                    // back to minimumMaxSize.
                    val stats = StatFs(directory.toFile().apply { mkdir() }.absolutePath)
                    // For example, a 64 GB volume gives about 1.28 GB, which goes with the 10 MB
                    // and 250 MB bounds to c41.i.
                    val size = maxSizePercent * stats.blockCountLong * stats.blockSizeLong
                    c41.i(size.toLong(), minimumMaxSize, maximumMaxSize)
                } catch (_: Exception) {
                    minimumMaxSize
                }
                else -> maxSizeBytes
            }

            return l41(
                maxSize,
                directory,
                fileSystem,
                cleanupDispatcher
            )
        }
    }
}
