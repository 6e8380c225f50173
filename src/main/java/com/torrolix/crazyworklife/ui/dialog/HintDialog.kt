/*
 * Shows a non-cancelable hint whose icon, message and text color are chosen by an integer type
 * passed in the arguments. Dismissing the dialog, through the close button or any other dismiss()
 * call, first fires a callback picked by the same type. Type 1232 runs the confirm listener, type
 * 1230 runs the cancel listener, and the other types run neither. The listeners are plain fields,
 * so they must be set on the instance before it is shown.
 */
package com.torrolix.crazyworklife.ui.dialog

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.dialog.BaseDialogFragment
import com.torrolix.crazyworklife.databinding.DialogHintBinding
import unnamed.BindingDelegate
import unnamed.SoundPlayer

class HintDialog : BaseDialogFragment() {
    companion object {
        /**
         * The type goes into the arguments so both the view setup and dismiss() can read it back
         * after recreation.
         */
        fun newInstance(type: Int): HintDialog {
            val args = Bundle()
            args.putInt("HINT_TYPE", type)
            val fragment = HintDialog()
            fragment.setArguments(args)
            return fragment //返回被创建的对象
        }
    }

    private val binding: DialogHintBinding by BindingDelegate(DialogHintBinding::class.java, this)

    /**
     * Bundle.getInt returns 0 when the key is missing. In that case no branch below matches, the
     * message keeps its layout defaults, and no listener fires.
     */
    private val hintType: Int? by lazy {
        arguments?.getInt("HINT_TYPE")
    }

    private var onConfirmListener: (() -> Unit)? = null
    private var onCancelListener: (() -> Unit)? = null

    fun setOnCancelListener(listener: () -> Unit) {
        onCancelListener = listener
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirmListener = listener
    }

    /**
     * Listeners run before super.dismiss(), while the dialog is still attached. Types 1231 and
     * 1233 close without any callback.
     */
    override fun dismiss() {
        // 关闭时按提示类型回调对应的监听
        when (hintType) {
            1232 -> {
                onConfirmListener?.invoke()
            }
            1230 -> {
                onCancelListener?.invoke()
            }
        }
        super.dismiss()
    }

    override fun initDialogView(savedInstanceState: Bundle?) {
        isCancelable = false

        // Type 1232 sets no text color, so it keeps whatever color the layout gives the message.
        when (hintType) {
            1230 -> {
                binding.imageRight.setImageResource(R.drawable.hint_icon_a)
                binding.textMessage.text = requireContext().getString(R.string.hint_tap_limit)
                binding.textMessage.setTextColor(ContextCompat.getColor(requireContext(), R.color.hint_text_1230))
            }

            1231 -> {
                binding.imageRight.setImageResource(R.drawable.hint_icon_b)
                binding.textMessage.text = requireContext().getString(R.string.hint_energy_empty)
                binding.textMessage.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }

            1233 -> {
                binding.imageRight.setImageResource(R.drawable.hint_icon_b)
                binding.textMessage.text = requireContext().getString(R.string.hint_storage_full)
                binding.textMessage.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }

            1232 -> {
                binding.imageRight.setImageResource(R.drawable.hint_icon_a)
                binding.textMessage.text = requireContext().getString(R.string.hint_invite_code)
            }
        }
        // The close button is wired for every type, including unmatched ones, since it is the only
        // way out of a non-cancelable dialog.
        bindCloseButton()
    }

    override fun createDialogView(): ConstraintLayout {
        return binding.root
    }

    private fun bindCloseButton() {
        binding.imageLeft.setOnClickListener {
            SoundPlayer.play(2)
            dismiss()
        }
    }
}
