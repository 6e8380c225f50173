/*
 * Builds the full-screen settings dialog from its binding and wires each control in onCreate. The
 * first switch plays or stops the worker through the main screen's view model. The second writes
 * the sound setting straight to AppConfig. The image buttons reuse the main screen's play and
 * toggle listeners.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.databinding.DialogSettingBinding
import com.torrolix.crazyworklife.ui.main.activity.MainActivity
import com.torrolix.crazyworklife.ui.main.activity.ModelPlayClickListener
import com.torrolix.crazyworklife.ui.main.activity.ModelToggleClickListener

/**
 * The settings dialog (dialog_setting): the worker's animation and the sounds switched on or off,
 * the worker played or stopped and shown; the close button of its title closes it.
 */
class MenuDialog(private val activity: MainActivity) : Dialog(activity, R.style.DialogFullStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleView.setOnCloseListener {
            dismiss()
        }
        binding.apply {
            // The starting states are read from AppConfig before the listeners are attached, so
            // setting them here triggers no callback.
            checkBox.isChecked = !AppConfig.isRolePaused()
            checkBox.setOnCheckedChangeListener { _, playing ->
                val viewModel = MainActivity.viewModelOf(activity) ?: return@setOnCheckedChangeListener
                if (playing) viewModel.playModel() else viewModel.stopModel()
            }
            checkBox2.isChecked = AppConfig.soundOn
            checkBox2.setOnCheckedChangeListener { _, on -> AppConfig.soundOn = on }
            val play = ModelPlayClickListener(imageGift2, activity)
            imageGift2.setOnClickListener {
                play.onClick(it)
                // Re-syncing the switch after the play click fires its listener again whenever the
                // paused state has changed.
                checkBox.isChecked = !AppConfig.isRolePaused()
            }
            imageGift3.setOnClickListener(ModelToggleClickListener(imageGift3, activity))
        }
    }
}
