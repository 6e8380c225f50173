/*
 * Handles a newly acquired box. It plays a sound, hides the main animation and saves the box, then
 * may show an interstitial. Only after that do the view model refresh, the UI update and the
 * acquire dialog run, so all three come after the box is stored.
 */
package com.torrolix.crazyworklife.ui.main.activity

import com.torrolix.crazyworklife.base.bean.box.AcquireBox
import com.torrolix.crazyworklife.databinding.ActivityMainBinding

import unnamed.AppConfig
import unnamed.SdkManager
import unnamed.SoundPlayer
import unnamed.UserDataUpdater
import unnamed.ViewVisibility

internal class AcquireBoxCallback(
    private val binding: ActivityMainBinding,
    private val activity: MainActivity
) : (AcquireBox) -> Unit {

    override fun invoke(box: AcquireBox) {
        SoundPlayer.play(7)
        ViewVisibility.gone(binding.mainAnimation)
        UserDataUpdater.saveAcquireBox(box)
        // A box won shows an interstitial once it is saved, unless the server said ads are off.
        if (!AppConfig.admoDisable) SdkManager.showInterstitial(activity)
        // Throws if the activity's view model is still null, so this callback must fire only after
        // the activity has set it.
        val mainViewModel = MainActivity.viewModelOf(activity)
                ?: throw UninitializedPropertyAccessException("mViewModel")
        mainViewModel.refreshData()
        MainActivity.updateUiOf(activity)
        ViewVisibility.gone(binding.handAnimation)
        MainActivity.showAcquireDialogOf(activity)
    }
}
