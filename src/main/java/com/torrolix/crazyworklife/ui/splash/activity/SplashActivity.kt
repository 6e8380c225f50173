package com.torrolix.crazyworklife.ui.splash.activity

import android.content.Intent
import android.os.Bundle
import com.torrolix.crazyworklife.base.activity.BaseActivity
import com.torrolix.crazyworklife.ui.main.activity.MainActivity
import unnamed.AppConfig
import unnamed.PrivacyDialog

class SplashActivity : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        // MainActivity opens straight away only once privacy has been accepted. Otherwise it opens
        // only through the dialog's callback.
        if (AppConfig.isPrivacyAccepted()) {
            openMainActivity()
        } else {
            PrivacyDialog(this) { openMainActivity() }.show()
        }
    }

    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
        // Finishing the splash means Back from MainActivity does not return to it.
        finish()
    }
}
