/*
 * Shows a non-cancelable gift dialog whose look depends on PlatformChecker.isEnabled() and
 * AppConfig.isFirst, with its parts fading in on staggered delays. The host supplies confirm and
 * dismiss callbacks. A confirm tap only calls its callback and leaves the dialog open, and
 * setLoadingState and dismiss are available for the host to call. Every dismiss() first clears the
 * loading state and then runs the dismiss callback.
 */
package com.torrolix.crazyworklife.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils

import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.dialog.BaseDialogFragment
import com.torrolix.crazyworklife.databinding.DialogAcquireGiftBinding

import unnamed.AppConfig
import unnamed.SoundPlayer
import unnamed.Logger
import unnamed.PlatformChecker
import unnamed.ViewBindingDelegate
import unnamed.setLoading

class AcquireGiftDialog : BaseDialogFragment() {

    private val binding: DialogAcquireGiftBinding by ViewBindingDelegate(DialogAcquireGiftBinding::class.java, this)
    private var dismissListener: (() -> Unit)? = null
    private var confirmListener: (() -> Unit)? = null
    fun setDismissListener(onDismiss: () -> Unit) {
        dismissListener = onDismiss
    }

    fun setConfirmListener(onConfirmClick: () -> Unit) {
        confirmListener = onConfirmClick
    }

    /**
     * Resets the loading state, which also makes mActionBtnIv visible, then notifies the listener
     * before the fragment closes. The close button and any host call to dismiss() share this path.
     */
    override fun dismiss() {
        setLoadingState(false)
        dismissListener?.invoke()
        super.dismiss()
    }

    override fun createDialogView(): View = binding.root

    override fun initDialogView(savedInstanceState: Bundle?) {
        // Back presses and outside touches don't close it, so only dismiss() does.
        isCancelable = false
        // Two separate Animation objects are used so that the confirm group's 500 ms offset stays
        // apart from the 300 ms set on the first one.
        val animationCurrency = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_alpha_fragment)
        val animationConfirm = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_alpha_fragment)
        binding.apply {
            Logger.log("AcquireBoxDialog  isFirst ---> ${AppConfig.isFirst} ")
            mActionBtnIv.visibility = if (AppConfig.isFirst) View.GONE else View.VISIBLE
            // When enabled, confirm is clickable, the gold group is hidden and the enabled box
            // image shows. Otherwise confirm is disabled, and the gold group, cover and icon
            // animate in.
            val enabled = PlatformChecker.isEnabled()
            confirmButton.isEnabled = enabled
            mGoldNumGroup.visibility = if (enabled) View.GONE else View.VISIBLE
            if (enabled) {
                giftImage.setImageResource(R.drawable.ic_box_state_enable)
            } else {
                giftImage.setImageResource(R.drawable.ic_box_state_disable)
                imageCover.startAnimation(animationCurrency)
                goldIcon.startAnimation(animationCurrency)
            }
            // The title views below start after this offset is set to 300 ms. confirmLayout and
            // closeButton follow at 500 ms.
            animationCurrency.startOffset = 300L
            subTitleIcon.startAnimation(animationCurrency)
            subTitleText.startAnimation(animationCurrency)
            titleGroup.startAnimation(animationCurrency)
            titleText.startAnimation(animationCurrency)
            animationConfirm.startOffset = 500L
            confirmLayout.startAnimation(animationConfirm)
            closeButton.startAnimation(animationConfirm)
        }

        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.apply {
            closeButton.setOnClickListener {
                SoundPlayer.play(2)
                dismiss()
            }
            // Confirm does not dismiss; it only plays the sound and calls the confirm callback, if
            // one is set.
            confirmLayout.setOnClickListener {
                SoundPlayer.play(2)
                confirmListener?.invoke()
            }
        }
    }

    /**
     * true shows the loading indicator, disables the confirm area, hides the action icon and text,
     * and swaps in the disabled background. false undoes each of these.
     */
    fun setLoadingState(isLoading: Boolean) {
        binding.apply {
            mAcquireLoading.setLoading(isLoading)
            confirmLayout.isEnabled = !isLoading
            mActionBtnIv.visibility = if (isLoading) View.GONE else View.VISIBLE
            mActionBtnTv.visibility = if (isLoading) View.GONE else View.VISIBLE
            if (isLoading)
                actionBackground.setImageResource(R.drawable.selector_button_bg_disable)
            else {
                actionBackground.setImageResource(R.drawable.selector_button_bg_enable)
            }
        }

    }

    companion object {
        fun createInstance(): AcquireGiftDialog {
            val dialog = AcquireGiftDialog()
            return dialog
        }

    }
}
