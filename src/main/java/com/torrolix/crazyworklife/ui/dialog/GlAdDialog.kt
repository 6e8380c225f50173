/*
 * Shows an ad dialog that loads an image from a URL with animated GIF support and counts down
 * before the close icon appears. Both URLs travel in the fragment arguments and are read lazily on
 * first use. The countdown coroutine switches the title text over to the close icon. Tapping the
 * cover or the content area opens the jump URL. Tapping the icon dismisses the dialog, and because
 * the dialog is not cancelable, that icon is the only way to close it.
 */
package com.torrolix.crazyworklife.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load
import com.torrolix.crazyworklife.base.dialog.BaseDialogFragment
import com.torrolix.crazyworklife.databinding.DialogGlAdBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BindingDelegate
import unnamed.SoundPlayer
import unnamed.isFragmentAdded
import unnamed.lastClickTime
import unnamed.openUrl
import unnamed.ToastUtils

class GlAdDialog : BaseDialogFragment() {
    companion object {
        /**
         * Both URLs go into the arguments Bundle so they survive fragment recreation. The keys
         * must match the ones read by the lazy properties below.
         */
        fun newInstance(adUrl: String, jumpUrl: String): GlAdDialog {
            val args = Bundle()
            args.putString("AD_ADUrl", adUrl)
            args.putString("AD_JumpUrl", jumpUrl)
            val fragment = GlAdDialog()
            fragment.setArguments(args)
            return fragment //返回被创建的对象
        }

        fun show(dialog: GlAdDialog, fm: FragmentManager) {
            // Skips the call when a fragment with this tag is already added, so repeated triggers
            // do not stack two ad dialogs.
            if (fm.isFragmentAdded("GlAdDialog")) return
            dialog.show(fm, "GlAdDialog")
        }
    }

    private val binding: DialogGlAdBinding by BindingDelegate(DialogGlAdBinding::class.java, this)

    private val adUrl: String? by lazy {
        arguments?.getString("AD_ADUrl")
    }

    private val jumpUrl: String? by lazy {
        arguments?.getString("AD_JumpUrl")
    }

    /**
     * Decremented before it is shown. Starting from 6, the title reads 5, 4, 3, 2, 1 at one-second
     * steps, and at about six seconds it reaches 0, so the title hides and the close icon appears.
     */
    private var count = 6;

    override fun createDialogView(): View {
        return binding.root
    }

    override fun initDialogView(savedInstanceState: Bundle?) {
        binding.apply {
            // 倒计时结束后才显示关闭按钮
            viewLifecycleOwner.lifecycleScope.launch {
                // Runs in the view lifecycle scope, so the loop is cancelled if the view is
                // destroyed before the count ends.
                delay(1000)
                while (true) {
                    count--
                    textTitle.text = count.toString()
                    if (count <= 0) {
                        textTitle.visibility = View.GONE
                        imageIcon.visibility = View.VISIBLE
                        break
                    }
                    delay(1000)
                }
            }

            // Back press and outside taps cannot close the dialog, leaving the icon's dismiss() as
            // the exit.
            isCancelable = false
            imageCover.load(
                adUrl,
                ImageLoader.Builder(requireContext())
                    .components {
                        // API 28 and up decodes animated images through ImageDecoder, while older
                        // versions use the GIF decoder. A new ImageLoader is built on every load.
                        if (Build.VERSION.SDK_INT >= 28) {
                            add(ImageDecoderDecoder.Factory())
                        } else {
                            add(GifDecoder.Factory())
                        }
                    }
                    .build()
            ) {
                crossfade(true)
                // The second call sets the fade duration to 500 ms.
                crossfade(500)
            }
            // 防止重复点击
            imageCover.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                SoundPlayer.play(2)
                // Taps within 1000 ms of the last accepted tap on this same view are ignored,
                // though the sound still plays. A Checkable view skips the throttle.
                if (currentTimeMillis - imageCover.lastClickTime > 1000L || imageCover is Checkable) {
                    imageCover.lastClickTime = currentTimeMillis
                    jumpUrl?.let {
                        // A null jumpUrl makes the tap do nothing beyond the sound. A URL that
                        // cannot be opened shows a toast.
                        requireContext().openUrl(it) {
                            ToastUtils.show("url error")
                        }
                    }
                }
            }

            // Uses the same throttled jump as the cover image, so tapping anywhere on the content
            // opens the ad.
            layoutContent.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                SoundPlayer.play(2)
                if (currentTimeMillis - layoutContent.lastClickTime > 1000L || layoutContent is Checkable) {
                    layoutContent.lastClickTime = currentTimeMillis
                    jumpUrl?.let {
                        requireContext().openUrl(it) {
                            ToastUtils.show("url error")
                        }
                    }
                }
            }
            imageIcon.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                SoundPlayer.play(2)
                if (currentTimeMillis - imageIcon.lastClickTime > 1000L || imageIcon is Checkable) {
                    imageIcon.lastClickTime = currentTimeMillis
                    // The icon is only visible after the countdown ends, so this is reachable only
                    // then.
                    dismiss()
                }
            }
        }
    }

}
