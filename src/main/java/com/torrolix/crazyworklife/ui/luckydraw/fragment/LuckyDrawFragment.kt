/*
 * Shows a prize wheel as a dialog built from the LuckyDrawBean in its arguments, and enables the
 * arrow, label and circle only while the draws used (currentNum) differ from the limit
 * (totalCount). A debounced arrow tap hands currentNum to the listener given to setResultListener.
 * locateReward, called from outside, matches a reward to a wheel item and spins to its sector.
 * When rotation ends, it counts the draw, starts the shared countdown and opens the result dialog.
 * Countdown ticks keep the controls disabled, and its finish restores them from the counts.
 */
package com.torrolix.crazyworklife.ui.luckydraw.fragment

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Checkable

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ProcessLifecycleOwner

import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.app.App
import com.torrolix.crazyworklife.base.bean.luckydraw.LuckyDrawBean
import com.torrolix.crazyworklife.base.bean.luckydraw.LuckyDrawInfo
import com.torrolix.crazyworklife.base.bean.luckydraw.LuckyDrawReward
import com.torrolix.crazyworklife.base.dialog.BaseDialogFragment
import com.torrolix.crazyworklife.databinding.DialogLuckyDrawBinding
import com.torrolix.crazyworklife.widget.countdowntime.LifeCountdownTimer
import com.torrolix.crazyworklife.widget.luckyDraw.WheelSurfView

import unnamed.ActivityStackManager
import unnamed.EventCenter
import unnamed.CountdownManager
import unnamed.FragmentBindingDelegate
import unnamed.LuckyDrawResultDialog
import unnamed.RewardKind
import unnamed.RotateListener
import unnamed.ScreenUtils
import unnamed.SoundPlayer
import unnamed.isFragmentAdded
import unnamed.lastClickTime
import unnamed.setLoading

class LuckyDrawFragment : BaseDialogFragment() {

    private val binding by FragmentBindingDelegate(DialogLuckyDrawBinding::class.java, this)

    /**
     * Null when no bean was supplied; then setupWheel leaves the wheel unconfigured and
     * locateReward returns at once.
     */
    private val bean: LuckyDrawBean? by lazy {
        this.arguments?.getParcelable(PARAM_BEAN)
    }

    /**
     * Built from the application context because field initializers run before the fragment is
     * attached, when requireContext() would throw.
     */
    private val enterAnimation = AnimationUtils.loadAnimation(
        App.appContext,
        R.anim.alpha_in
    )
    private var resultListener: ((index: Int) -> Unit)? = null

    // Icons shown on the wheel sectors
    private val mImageIds = listOf(
        R.drawable.item_integral,
        R.drawable.item_lucky_1,
        R.drawable.item_lucky_2,
        R.drawable.item_lucky_3,
        R.drawable.item_lucky_4,
        R.drawable.item_mine,
    )
    /**
     * Both stay -1 until setupWheel copies bean.num and bean.count, and showResultDialog raises
     * currentNum after each spin. Controls are enabled only while the two differ, e.g. 2 of 5
     * enabled, 5 of 5 disabled.
     */
    private var currentNum = -1
    private var totalCount = -1
    /** What the draw being shown paid, for its result's icon. */
    private var rewardKind = RewardKind.GOLD

    companion object {
        const val FRAGMENT_TAG = "LuckyDrawFragment"
        const val PARAM_BEAN = "PARAM_BEAN"

        fun findFragment(fm: FragmentManager): LuckyDrawFragment? {
            return fm.findFragmentByTag(FRAGMENT_TAG) as? LuckyDrawFragment
        }

        fun show(fragment: LuckyDrawFragment, fm: FragmentManager) {
            // Skips show when a fragment with this tag is already added, so repeated calls do not
            // stack dialogs.
            if (fm.isFragmentAdded(FRAGMENT_TAG)) return
            fragment.show(fm, FRAGMENT_TAG)
        }

        /**
         * The bean travels in the arguments Bundle, so the lazy bean property can read it back
         * after the fragment is recreated.
         */
        fun newInstance(bean: LuckyDrawBean): LuckyDrawFragment {
            val bundle = Bundle()
            bundle.putParcelable(PARAM_BEAN, bean)
            val fragment = LuckyDrawFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createDialogView(): View {
        return binding.root
    }


    override fun initDialogView(savedInstanceState: Bundle?) {
        setupWheel(bean)
        loadWheelBitmaps()
        bindClickListeners()
        observeCountdown()
    }


    private fun bindClickListeners() {
        binding.apply {
            llContent.setOnClickListener(DismissClickListener(this@LuckyDrawFragment))
            imageArrow.setOnClickListener(DebouncedClickListener(imageArrow, 1000L, this@LuckyDrawFragment))
        }
    }


    private fun setupWheel(bean: LuckyDrawBean?) {
        binding.apply {
            if (bean != null) {
                val strings = ArrayList<String>()
                this@LuckyDrawFragment.totalCount = bean.count
                this@LuckyDrawFragment.currentNum = bean.num
                // Each item becomes one sector label such as " +10" for num 10; the label count
                // also sets the wheel's item count in configureWheel.
                bean.items.forEach {
                    strings.add(" +${it.num}")
                }
                val colors = buildWheelColors()
                configureWheel(colors, strings.toTypedArray(), loadWheelBitmaps())
                updateActionText(bean.num, bean.count)
                enterAnimation.startOffset = 300
                imageArrow.visibility = View.VISIBLE
                imageArrow.startAnimation(enterAnimation)
            }
        }
    }


    private fun loadWheelBitmaps(): ArrayList<Bitmap> {
        val bitmaps = ArrayList<Bitmap>()
        mImageIds.forEach {
            val bitmap =
                BitmapFactory.decodeResource(requireContext().resources, it)
            bitmaps.add(bitmap)
        }
        return bitmaps

    }


    /**
     * One colour per icon, all the same, so the array has mImageIds.size entries.
     */
    private fun buildWheelColors(): Array<Int> =
        Array(mImageIds.size) { ContextCompat.getColor(requireContext(), R.color.color_password_bc) }


    private fun observeCountdown() {
        binding.apply {
            val countdownManager = CountdownManager.instance
            // CountdownManager is a shared instance, so each callback checks isAdded before
            // touching this dialog's views. Every tick disables the controls and shows the seconds
            // left.
            countdownManager.setOnTickListener { second ->
                if (!isAdded) return@setOnTickListener
                imageArrow.isEnabled = false
                textLabel.isEnabled = false
                imageCircle.isEnabled = false
                textLabel.text = "   ${second}s  "
            }
            // On finish, the label and enabled state are rebuilt from currentNum and totalCount,
            // as updateActionText does.
            countdownManager.setOnFinishListener {
                if (!isAdded) return@setOnFinishListener
                textLabel.text = String.format(getString(R.string.lucky_draw_tv), this@LuckyDrawFragment.currentNum, this@LuckyDrawFragment.totalCount)

                imageArrow.isEnabled = this@LuckyDrawFragment.currentNum != this@LuckyDrawFragment.totalCount
                textLabel.isEnabled = this@LuckyDrawFragment.currentNum != this@LuckyDrawFragment.totalCount

                imageCircle.isEnabled = this@LuckyDrawFragment.currentNum != this@LuckyDrawFragment.totalCount
            }
        }
    }


    /**
     * With num 3 and count 3 the three controls are disabled; with num 1 and count 3 they are
     * enabled.
     */
    private fun updateActionText(num: Int, count: Int) {
        binding.apply {
            textLabel.text = String.format(getString(R.string.lucky_draw_tv), num, count)
            val enable = num != count
            imageArrow.isEnabled = enable

            textLabel.isEnabled = enable

            imageCircle.isEnabled = enable
        }
    }

    /**
     * Hides the label and circle and disables the arrow while loading; makes no change once the
     * fragment is no longer added.
     */
    fun setLoading(loading: Boolean) {
        binding.apply {
            if (!isAdded) return
            myLottieAnimation.setLoading(loading)
            textLabel.visibility = if (loading) View.GONE else View.VISIBLE
            imageCircle.visibility = if (loading) View.GONE else View.VISIBLE
            imageArrow.isEnabled = !loading
        }
    }

    // Maps an item index to its wheel position: the first item stays at 1, the rest count backwards
    private fun wrapIndex(index: Int, count: Int): Int {
        // For count 6: index 0 gives 1, index 1 gives 6, index 5 gives 2.
        return if (index == 0) 1 else count + 1 - index
    }

    private fun startSpin(locationIndex: Int, info: LuckyDrawInfo) {
        binding.apply {
            // Controls are disabled before the spin starts, so taps during the spin do not reach
            // the result listener.
            imageArrow.isEnabled = false
            textLabel.isEnabled = false
            imageCircle.isEnabled = false
            wheelSurfView.startRotate(locationIndex)
            wheelSurfView.setRotateListener(object : RotateListener {
                override fun onRotateEnd(position: Int, text: String?) {
                    showResultDialog(info)
                }

                override fun onRotating(animator: ValueAnimator?) {}
            })
        }
    }

    private fun showResultDialog(info: LuckyDrawInfo) {
        // The draw is counted only after the wheel stops; the posted flag tells observers of
        // luckyDotVisible whether draws remain.
        currentNum++
        CountdownManager.instance.start(LifeCountdownTimer(ProcessLifecycleOwner.get(), 100))
        EventCenter.instance.luckyDotVisible.postValue(currentNum != totalCount)
        (activity ?: ActivityStackManager.instance.currentActivity())?.let {
            LuckyDrawResultDialog(it, info, rewardKind).show()
        }
    }

    override fun dismiss() {
        // A loading animation still visible at dismissal is stopped first through
        // setLoading(false).
        if (binding.myLottieAnimation.isVisible) {
            setLoading(false)
        }
        super.dismiss()
    }

    fun locateReward(info: LuckyDrawReward, kind: RewardKind) {
        // Loading is cleared first, and rewardKind is stored for the result dialog shown when the
        // spin ends.
        setLoading(false)
        rewardKind = kind
        var locationIndex = -1
        val itemList = bean?.items ?: return
        // Scans every item, so with repeated itemIds the last match sets locationIndex; with no
        // match it stays -1 and nothing spins.
        itemList.forEachIndexed { index, item ->
            if (item.itemId == info.itemId) {
                locationIndex = wrapIndex(index, itemList.size)
            }
        }
        if (locationIndex == -1) {
            return
        }
        startSpin(locationIndex, itemList.firstOrNull {
            it.itemId == info.itemId
        } ?: return)
    }

    fun setResultListener(listener: ((index: Int) -> Unit)) {
        this.resultListener = listener
    }

    private fun configureWheel(
        colors: Array<Int>,
        texts: Array<String>,
        icons: ArrayList<Bitmap>
    ) {
        // Icons go through WheelSurfView.processIcons before the builder; the text size is 23 dp
        // converted to pixels.
        val svgBuilder = WheelSurfView.processIcons(icons)
        val wheelOption = WheelSurfView.Builder()
            .setColors(colors)
            .setTexts(texts)
            .setIcons(svgBuilder)
            .setType(1)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.color_fb9))
            .setItemCount(texts.size)
            .setTextSize(ScreenUtils.dp2px(23f))
            .build()
        binding.wheelSurfView.setConfig(wheelOption)
    }


    class DismissClickListener(private val fragment: LuckyDrawFragment) : View.OnClickListener {

        override fun onClick(v: View?) {
            SoundPlayer.play(2)
            fragment.dismiss()
        }
    }


    class DebouncedClickListener(
        private val view: View,
        private val delayTimes: Long,
        private val fragment: LuckyDrawFragment
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            SoundPlayer.play(2)
            // The sound plays on every tap, but the listener runs only if more than delayTimes ms
            // passed since the last accepted tap, or always for a Checkable view. E.g. taps at
            // 1000 and 1500 ms with a 1000 ms delay fire once.
            if (currentTimeMillis - view.lastClickTime > delayTimes || view is Checkable) {
                view.lastClickTime = currentTimeMillis
                fragment.resultListener?.invoke(fragment.currentNum)
            }
        }
    }
}
