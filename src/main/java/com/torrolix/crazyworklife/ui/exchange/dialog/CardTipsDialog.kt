/*
 * A non-cancelable tip dialog whose text comes from the argument bundle that newInstance builds.
 * The close control on the title runs the optional listener and then closes the dialog. The icon
 * button closes the dialog only when noTypeView is checked; otherwise it shakes that view and
 * stays open. The show extension skips showing while a fragment with the same tag is already
 * added.
 */
package com.torrolix.crazyworklife.ui.exchange.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.torrolix.crazyworklife.base.dialog.BaseDialogFragment
import com.torrolix.crazyworklife.databinding.DialogTipsBinding
import unnamed.SoundPlayer
import unnamed.ViewBindingDelegate
import unnamed.isFragmentAdded
import unnamed.shakeAnimation

/**
 * 提现点击提示弹窗
 */
class CardTipsDialog : BaseDialogFragment() {

    private val binding: DialogTipsBinding by ViewBindingDelegate(DialogTipsBinding::class.java, this)

    private var listener: (() -> Unit)? = null

    /**
     * Read once, on first access, from the arguments bundle. It is null when there are no
     * arguments or no DIALOG_INFO entry, and in that case tipText shows no text.
     */
    private val info: String? by lazy {
        arguments?.getString(DIALOG_INFO)
    }

    /**
     * The listener runs only from the title close path. The icon button closes the dialog without
     * calling it.
     */
    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun createDialogView(): View {
        return binding.root
    }

    override fun initDialogView(savedInstanceState: Bundle?) {
        binding.tipText.text = info

        // 不能随意关闭
        isCancelable = false

        bindListeners()
    }

    private fun bindListeners() {
        binding.run {
            titleView.setOnCloseListener {
                listener?.invoke()
                dismiss()
            }
            iconImage.setOnClickListener {
                SoundPlayer.play(2)
                // 判断是否选中
                if (noTypeView.isChecked.not()) {
                    noTypeView.startAnimation(requireContext().shakeAnimation())
                    return@setOnClickListener
                }
                dismiss()
            }
        }
    }

    companion object {

        private const val DIALOG_INFO = "DIALOG_INFO"

        fun newInstance(str: String): CardTipsDialog {
            val params = Bundle().apply {
                putString(DIALOG_INFO, str)
            }
            return CardTipsDialog().apply {
                arguments = params
            }
        }

        fun CardTipsDialog.show(fm: FragmentManager) {
            // The "TipsDialog" tag is fixed, so a second instance is not shown on top of one that
            // is already added.
            if (fm.isFragmentAdded("TipsDialog")) {
                return
            }
            show(fm, "TipsDialog")
        }
    }

}
