/*
 * Plays the click sound and asks MainActivity to show its game gift dialog, with no time guard
 * between clicks.
 */
package com.torrolix.crazyworklife.ui.main.activity

import android.view.View

import unnamed.SoundPlayer

internal class GameGiftClickListener(
    private val anchor: View,
    private val activity: MainActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        SoundPlayer.play(2)
        MainActivity.showGameGiftDialogOf(activity)
    }
}
