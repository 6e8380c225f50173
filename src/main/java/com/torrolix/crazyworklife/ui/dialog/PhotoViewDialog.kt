/*
 * Shows a full-screen image chosen from four drawables by a photo type argument and the device
 * language, and closes on a tap. The image is picked once in initDialogView. After that, tapping
 * either the background image or the root view plays a sound and dismisses.
 */
package com.torrolix.crazyworklife.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.dialog.BaseDialogFragment
import com.torrolix.crazyworklife.databinding.DialogPhotoViewBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import java.util.Locale
import unnamed.FragmentBindingDelegate
import unnamed.SoundPlayer
import unnamed.isFragmentAdded

class PhotoViewDialog : BaseDialogFragment() {
    private val binding by FragmentBindingDelegate(DialogPhotoViewBinding::class.java, this)

    /**
     * Missing arguments default to type 1. Any value other than 1 selects the second pair of
     * images.
     */
    private val photoType by lazy { arguments?.getInt(PHOTO_TYPE) ?: 1 }

    override fun applyImmersiveBar() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .statusBarColor(R.color.transparent)
            .fitsSystemWindows(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
    }

    override fun createDialogView(): View {
        return binding.root
    }

    override fun initDialogView(savedInstanceState: Bundle?) {
        updateImage()
        bindListeners()
    }

    private fun bindListeners() {
        binding.ivBackground.setOnClickListener {
            SoundPlayer.play(2)
            dismiss()
        }

        binding.root.setOnClickListener {
            SoundPlayer.play(2)
            dismiss()
        }
    }

    private fun updateImage() {
        // For example, type 2 with an English default locale gives img_age_explain_2, while type 1
        // with a zh locale gives img_age_explain0.
        binding.photoView.setImageDrawable(
            if (photoType == 1) {
                if (isChinese()) {
                    ContextCompat.getDrawable(requireContext(), R.drawable.img_age_explain0)
                } else {
                    ContextCompat.getDrawable(requireContext(), R.drawable.img_age_explain_1)
                }
            } else {
                if (isChinese()) {
                    ContextCompat.getDrawable(requireContext(), R.drawable.img_age_explain1)
                } else {
                    ContextCompat.getDrawable(requireContext(), R.drawable.img_age_explain_2)
                }
            }
        )
    }

    private fun isChinese(): Boolean {
        val locale = Locale.getDefault()
        val language = locale.language
        // Only the language part is compared, ignoring case, so any zh region or script variant
        // counts as Chinese.
        return language.equals("zh", true)
    }

    companion object {
        private const val PHOTO_TYPE = "Photo_Type"

        /**
         * This is a member extension inside the companion, so callers need the companion in scope
         * to use it. It returns without showing when a fragment with this tag is already added.
         */
        fun PhotoViewDialog.show(fm: FragmentManager) {
            if (fm.isFragmentAdded("PhotoViewDialog")) {
                return
            }
            show(fm, "PhotoViewDialog")
        }

        fun newInstance(photoType: Int): PhotoViewDialog {
            return PhotoViewDialog().apply {
                arguments = Bundle().apply {
                    putInt(PHOTO_TYPE, photoType)
                }
            }
        }
    }
}
