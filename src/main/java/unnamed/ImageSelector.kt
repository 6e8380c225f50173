/*
 * Opens PictureSelector's image-only gallery, capped at a chosen count, and hands the picked items
 * to a callback. The gallery draws its thumbnails, album covers and previews through a private
 * engine, which loads each URL with Coil's ImageView.load.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import coil.load
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/** Picks images through PictureSelector's gallery. */
object ImageSelector {

    /** Up to [maxCount] images; [onPicked] gets them, and nothing happens on a cancel. */
    fun selectGalleryImage(activity: Activity, maxCount: Int, onPicked: (List<LocalMedia>) -> Unit) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(maxCount)
            .setImageEngine(CoilImageEngine)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // PictureSelector delivers the whole selection at once, and it is passed on
                // unchanged as a read-only List.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    onPicked(result)
                }

                override fun onCancel() {}
            })
    }

    /** PictureSelector draws its album, grid and previews with the app's image loader, Coil. */
    private object CoilImageEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            imageView.load(url)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            // Coil's size(maxWidth, maxHeight) decodes the image to fit within the bounds the
            // picker asks for, so large photos are not loaded at full size.
            imageView.load(url) { size(maxWidth, maxHeight) }
        }

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
            imageView.load(url)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            imageView.load(url)
        }

        /**
         * Loads keep running while the grid scrolls, since both the pause and resume hooks do
         * nothing.
         */
        override fun pauseRequests(context: Context) {}

        override fun resumeRequests(context: Context) {}
    }
}
