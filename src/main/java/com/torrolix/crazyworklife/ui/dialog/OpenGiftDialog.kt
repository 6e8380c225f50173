/*
 * Plays a gift-opening animation and then reveals the reward amounts carried in an OpenBoxReward
 * argument. bindContent picks the animation assets and starts playback. When that first run ends,
 * the animator listener loops a frame range, shows the reward views and starts the label animation
 * on them. The end of the label animation then rolls the two numbers up. Meanwhile the action
 * button enters on its own delayed animation and closes the dialog when tapped.
 */
package com.torrolix.crazyworklife.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.bean.box.OpenBoxReward
import com.torrolix.crazyworklife.base.dialog.BaseDialogFragment
import com.torrolix.crazyworklife.databinding.DialogOpenGiftBinding
import unnamed.FragmentBindingDelegate
import unnamed.PlatformChecker
import unnamed.SoundPlayer

class OpenGiftDialog : BaseDialogFragment() {
    private val binding by FragmentBindingDelegate(DialogOpenGiftBinding::class.java, this)
    /**
     * Read once from the arguments. It is null when newInstance was given null.
     */
    private val reward by lazy {
        arguments?.getParcelable<OpenBoxReward>(SUCCESS_ITEM_INFO)
    }
    private lateinit var labelAnimation: Animation
    private lateinit var buttonAnimation: Animation

    /**
     * Every dismiss path, including the button, cancels the animation view before the base
     * dismiss.
     */
    override fun dismiss() {
        binding.animation.cancelAnimation()
        super.dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun initDialogView(savedInstanceState: Bundle?) {
        // Both fields load the same resource but are separate instances. The 500 ms start offset
        // set on buttonAnimation later delays only the button and leaves the reward labels on time.
        this.labelAnimation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.animation_open_view)
        this.buttonAnimation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.animation_open_view)
        bindContent()
        bindListeners()
    }

    override fun createDialogView(): ConstraintLayout {
        return binding.root
    }

    private fun bindListeners() {
        with(binding) {
            ivAction.setOnClickListener {
                SoundPlayer.play(2)
                dismiss()
            }
            animation.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // After the intro run, frames 22 to 37 repeat without end (repeatCount -1)
                    // until dismiss cancels the view.
                    this@with.animation.setMinAndMaxFrame(22, 37)
                    this@with.animation.repeatCount = -1
                    this@with.animation.playAnimation()
                    cLeftRewardGrp.visibility = View.VISIBLE
                    ivRewardIcon.startAnimation(labelAnimation)
                    tvLeftReward.startAnimation(labelAnimation)
                    numLeft.startAnimation(labelAnimation)
                    ivLeftReward.startAnimation(labelAnimation)
                    // With a null reward this compares null != 0, which is true, so the right
                    // group is still shown. It is hidden only when addGold is exactly 0.
                    if (reward?.addGold != 0) {
                        rightRewardGroup.visibility = View.VISIBLE
                        numRight.startAnimation(labelAnimation)
                        ivRightReward.startAnimation(labelAnimation)
                    } else {
                        rightRewardGroup.visibility = View.GONE
                    }
                    buttonAnimation.startOffset = 500
                    ivAction.visibility = View.VISIBLE
                    ivAction.startAnimation(buttonAnimation)
                }
            })
            // The counters start only when the label animation ends, so the numbers roll up after
            // the labels have entered. A null reward or a null field leaves that counter
            // untouched.
            labelAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    numRight.setPrefixString(" +")
                    reward?.addGold?.let {
                        numRight.animateTo(it)
                    }
                    numLeft.setPrefixString(" +")
                    reward?.addDiamondNum?.let {
                        numLeft.animateTo(it)
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {}

            })
        }
    }

    private fun bindContent() {
        reward?.let {
            // The data file and the image folder are switched together, so each animation loads
            // images from its own folder.
            if (PlatformChecker.isEnabled()) {
                binding.animation.setAnimation("acquiregift1/data.json")
                binding.animation.imageAssetsFolder = "acquiregift1/images"
            } else {
                binding.animation.setAnimation("acquiregift2/data.json")
                binding.animation.imageAssetsFolder = "acquiregift2/images"
            }
            binding.tvLeftReward.text = "+${it.getNum}"
        }
        // Playback starts even with a null reward. In that case no asset is set here and
        // tvLeftReward keeps its layout text.
        binding.animation.playAnimation()
    }

    companion object {
        /**
         * The reward travels as a Parcelable in the arguments, so the fragment can still read it
         * after being recreated.
         */
        fun newInstance(reward: OpenBoxReward?): OpenGiftDialog {
            return OpenGiftDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(OpenGiftDialog.SUCCESS_ITEM_INFO, reward)
                }
            }
        }

        private const val SUCCESS_ITEM_INFO = "SUCCESS_ITEM_INFO"
    }
}
