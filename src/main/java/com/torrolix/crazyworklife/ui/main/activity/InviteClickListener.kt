/*
 * Routes the invite button. When the platform check passes and no invite code is stored yet, it
 * shows a dialog to enter one. Otherwise it opens InviteActivity.
 */
package com.torrolix.crazyworklife.ui.main.activity

import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentManager

import com.torrolix.crazyworklife.ui.dialog.InviteInputCodeDialog
import com.torrolix.crazyworklife.ui.invite.activity.InviteActivity

import unnamed.AppConfig
import unnamed.PlatformChecker
import unnamed.SoundPlayer

/**
 * Clicks have no repeat guard here.
 */
internal class InviteClickListener(
    private val anchor: View,
    private val activity: MainActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        SoundPlayer.play(2)
        if (PlatformChecker.isEnabled() && !AppConfig.hasInviteCode()) {
            val dialog = InviteInputCodeDialog.newInstance()
            // Codes entered in the dialog go to a MainViewModelInvoker built on this activity.
            dialog.setOnInputListener(MainViewModelInvoker(activity))
            val supportFragmentManager: FragmentManager = activity.supportFragmentManager
            with(InviteInputCodeDialog) { dialog.show(supportFragmentManager) }
            // Returning here keeps the invite screen from opening on top of the code dialog.
            return
        }
        val intent = Intent(activity, InviteActivity::class.java)
        // With CLEAR_TOP, if an InviteActivity is already in the task, the activities above it are
        // closed instead of a new copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
    }
}
