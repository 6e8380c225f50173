package unnamed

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
            val file = File(media.availablePath)
            MultipartBody.Part.createFormData(name, file.name, file.asRequestBody(media.mimeType?.toMediaTypeOrNull()))
                .also { onProgress() }
        }
}
