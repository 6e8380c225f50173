/*
 * Shows and shares the invite link held in AppConfig, and refreshes the invite data through
 * MainRepository. The repository writes into inviteReward, and its observer saves each answer and
 * redraws the link. The link text is first filled from the stored value at first resume, before
 * any answer arrives.
 */
package com.torrolix.crazyworklife.ui.invite.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.bean.user.InviteRewardBean
import com.torrolix.crazyworklife.base.fragment.BaseFragment
import com.torrolix.crazyworklife.databinding.FragmentInviteModelLinkBinding
import unnamed.AppConfig
import unnamed.MainRepository
import unnamed.SoundPlayer
import unnamed.UserDataUpdater
import unnamed.ViewBindingDelegate
import unnamed.copyToClipboard
import unnamed.setOnSingleClickListener
import unnamed.setupRefresh
import unnamed.shareText

/**
 * The link tab: the player's invite link, copied from its text and shared from the button. A
 * refresh asks the server for the invite data again and stores it, link included.
 */
class InviteModeLinkFragment : BaseFragment() {

	private val binding: FragmentInviteModelLinkBinding by ViewBindingDelegate(FragmentInviteModelLinkBinding::class.java, this)
	private val inviteReward = MutableLiveData<InviteRewardBean>()
	private val repository by lazy { MainRepository(lifecycleScope, MutableLiveData()) }

	companion object Factory {
		fun newInstance(): InviteModeLinkFragment {
			return InviteModeLinkFragment()
		}
	}

	override fun createContentView(): View {
		return binding.root
	}

	override fun initView(savedInstanceState: Bundle?) {
		binding.refreshLayout.setupRefresh({
			repository.inviteRewardInfo(inviteReward)
		})
		// Sharing and copying both read getShareUrl at click time, not the text currently on
		// screen.
		binding.frameContainer.setOnSingleClickListener(1000L) {
			SoundPlayer.play(2)
			requireContext().shareText(AppConfig.getShareUrl(), getString(R.string.user_invite_share_content))
		}
		binding.linkText.setOnClickListener {
			SoundPlayer.play(2)
			requireContext().copyToClipboard(AppConfig.getShareUrl())
		}
	}

	override fun onViewReady() {
		inviteReward.observe(viewLifecycleOwner) {
			binding.refreshLayout.finishRefresh()
			// The answer is saved before getShareUrl is read again, so the text shows the link
			// from this answer.
			UserDataUpdater.saveInviteReward(it)
			binding.linkText.text = AppConfig.getShareUrl()
		}
	}

	override fun onFirstResume() {
		binding.linkText.text = AppConfig.getShareUrl()
		// The stored link shows at once, and autoRefresh then fetches fresh data.
		binding.refreshLayout.autoRefresh()
	}
}
