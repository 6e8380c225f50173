package unnamed

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.databinding.DialogSettingBinding

/** The settings dialog (dialog_setting); the close button of its title closes it. */
class MenuDialog(activity: Activity) : Dialog(activity, R.style.DialogFullStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleView.setOnCloseListener {
            dismiss()
        }
    }
}
