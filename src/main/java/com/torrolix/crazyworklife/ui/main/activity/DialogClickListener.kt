/*
 * Opens a new MenuDialog for each click that passes the time guard; the click sound plays even
 * when a click is ignored.
 */
package com.torrolix.crazyworklife.ui.main.activity

import android.view.View
import android.widget.Checkable

import unnamed.MenuDialog
import unnamed.SoundPlayer
import unnamed.lastClickTime

internal class DialogClickListener(
    private val anchor: View,
    private val interval: Long,
    private val activity: MainActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        SoundPlayer.play(2)
        // Ignore repeated clicks on the same view that come too quickly
        if (currentTimeMillis - anchor.lastClickTime > interval || anchor is Checkable) {
            anchor.lastClickTime = currentTimeMillis
            val menuDialog = MenuDialog(activity)
            menuDialog.show()
        }
    }
}
