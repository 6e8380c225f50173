/*
 * Shows the user's count from AppConfig.getCount() against a threshold of 3000, with one layout
 * when the threshold is reached and another when it is not. A tap on the icon is throttled. An
 * accepted tap runs the confirm callback only if the threshold was met at setup, and it always
 * dismisses the dialog.
 */
package com.torrolix.crazyworklife.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.fragment.app.FragmentManager

import com.torrolix.crazyworklife.base.dialog.BaseDialogFragment
import com.torrolix.crazyworklife.databinding.DialogExchangeCardTipsBinding

import unnamed.AppConfig
import unnamed.SoundPlayer
import unnamed.ViewBindingDelegate
import unnamed.isFragmentAdded
import unnamed.lastClickTime

class ExchangeCardListTipsDialog : BaseDialogFragment() {

    private var confirmListener: (() -> Unit)? = null
    private val binding: DialogExchangeCardTipsBinding by ViewBindingDelegate(DialogExchangeCardTipsBinding::class.java, this)

    fun setConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }

    override fun createDialogView(): View = binding.root
    override fun initDialogView(savedInstanceState: Bundle?) {
        val amountValue = AppConfig.getCount()
        // The threshold is checked once at setup. A count of 3000 shows layoutFirst and lets
        // confirm fire. A count of 2999 shows group instead, and a tap only dismisses.
        val successEnable = amountValue >= 3000
        binding.apply {
            textDescription.text = amountValue.toString()
            progressBar.progress = amountValue
            layoutFirst.visibility = if (successEnable) View.VISIBLE else View.GONE
            group.visibility = if (successEnable) View.GONE else View.VISIBLE
            val confirmIcon = imageIcon
            confirmIcon.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                SoundPlayer.play(2)
                // ignore repeated clicks within 1 second
                if (currentTimeMillis - confirmIcon.lastClickTime > 1000L || confirmIcon is Checkable) {
                    confirmIcon.lastClickTime = currentTimeMillis
                    if (successEnable) {
                        confirmListener?.invoke()
                    }
                    dismiss()
                }
            }
        }
    }

    companion object {
        fun newInstance(): ExchangeCardListTipsDialog = ExchangeCardListTipsDialog()

        /**
         * Does nothing when a fragment with this tag is already added, so repeated calls don't
         * stack copies of the dialog.
         */
        fun ExchangeCardListTipsDialog.show(fm: FragmentManager) {
            if (fm.isFragmentAdded("ExchangeCardListTipsDialog")) return
            show(fm, "ExchangeCardListTipsDialog")
        }
    }
}
