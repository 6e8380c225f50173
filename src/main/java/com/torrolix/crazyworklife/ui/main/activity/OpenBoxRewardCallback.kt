/*
 * Handles an opened box reward: it saves the reward, posts a refresh event, plays a sound, shows
 * the reward dialog and closes the acquire dialog if one is found.
 */
package com.torrolix.crazyworklife.ui.main.activity

import com.torrolix.crazyworklife.base.bean.box.OpenBoxReward
import com.torrolix.crazyworklife.databinding.ActivityMainBinding
import com.torrolix.crazyworklife.ui.dialog.OpenGiftDialog

import unnamed.EventCenter
import unnamed.SoundPlayer
import unnamed.UserDataUpdater

internal class OpenBoxRewardCallback(
    private val binding: ActivityMainBinding,
    private val activity: MainActivity
) : (OpenBoxReward) -> Unit {

    override fun invoke(reward: OpenBoxReward) {
        showOpenBoxReward(reward)
    }

    /**
     * Stores the reward and notifies refresh observers before any dialog shows.
     */
    private fun showOpenBoxReward(rewardBox: OpenBoxReward) {
        UserDataUpdater.addOpenBoxReward(rewardBox)
        EventCenter.instance.refreshLiveData.postValue(Unit)
        SoundPlayer.play(8)
        // The tag lookup keeps a second OpenGiftDialog from opening while one is already added; if
        // the tagged fragment exists but is not added, a new dialog is shown under the same tag.
        val fragment = activity.supportFragmentManager.findFragmentByTag("OpenGiftDialog")
        if (fragment == null || !fragment.isAdded) {
            OpenGiftDialog.newInstance(rewardBox).show(activity.supportFragmentManager, "OpenGiftDialog")
        }
        // If no acquire dialog is found, the safe call skips the dismissal.
        MainActivity.findAcquireDialogOf(activity)?.dismiss()
    }
}
