/*
 * Shows the withdrawal amount and account so the user can confirm them before submitting. All
 * values and the verify action arrive through the constructor rather than arguments. Confirm runs
 * verify and then closes the dialog, with repeat taps debounced. The other button only closes it.
 */
package com.torrolix.crazyworklife.ui.exchange.dialog

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import com.torrolix.crazyworklife.base.dialog.BaseDialogFragment
import com.torrolix.crazyworklife.databinding.DialogCardVerifyBinding
import unnamed.SoundPlayer
import unnamed.ViewBindingDelegate
import unnamed.lastClickTime

/**
 * 提现时验证提现金额 提现账户弹窗
 */
class CardVerifyDialog(
    private val amount: String = "",
    private val account: String = "",
    private val accountName: String = "",
    private val verify: () -> Unit = {}
) : BaseDialogFragment() {

    private val mBinding: DialogCardVerifyBinding by ViewBindingDelegate(DialogCardVerifyBinding::class.java, this)

    override fun createDialogView(): View {
        return mBinding.root
    }

    override fun initDialogView(savedInstanceState: Bundle?) {
        // Rebuilt after a rotation or process restore, it has lost its amount, account and verify
        // action, so it closes.
        if (savedInstanceState != null) return dismiss()
        bindContent()
        bindListeners()
    }

    private fun bindContent() {
        mBinding.run {
            textFive.text = amount
            textPrimary.text = account
            // This is the only place the group's visibility is set to VISIBLE. When the name is
            // blank, the group keeps the visibility the layout gives it.
            if (accountName.isNotBlank()) {
                group.visibility = View.VISIBLE
                textSecondary.text = accountName
            }
        }
    }

    private fun bindListeners() {
        // 确定提现
        val confirmImage = mBinding.imageOne
        confirmImage.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // 防止重复点击
            if (currentTimeMillis - confirmImage.lastClickTime > 1000L || confirmImage is Checkable) {
                confirmImage.lastClickTime = currentTimeMillis
                // Verify runs before dismiss, so the action starts while the dialog is still
                // attached.
                verify.invoke()
                dismiss()
            }
        }

        // 检查账户
        mBinding.imageTwo.setOnClickListener {
            // Closes without calling verify, which lets the user go back and check the account.
            SoundPlayer.play(2)
            dismiss()
        }
    }
}
