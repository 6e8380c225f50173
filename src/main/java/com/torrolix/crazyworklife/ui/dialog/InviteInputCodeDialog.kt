/*
 * Lets the user enter an invite code and submit it through InviteInputViewModel. On submit, a
 * blank code gets a toast. Otherwise setLoading(true) disables the button and the view model is
 * called. A result updates the gold balance, saves the code and opens a type 1232 HintDialog,
 * whose confirm callback runs onInputListener and then dismisses this dialog. An error only clears
 * the loading state. The keyboard opens 500 ms after setup, and the title carries the reward
 * amount followed by an icon.
 */
package com.torrolix.crazyworklife.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Checkable
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.dialog.BaseDialogFragment
import com.torrolix.crazyworklife.databinding.DialogInviteInputCodeBinding
import com.torrolix.crazyworklife.ui.invite.viewmodel.InviteInputViewModel
import unnamed.AppConfig
import unnamed.BindingDelegate
import unnamed.CenteredImageSpan
import unnamed.SoundPlayer
import unnamed.ToastUtils
import unnamed.UserDataUpdater
import unnamed.isFragmentAdded
import unnamed.lastClickTime
import unnamed.setLoading

class InviteInputCodeDialog : BaseDialogFragment() {

    private val binding: DialogInviteInputCodeBinding by BindingDelegate(DialogInviteInputCodeBinding::class.java, this)
    private val viewModel: InviteInputViewModel by viewModels()

    companion object {

        // Tag-guarded show that does nothing if a dialog with this tag is already added.
        fun InviteInputCodeDialog.show(fm: FragmentManager) {
            if (fm.isFragmentAdded("InviteInputCodeDialog")) return
            show(fm, "InviteInputCodeDialog")
        }

        fun newInstance(): InviteInputCodeDialog {
            return InviteInputCodeDialog() //返回被创建的对象
        }

        // Focus is requested first so that showSoftInput targets the focused field. If the
        // fragment has no context, the safe cast yields null and no keyboard opens.
        private fun focusInputAndShowKeyboard(binding: DialogInviteInputCodeBinding, dialogFragment: InviteInputCodeDialog) {
            // 将焦点设置到输入框
            binding.inputCode.requestFocus()

            // 显示键盘
            val imm = dialogFragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(binding.inputCode, 0)
        }
    }

    private var onInputListener: (() -> Unit)? = null

    fun setOnInputListener(listener: () -> Unit) {
        onInputListener = listener
    }

    /**
     * Clears the loading state on close so the spinner and the disabled button do not persist.
     */
    override fun dismiss() {
        super.dismiss()
        setLoading(false)
    }

    override fun createDialogView(): View {
        return binding.root
    }

    override fun initDialogView(savedInstanceState: Bundle?) {
        setupTitle()
        setupListeners()
        // A code the server accepts: the new gold balance is stored, then the hint closes this.
        viewModel.resultLiveData().observe(this) {
            // The server message is toasted whether or not data is present. With null data,
            // neither the gold nor the code is saved, but the hint still opens.
            setLoading(false)
            ToastUtils.show(it.message.toString())
            it.data?.let { data ->
                UserDataUpdater.setGold(data.gold)
                // Saves the field's text as read when the response arrives, not the value that was
                // submitted.
                AppConfig.saveInviteCode(binding.inputCode.text.toString())
            }
            showHintDialog()
        }
        // On failure, only the loading state is reset so the user can submit again. No message is
        // shown here.
        viewModel.errorLiveData().observe(this) {
            setLoading(false)
        }
    }

    private fun setupListeners() {
        binding.apply {
            titleView.setOnCloseListener {
                dismiss()
            }
            // 防止重复点击
            frameLayout.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                SoundPlayer.play(2)
                // Applies a 1000 ms throttle per view, so double taps do not send the code twice.
                // The disabled state from setLoading blocks taps during a request.
                if (currentTimeMillis - frameLayout.lastClickTime > 1000L || frameLayout is Checkable) {
                    frameLayout.lastClickTime = currentTimeMillis
                    submitCode()
                }
            }
        }
    }

    private fun setupTitle() {
        binding.apply {
            textHint.text = buildTitle()

            // 延迟弹出输入键盘
            inputCode.postDelayed({
                // Inside apply, this is the binding, so the dialog itself is passed through
                // this@InviteInputCodeDialog.
                focusInputAndShowKeyboard(this, this@InviteInputCodeDialog)
            }, 500)
        }
    }

    fun setLoading(loading: Boolean) {
        binding.animationView.setLoading(loading)
        // Hides the button text while loading, and disabling frameLayout blocks a second submit.
        binding.textTitle.visibility = if (!loading) View.VISIBLE else View.GONE
        binding.frameLayout.isEnabled = !loading
    }

    private fun submitCode() {
        val code = binding.inputCode.text.toString()
        // Whitespace-only input is rejected. Input that is not blank is sent untrimmed.
        if (code.isBlank()) {
            ToastUtils.show(getString(R.string.invite_input_code_submit_hint))
            return
        }
        setLoading(true)
        viewModel.submitInviteCode(code)
    }

    private fun showHintDialog() {
        binding.apply {
            // Dismissing this hint fires its confirm listener, which notifies the caller and then
            // closes this dialog too.
            val dialog = HintDialog.newInstance(1232)
            dialog.setOnConfirmListener {
                onInputListener?.invoke()
                dismiss()
            }
            // Shown on the parent manager, so the hint is a sibling and is not removed when this
            // dialog dismisses.
            dialog.show(parentFragmentManager, "HintDialog")
        }
    }

    /**
     * For example, a 10-character title and an award of 50 give text "title +50" with start 10 and
     * end 14. The color span covers " +50" at [10,14), and the appended placeholder at [14,15) is
     * replaced by the icon.
     */
    private fun buildTitle(): SpannableString {
        val string = getString(R.string.invite_input_code_title)
        val start = string.length
        val text = "$string +${AppConfig.INVITE_FRIEND_AWARD}"
        val end = text.length
        // 末尾的 "1" 是图标的占位字符
        val spannableString = SpannableString("${text}1")

        val image = ContextCompat.getDrawable(requireContext(), R.drawable.item_integral)
        // The span draws with the drawable's bounds, so they are set to its minimum size first.
        image?.setBounds(0, 0, image.minimumWidth, image.minimumHeight)
        val imageSpan = image?.let {
            CenteredImageSpan(it)
        }

        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.invite_reward_span)),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        spannableString.setSpan(
            imageSpan,
            end,
            end + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
