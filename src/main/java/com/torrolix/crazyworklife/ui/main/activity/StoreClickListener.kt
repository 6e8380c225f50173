/*
 * Opens StoreActivity for each click that passes the time guard; the click sound plays before the
 * check, so ignored clicks still make a sound.
 */
package com.torrolix.crazyworklife.ui.main.activity

import android.content.Intent
import android.view.View
import android.widget.Checkable

import com.torrolix.crazyworklife.ui.store.activity.StoreActivity

import unnamed.SoundPlayer
import unnamed.lastClickTime

internal class StoreClickListener(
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
            val intent = Intent(activity, StoreActivity::class.java)
            // With CLEAR_TOP, if a StoreActivity is already in the task, the activities above it
            // are closed instead of a new copy being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        }
    }
}
