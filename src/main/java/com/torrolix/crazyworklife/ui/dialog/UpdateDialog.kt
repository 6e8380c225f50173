/*
 * Shows an app-update prompt whose mode and download link come from the fragment arguments that
 * newInstance writes. isForce and url are read lazily from those arguments. When the view is
 * created, updateVisibility runs first and picks which buttons are visible for the mode, then
 * bindClickListeners wires them. Every button plays sound 2 before acting.
 */
package com.torrolix.crazyworklife.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.dialog.BaseDialogFragment
import com.torrolix.crazyworklife.databinding.DialogUpdateBinding
import unnamed.AppVersionUtils
import unnamed.SoundPlayer
import unnamed.ToastUtils
import unnamed.ViewBindingDelegate
import unnamed.openUrl

class UpdateDialog : BaseDialogFragment() {

    private val binding by ViewBindingDelegate(DialogUpdateBinding::class.java, this)
    /**
     * Falls back to false when there are no arguments or the key is missing, so the dialog opens
     * in the non-forced mode.
     */
    private val isForce by lazy { arguments?.getBoolean(PARAM_IS_FORCE, false) ?: false }
    /**
     * Stays null when no link was passed; button c checks for this, while button e simply skips
     * the null case.
     */
    private val url by lazy { arguments?.getString(PARAM_URL) }

    override fun createDialogView() = binding.root

    override fun initDialogView(savedInstanceState: Bundle?) {
        updateVisibility()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Button d only closes the dialog, and it is hidden in forced mode.
        binding.d.setOnClickListener {
            SoundPlayer.play(2)
            dismiss()
        }

        // With no link, c shows the network-error toast and opens nothing. Otherwise it hands
        // openUrl a callback that shows the url_error toast.
        binding.c.setOnClickListener {
            SoundPlayer.play(2)
            if (url == null) {
                ToastUtils.showToast(getString(R.string.network_error_dialog))
                return@setOnClickListener
            }
            url?.let {
                requireContext().openUrl(it) {
                    ToastUtils.showToast(getString(R.string.url_error))
                }
            }
        }

        // Button e is visible only in forced mode and does not dismiss, so the dialog stays up
        // after the link is opened. A null url does nothing here.
        binding.e.setOnClickListener {
            SoundPlayer.play(2)
            url?.let {
                requireContext().openUrl(it) {
                    ToastUtils.showToast(getString(R.string.url_error))
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateVisibility() {
        if (isForce) {
            // In forced mode back, outside taps and the X cannot close the dialog, and e replaces i.
            isCancelable = false
            binding.e.visibility = View.VISIBLE
            binding.i.visibility = View.GONE
            binding.d.visibility = View.GONE
        } else {
            binding.i.visibility = View.VISIBLE
            binding.e.visibility = View.GONE
        }
        // The version name and the is_exist string are joined with no separator.
        binding.h.text = "${AppVersionUtils.getVersionName(requireContext())}${getString(R.string.is_exist)}"
    }

    companion object {
        /**
         * Storing both values in the arguments Bundle lets them outlive fragment recreation,
         * unlike constructor parameters.
         */
        fun newInstance(isForce: Boolean, url: String?) = UpdateDialog().apply {
            arguments = Bundle().apply {
                putBoolean(PARAM_IS_FORCE, isForce)
                putString(PARAM_URL, url)
            }
        }

        private const val PARAM_IS_FORCE = "PARAM_IS_FORCE"
        private const val PARAM_URL = "PARAM_URL"
    }
}
