package unnamed

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.torrolix.crazyworklife.R

/**
 * The privacy notice shown on the first launch. Agreeing is stored, so it shows once, and then
 * [onAgree] runs; declining closes the app.
 */
class PrivacyDialog(private val activity: Activity, private val onAgree: () -> Unit) :
    Dialog(activity, R.style.DialogFullStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy)
        setCancelable(false)
        requireViewById<View>(R.id.privacyAgree).setOnClickListener {
            SoundPlayer.play(2)
            AppConfig.setPrivacyAccepted(true)
            dismiss()
            onAgree()
        }
        requireViewById<View>(R.id.privacyDecline).setOnClickListener {
            SoundPlayer.play(2)
            dismiss()
            activity.finish()
        }
    }
}
