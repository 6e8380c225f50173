/*
 * Entry screen that starts an install-referrer lookup only when none is stored yet, then sends the
 * user to the main screen. It goes there directly once privacy is accepted, or otherwise from the
 * privacy dialog's callback. The referrer answer arrives later on its own listener and never holds
 * up navigation, so the splash may already be finished when the value is saved.
 */
package com.torrolix.crazyworklife.ui.splash.activity

import android.content.Intent
import android.os.Bundle
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.torrolix.crazyworklife.base.activity.BaseActivity
import com.torrolix.crazyworklife.ui.main.activity.MainActivity
import unnamed.AppConfig
import unnamed.PrivacyDialog

class SplashActivity : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        if (AppConfig.getInstallReferrer().isEmpty()) readInstallReferrer()
        if (AppConfig.isPrivacyAccepted()) {
            openMainActivity()
        } else {
            PrivacyDialog(this) { openMainActivity() }.show()
        }
    }

    /**
     * Asks Google Play how the app was installed and keeps the answer for the sign-in to report;
     * where Play can't answer, the start goes on without it.
     */
    private fun readInstallReferrer() {
        val client = InstallReferrerClient.newBuilder(applicationContext).build()
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    // A read that throws inside the OK branch yields null, so nothing is saved and
                    // the empty check at start asks again next launch.
                    runCatching { client.installReferrer.installReferrer }.getOrNull()?.let(AppConfig::setInstallReferrer)
                }
                // The connection is closed after its single answer, whether it was OK or not.
                client.endConnection()
            }

            override fun onInstallReferrerServiceDisconnected() {}
        })
    }

    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
        // Finishing keeps the splash off the back stack, so Back from the main screen does not
        // return here.
        finish()
    }
}
