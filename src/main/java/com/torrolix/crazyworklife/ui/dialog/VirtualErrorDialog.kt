/*
 * A dialog that cannot be dismissed shows one of three messages chosen by an integer type, then
 * closes the whole app. newInstance stores the type in the fragment arguments. showDialog shows
 * the dialog under a fixed tag. initDialogView reads the type lazily, sets the message and wires
 * the exit button and a shared countdown. The exit button also shows the remaining seconds, and
 * the app exits either when it is tapped or when the countdown goes below zero.
 */
package com.torrolix.crazyworklife.ui.dialog

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.dialog.BaseDialogFragment
import com.torrolix.crazyworklife.databinding.DialogVirtualBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import unnamed.ActivityStackManager
import unnamed.CountdownManager
import unnamed.FragmentBindingDelegate
import unnamed.SoundPlayer
import unnamed.isFragmentAdded

class VirtualErrorDialog : BaseDialogFragment() {

    companion object {

        fun newInstance(type: Int): VirtualErrorDialog {
            val bundle = Bundle()
            bundle.putInt("Virtual_Type", type)
            val fragment = VirtualErrorDialog()
            fragment.arguments = bundle
            return fragment
        }

        fun showDialog(dialog: VirtualErrorDialog, fm: FragmentManager) {
            // A second call while a dialog with this tag is added does nothing, even if it carries
            // a different type, so the dialogs never stack.
            if (fm.isFragmentAdded("VirtualErrorDialog")) {
                return
            }
            dialog.show(fm, "VirtualErrorDialog")
        }
    }

    private val binding by FragmentBindingDelegate(DialogVirtualBinding::class.java, this)

    /**
     * With no arguments the type falls back to 11. A bundle without the key gives 0. Both values
     * reach the else branch below.
     */
    private val virtualType by lazy { arguments?.getInt("Virtual_Type") ?: 11 }

    override fun applyImmersiveBar() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .fitsSystemWindows(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .statusBarColor(R.color.black30)
            .init()
    }

    override fun initDialogView(savedInstanceState: Bundle?) {
        // 66 picks virtual_frida and 86 picks virtual_bada. Any other value, such as 0 or 11,
        // picks virtual_locator.
        binding.mMessageTv.text =
            when (virtualType) {
                66 -> {
                    getString(R.string.virtual_frida)
                }

                86 -> {
                    getString(R.string.virtual_bada)
                }

                else -> {
                    getString(R.string.virtual_locator)
                }
            }

        // Like the forced update, the gate can't be dismissed: only its exit button closes it.
        isCancelable = false
        setupCloseButton()
        bindCountdown()
    }

    override fun createDialogView(): ConstraintLayout {
        return binding.root
    }

    // Exits the app once the countdown has run out
    private fun bindCountdown() {
        CountdownManager.instance.apply {
            // The label is set to the full SECONDS before the first tick so the button never
            // starts blank, and each tick then overwrites it.
            startCountdown()
            binding.mExitButton.text = "${CountdownManager.SECONDS}s"
            // Exit fires only on the first negative tick: a tick of 0 still shows "0s" and keeps
            // the app running.
            setOnTickListener { time ->
                if (time < 0) ActivityStackManager.instance.exitApp()
                binding.mExitButton.text = buildString { append("${time}s") }
            }
        }
    }

    private fun setupCloseButton() {
        binding.mExitButton.setOnClickListener {
            SoundPlayer.play(2)
            // Tapping exits at once without waiting for the countdown.
            ActivityStackManager.instance.exitApp()
        }
    }
}
