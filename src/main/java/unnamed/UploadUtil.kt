package unnamed

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object UploadUtil {
    /**
     * One multipart part per picked file, all under the part name [name]; [onProgress] runs as
     * each part is made.
     */
    fun createFileParts(name: String, list: List<LocalMedia>, onProgress: () -> Unit): List<MultipartBody.Part> =
        list.map { media ->
            // From Android 10 on, the picker's path is a content URI; the file is its real path.
            val file = File(if (PictureMimeType.isContent(media.availablePath)) media.realPath else media.availablePath)
            MultipartBody.Part.createFormData(name, file.name, file.asRequestBody(media.mimeType?.toMediaTypeOrNull()))
                .also { onProgress() }
        }
}
