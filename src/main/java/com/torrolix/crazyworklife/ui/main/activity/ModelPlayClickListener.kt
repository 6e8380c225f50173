/*
 * Starts or stops the model through MainViewModel, depending on what the platform check returns at
 * the moment of the click.
 */
package com.torrolix.crazyworklife.ui.main.activity

import android.view.View

import com.torrolix.crazyworklife.ui.main.viewmodel.MainViewModel

import unnamed.PlatformChecker
import unnamed.SoundPlayer

internal class ModelPlayClickListener(
    private val anchor: View,
    private val activity: MainActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        SoundPlayer.play(2)
        if (PlatformChecker.isEnabled()) {
            // Both branches throw UninitializedPropertyAccessException if the activity has no view
            // model yet.
            val mainViewModel: MainViewModel = MainActivity.viewModelOf(activity)
                    ?: throw UninitializedPropertyAccessException("mViewModel")
            mainViewModel.playModel()
        } else {
            val mainViewModel: MainViewModel = MainActivity.viewModelOf(activity)
                    ?: throw UninitializedPropertyAccessException("mViewModel")
            mainViewModel.stopModel()
        }
    }
}
