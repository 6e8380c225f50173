/*
 * Shows the user's own invite code inside a text template and offers sharing and copying. The
 * share button sends the configured share URL with a fixed message and ignores repeat taps. The
 * icon and the message text both copy the bare code to the clipboard, not the filled template. The
 * text is filled only when onFirstResume runs.
 */
package com.torrolix.crazyworklife.ui.invite.fragment

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.fragment.BaseFragment
import com.torrolix.crazyworklife.databinding.FragmentInviteModelCodeBinding
import unnamed.AppConfig
import unnamed.SoundPlayer
import unnamed.ViewBindingDelegate
import unnamed.copyToClipboard
import unnamed.lastClickTime
import unnamed.shareText

/**
 * 展示自己的邀请码：展示邀请文案、复制与分享入口。
 */
class InviteModeCodeFragment : BaseFragment() {

	private val bindingDelegate = ViewBindingDelegate(FragmentInviteModelCodeBinding::class.java, this)
	private val binding: FragmentInviteModelCodeBinding by bindingDelegate

	companion object Factory {
		fun newInstance(): InviteModeCodeFragment {
			return InviteModeCodeFragment()
		}
	}

	override fun createContentView(): View {
		return binding.root
	}

	override fun initView(savedInstanceState: Bundle?) {
		// 1 秒内的重复点击不处理（Checkable 视图除外）。
		val frameContainer = binding.frameContainer
		frameContainer.setOnClickListener {
			val currentTimeMillis = System.currentTimeMillis()
			SoundPlayer.play(2)
			// Sharing happens at most once per 1000 ms, while the click sound still plays on every
			// tap.
			if (currentTimeMillis - frameContainer.lastClickTime > 1000L || frameContainer is Checkable) {
				frameContainer.lastClickTime = currentTimeMillis
				requireContext().shareText(AppConfig.getShareUrl(), getString(R.string.user_invite_share_content))
			}
		}

		binding.actionIcon.setOnClickListener {
			SoundPlayer.play(2)
			// When inviteCode is null, an empty string is copied instead.
			requireContext().copyToClipboard(AppConfig.inviteCode.orEmpty())
		}

		binding.messageText.setOnClickListener {
			SoundPlayer.play(2)
			requireContext().copyToClipboard(AppConfig.inviteCode.orEmpty())
		}
	}

	override fun onFirstResume() {
		bindInviteText()
	}

	private fun bindInviteText() {
		val template = getString(R.string.invite_copy)
		// The format argument gets the stored code, or an empty string when none is stored, so the
		// template still renders without a code.
		binding.messageText.text = String.format(template, AppConfig.inviteCode.orEmpty())
	}
}
