/*
 * Shows an error dialog that cannot be cancelled, whose labels and button actions both depend on
 * an integer result code stored in the fragment arguments. A caller builds it with newInstance and
 * may attach retry and cancel callbacks. It is then shown through the companion show, which checks
 * the tag first. initDialogView lays out the buttons from the code and then binds the click
 * handlers. Those handlers read the same lazily loaded code to choose between calling back and
 * exiting the app.
 */
package com.torrolix.crazyworklife.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.fragment.app.FragmentManager
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.dialog.BaseDialogFragment
import com.torrolix.crazyworklife.databinding.DialogNetworkErrorBinding
import unnamed.ActivityStackManager
import unnamed.FragmentBindingDelegate
import unnamed.isFragmentAdded
import unnamed.lastClickTime

class NetworkErrorDialog : BaseDialogFragment() {

    private val binding by FragmentBindingDelegate(DialogNetworkErrorBinding::class.java, this)
    /**
     * The callbacks live only in fields, not in the arguments Bundle, and are read at click time.
     * When one is null, the click just dismisses.
     */
    private var retryListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    /**
     * newInstance stores a null code as 0, so that value and missing arguments both fall into the
     * default branches of updateButtons and the right-button handler.
     */
    private val resultCode by lazy {
        arguments?.getInt(RESULT_CODE) ?: 0
    }

    private val resultMessage by lazy {
        arguments?.getString(RESULT_MESSAGE)
    }

    private val leftButtonMessage by lazy {
        arguments?.getString(LEFT_BUTTON_MESSAGE)
    }

    override fun createDialogView(): View {
        return binding.root
    }

    override fun initDialogView(savedInstanceState: Bundle?) {
        // Back presses and outside touches do not close the dialog, so the two buttons are its
        // only ways out.
        isCancelable = false
        updateButtons()
        bindClickListeners()
    }

    fun setOnRetryListener(listener: () -> Unit) {
        retryListener = listener
    }

    fun setOnCancelListener(listener: () -> Unit) {
        cancelListener = listener
    }

    private fun bindClickListeners() {
        val leftButton = binding.textTitle
        leftButton.setOnClickListener {
            // Ignore repeated clicks within one second
            val currentTimeMillis = System.currentTimeMillis()
            // Throttling is skipped entirely for Checkable views. Otherwise a click within 1000 ms
            // of the last accepted one does nothing.
            if (currentTimeMillis - leftButton.lastClickTime > 1000L || leftButton is Checkable) {
                leftButton.lastClickTime = currentTimeMillis
                retryListener?.invoke()
                // The callback runs before dismiss, while the dialog is still attached.
                dismiss()
            }
        }
        val rightButton = binding.textButton
        rightButton.setOnClickListener {
            // Ignore repeated clicks within one second
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - rightButton.lastClickTime > 1000L || rightButton is Checkable) {
                rightButton.lastClickTime = currentTimeMillis
                // These four codes match the ones updateButtons shows with a single OK button. For
                // them the only visible button exits the app, so code 403, for example, never
                // reaches cancelListener.
                when (resultCode) {
                    11,
                    403,
                    405,
                    502,
                    -> {
                        ActivityStackManager.instance.exitApp()
                    }

                    else -> {
                        cancelListener?.invoke()
                    }
                }
                dismiss()
            }
        }
    }

    private fun updateButtons() {
        // For 11, 403 and 405 the passed message is shown as it is. For 502 the timeout string is
        // always shown and resultMessage is ignored. All four hide the left button.
        when (resultCode) {
            11,
            405,
            403 -> {
                binding.textTitle.visibility = View.GONE
                binding.textButton.text = getString(R.string.app_ok)
                binding.textMessage.text = resultMessage
            }

            502 -> {
                binding.textTitle.visibility = View.GONE
                binding.textButton.text = getString(R.string.app_ok)
                binding.textMessage.text = getString(R.string.timeout)
            }

            else -> {
                // A null message falls back to network_un, and a null left label falls back to
                // app_ok. The right button runs the cancel listener, the caller's retry.
                binding.textMessage.text = resultMessage ?: getString(R.string.network_un)
                binding.textTitle.text = leftButtonMessage ?: getString(R.string.app_ok)
                binding.textButton.text = getString(R.string.app_retry)
            }
        }
    }

    companion object {
        fun newInstance(
            resultCode: Int?,
            resultMessage: String?,
            leftButtonMessage: String? = null,
        ): NetworkErrorDialog {
            return NetworkErrorDialog().apply {
                arguments = Bundle().apply {
                    putInt(NetworkErrorDialog.RESULT_CODE, resultCode ?: 0)
                    putString(NetworkErrorDialog.RESULT_MESSAGE, resultMessage)
                    putString(NetworkErrorDialog.LEFT_BUTTON_MESSAGE, leftButtonMessage)
                }
            }
        }

        fun show(dialog: NetworkErrorDialog, fm: FragmentManager) {
            // The check and the show use the same tag, so a second call while an instance is added
            // returns silently and the new instance is never shown.
            if (fm.isFragmentAdded("NetworkErrorDialog")) {
                return
            }
            dialog.show(fm, "NetworkErrorDialog")
        }

        private const val RESULT_CODE = "RESULT_CODE"
        private const val RESULT_MESSAGE = "RESULT_MESSAGE"
        private const val LEFT_BUTTON_MESSAGE = "LEFT_BUTTON_MESSAGE"
    }
}
