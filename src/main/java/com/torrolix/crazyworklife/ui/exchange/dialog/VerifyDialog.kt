/*
 * A reward confirmation dialog that shows the reward amount passed to newInstance through the
 * arguments bundle. Confirm runs the optional listener and then closes the dialog. Close only
 * plays the sound and dismisses. The show extension skips showing while a fragment tagged
 * "VerifyDialog" is already added.
 */
package com.torrolix.crazyworklife.ui.exchange.dialog

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.torrolix.crazyworklife.base.dialog.BaseDialogFragment
import com.torrolix.crazyworklife.databinding.DialogVerifyBinding
import unnamed.SoundPlayer
import unnamed.ViewBindingDelegate
import unnamed.isFragmentAdded

/**
 * 提现提交验证弹窗
 */
class VerifyDialog : BaseDialogFragment() {

    private val binding: DialogVerifyBinding by ViewBindingDelegate(DialogVerifyBinding::class.java, this)

    private var listener: (() -> Unit)? = null

    /**
     * Falls back to 0 when there are no arguments. getInt also returns 0 when the key is missing.
     */
    private val reward: Int by lazy {
        arguments?.getInt(REWARD_INFO) ?: 0
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun createDialogView(): ConstraintLayout {
        return binding.root
    }

    override fun initDialogView(savedInstanceState: Bundle?) {
        // The value is shown with a plus sign, so a reward of 50 displays as "+50" and a missing
        // reward displays as "+0".
        binding.rewardText.text = "+$reward"

        // Closing here never invokes the listener.
        binding.closeImage.setOnClickListener {
            SoundPlayer.play(2)
            dismiss()
        }

        binding.confirmImage.setOnClickListener {
            SoundPlayer.play(2)
            // The listener runs before dismiss. When no listener is set, confirm behaves like
            // close.
            listener?.invoke()
            dismiss()
        }
    }

    companion object {
        private const val REWARD_INFO = "REWARD_INFO"

        fun VerifyDialog.show(fm: FragmentManager) {
            if (fm.isFragmentAdded("VerifyDialog")) {
                return
            }
            show(fm, "VerifyDialog")
        }

        fun newInstance(reward: Int): VerifyDialog {
            val params = Bundle().apply {
                putInt(REWARD_INFO, reward)
            }
            return VerifyDialog().apply {
                arguments = params
            }
        }
    }

}
