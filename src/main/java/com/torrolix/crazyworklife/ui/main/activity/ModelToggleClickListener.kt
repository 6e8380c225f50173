/*
 * Plays the click sound and calls toggleModel(true) on the activity's view model, throwing
 * UninitializedPropertyAccessException if that view model is still null.
 */
package com.torrolix.crazyworklife.ui.main.activity

import android.view.View

import com.torrolix.crazyworklife.ui.main.viewmodel.MainViewModel

import unnamed.SoundPlayer

internal class ModelToggleClickListener(
    private val anchor: View,
    private val activity: MainActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        SoundPlayer.play(2)
        val mainViewModel: MainViewModel = MainActivity.viewModelOf(activity)
                ?: throw UninitializedPropertyAccessException("mViewModel")
        mainViewModel.toggleModel(true)
    }
}
