/*
 * Shows the screen where a user types an invite code and submits it. Each pull-to-refresh rebuilds
 * the reward title, shows loading and asks the view model for the code status. The status observer
 * then ends the refresh and enables or locks the input. A successful submit reloads the status and
 * updates the gold balance; errors only stop the spinners. mViewModel must be set in
 * onFragmentAttached before any refresh runs, because the refresh callback and every observer read
 * it.
 */
package com.torrolix.crazyworklife.ui.invite.fragment

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Checkable
import androidx.core.content.ContextCompat
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.fragment.BaseFragment
import com.torrolix.crazyworklife.databinding.FragmentInviteInputCodeBinding
import com.torrolix.crazyworklife.ui.dialog.HintDialog
import com.torrolix.crazyworklife.ui.invite.viewmodel.InviteInputViewModel
import com.torrolix.crazyworklife.ui.main.activity.MainActivity
import unnamed.AppConfig
import unnamed.CenteredImageSpan
import unnamed.EventCenter
import unnamed.SoundPlayer
import unnamed.ToastUtils
import unnamed.UserDataUpdater
import unnamed.ViewBindingDelegate
import unnamed.hideKeyboard
import unnamed.lastClickTime
import unnamed.setLoading
import unnamed.setupRefresh

/**
 * 输入邀请码页面：
 * - 拉取邀请码状态；
 * - 提交用户输入的邀请码。
 */
class InviteInputCodeFragment : BaseFragment() {

	/**
	 * Assigned in onFragmentAttached. Reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var mViewModel: InviteInputViewModel

	private val bindingDelegate = ViewBindingDelegate(FragmentInviteInputCodeBinding::class.java, this)
	private val binding: FragmentInviteInputCodeBinding by bindingDelegate

	companion object Factory {
		fun newInstance(): InviteInputCodeFragment {
			return InviteInputCodeFragment()
		}
	}

	override fun createContentView(): View {
		return binding.root
	}

	override fun initView(savedInstanceState: Bundle?) {
		setupRefresh()
		bindClickListeners()
	}

	override fun onFragmentAttached() {
		mViewModel = this.getFragmentViewModel(InviteInputViewModel::class.java)
	}

	override fun onFirstResume() {
		// 首次进入先拉邀请码状态，决定当前页面是否可输入。
		binding.refreshLayout.autoRefresh()
	}

	override fun onViewReady() {
		// The order matters here. setLoading(false) re-enables frameContainer, and setInputEnabled
		// then disables it again when the status is disabled. Likewise, a returned inviteCode
		// replaces the default hint that a disabled input gets.
		mViewModel.statusLiveData().observe(viewLifecycleOwner) {
			binding.refreshLayout.finishRefresh()
			setLoading(false)

			setInputEnabled(!it.disable)
			val inviteCode = it.inviteCode
			if (inviteCode != null) {
				// 后台返回邀请码时，同步缓存并展示在 hint 中。
				AppConfig.saveInviteCode(inviteCode)
				binding.inviteCodeInput.hint = inviteCode
			}
		}

		// Every result shows its message as a toast. Only code 1 reloads the status, so a bound
		// code can lock the input, and it sets gold when data is present.
		mViewModel.resultLiveData().observe(this) {
			setLoading(false)
			if (it.code == 1) {
				binding.refreshLayout.autoRefresh()

				it.data?.let { data ->
					UserDataUpdater.setGold(data.gold)
				}
			}
			ToastUtils.show(it.message.toString())
		}

		// Errors only end the refresh and loading state, and the input keeps its previous enabled
		// state.
		mViewModel.errorLiveData().observe(this) {
			binding.refreshLayout.finishRefresh()
			setLoading(false)
		}

		// submitCode posts this after its dialog is confirmed, and each post reloads the status.
		EventCenter.instance.userRefresh.observe(this) {
			binding.refreshLayout.autoRefresh()
		}
	}

	/**
	 * The focus flags are cleared along with isEnabled so a disabled input can't take focus. The
	 * title switches to the bound text only here and is never switched back in this class.
	 */
	private fun setInputEnabled(enable: Boolean) {
		binding.inviteCodeInput.isEnabled = enable
		binding.inviteCodeInput.isFocusable = enable
		binding.inviteCodeInput.isFocusableInTouchMode = enable
		binding.frameContainer.isEnabled = enable

		if (!binding.frameContainer.isEnabled) {
			// 按钮失效后切换按钮文案。
			binding.titleText.text = getString(R.string.ui_fragment_log_in_invite_code_bound)
		}

		if (!enable) {
			binding.inviteCodeInput.hint = AppConfig.getDefaultInviteCode()
		}
	}

	private fun hideKeyboard() {
		requireContext().hideKeyboard(
			binding.inviteCodeInput
		)
	}

	private fun bindClickListeners() {
		// 1 秒内的重复点击不处理（Checkable 视图除外）。
		val frameContainer = binding.frameContainer
		frameContainer.setOnClickListener {
			val currentTimeMillis = System.currentTimeMillis()
			SoundPlayer.play(2)
			// The click sound plays on every tap. Only taps more than 1000 ms after the last
			// accepted one submit; taps at 0, 600 and 1200 ms submit at 0 and 1200.
			if (currentTimeMillis - frameContainer.lastClickTime > 1000L || frameContainer is Checkable) {
				frameContainer.lastClickTime = currentTimeMillis
				submitCode()
			}
		}

		val refreshLayout = binding.refreshLayout
		// A tap on the refresh area hides the keyboard, with the same 1000 ms guard as the submit
		// button. The content layout below hides it on every tap, with no guard.
		refreshLayout.setOnClickListener {
			val currentTimeMillis = System.currentTimeMillis()
			SoundPlayer.play(2)
			if (currentTimeMillis - refreshLayout.lastClickTime > 1000L || refreshLayout is Checkable) {
				refreshLayout.lastClickTime = currentTimeMillis
				hideKeyboard()
			}
		}

		binding.contentLayout.setOnClickListener {
			SoundPlayer.play(2)
			hideKeyboard()
		}
	}

	private fun setupRefresh() {
		binding.refreshLayout.setEnableLoadMore(false)

		// This runs for manual pulls and for every autoRefresh call, so each status reload also
		// rebuilds the title from the current reward amount.
		binding.refreshLayout.setupRefresh({
			// 每次刷新重新拼装标题文案。
			binding.messageText.text = buildTitleText()
			setLoading(true)
			mViewModel.loadStatus()
		})
	}

	private fun setLoading(isLoading: Boolean) {
		// 加载时隐藏按钮文案并禁用按钮，避免用户重复触发。
		binding.lottieAnimation.setLoading(isLoading)
		binding.titleText.visibility = if (isLoading) View.GONE else View.VISIBLE
		binding.frameContainer.isEnabled = !isLoading
	}

	private fun submitCode() {
		// Only mode 2 allows a submit. Any other mode clears the typed text and shows the dialog
		// instead of calling the view model.
		if (AppConfig.getInviteMode() != 2) {
			// 不可输入时清空输入框，弹出提示对话框，确认后回到主页。
			binding.inviteCodeInput.setText("")
			val hintDialog = HintDialog.newInstance(1232)
			hintDialog.setOnConfirmListener {
				val mainIntent = Intent(
					requireActivity(),
					MainActivity::class.java
				)
				// CLEAR_TOP removes any activities above an existing MainActivity before this host
				// activity finishes.
				mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
				requireActivity().startActivity(mainIntent)
				requireActivity().finish()
				EventCenter.instance.userRefresh.postValue(Unit)
			}
			hintDialog.show(parentFragmentManager, "HintDialog")
			return
		}

		val code = binding.inviteCodeInput.text.toString()
		// isBlank rejects empty and whitespace-only input. A non-blank code is still sent
		// untrimmed.
		if (code.isBlank()) {
			ToastUtils.show(getString(R.string.invite_input_code_submit_hint))
			return
		}

		// The button stays disabled until resultLiveData or errorLiveData turns loading off.
		setLoading(true)
		mViewModel.submitInviteCode(code)
	}

	/**
	 * The trailing "1" is a placeholder for the icon. With a 5-character prefix and an amount of
	 * 10, rewardText has 9 characters. The colour span covers indices 5 to 8, which is " +10"
	 * including the space, and the icon covers index 9.
	 */
	private fun buildTitleText(): SpannableString {
		val prefix = getString(R.string.invite_input_code_title)
		val spanStart = prefix.length
		val rewardText = "$prefix +${AppConfig.getInviteRewardAmount()}"
		val spanEnd = rewardText.length
		val fullText = "${rewardText}1"
		val spannable = SpannableString(fullText)
		val icon = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_gold)
		if (icon != null) {
			icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
		}
		val iconSpan = icon?.let {
			CenteredImageSpan(it)
		}

		// 奖励数值改色，末尾占位字符替换为图标。
		spannable.setSpan(
			ForegroundColorSpan(
				ContextCompat.getColor(
					requireContext(),
					R.color.color_FF9933
				)
			),
			spanStart,
			spanEnd,
			Spanned.SPAN_INCLUSIVE_INCLUSIVE
		)
		spannable.setSpan(
			iconSpan,
			spanEnd,
			spanEnd + 1,
			Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		return spannable
	}
}
