/*
 * Shows how close the user is to unlocking an upgrade, using the login, treasure and lucky-draw
 * counts in an UpdateBoxBean. refreshViews turns those counts into a 0–100 progress value and
 * shows the action buttons for any step that is not yet done. It reveals the upgrade button l only
 * at full progress. The host supplies the click actions through the set…Listener methods. The step
 * buttons dismiss the dialog before running their listener. Button l keeps the dialog open in a
 * loading state until dismiss clears it.
 */
package com.torrolix.crazyworklife.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.bean.updatebox.UpdateBoxBean
import com.torrolix.crazyworklife.base.dialog.BaseDialogFragment
import com.torrolix.crazyworklife.databinding.DialogUpgradeGiftBinding
import unnamed.AppConfig
import unnamed.SoundPlayer
import unnamed.Logger
import unnamed.ViewBindingDelegate
import unnamed.setLoading

class UpgradeDialogFragment : BaseDialogFragment() {
    private val binding by ViewBindingDelegate(DialogUpgradeGiftBinding::class.java, this)
    /**
     * When the arguments hold no bean, refreshViews leaves every view as the layout defines it.
     */
    private val bean: UpdateBoxBean? by lazy { arguments?.getParcelable(INPUT_ITEM_INFO) }
    private var upgradeListener: (() -> Unit)? = null
    private var userListener: (() -> Unit)? = null
    private var luckyDrawListener: (() -> Unit)? = null
    private var openGiftListener: (() -> Unit)? = null

    /**
     * Starts at 0 and is only added to by refreshViews, which runs once from initDialogView.
     */
    private var progress: Int = 0

    companion object {
        private const val INPUT_ITEM_INFO = "ITEM_INFO"

        fun newInstance(bean: UpdateBoxBean) = Bundle().apply {
            putParcelable(INPUT_ITEM_INFO, bean)
        }.run {
            UpgradeDialogFragment().apply {
                arguments = this@run
            }
        }
    }

    /**
     * Loading is switched off before dismissing, so m stops loading and l is enabled again.
     */
    override fun dismiss() {
        setLoading(false)
        super.dismiss()
    }

    override fun createDialogView() = binding.root

    override fun initDialogView(savedInstanceState: Bundle?) {
        refreshViews()
        bindClickListeners()
    }

    fun setUserListener(listener: () -> Unit) {
        userListener = listener
    }

    fun setLuckyDrawListener(listener: () -> Unit) {
        luckyDrawListener = listener
    }

    fun setOpenGiftListener(listener: () -> Unit) {
        openGiftListener = listener
    }

    fun setUpgradeListener(listener: () -> Unit) {
        upgradeListener = listener
    }

    private fun bindClickListeners() {
        binding.k.setOnCloseListener {
            dismiss()
        }

        binding.l.setOnClickListener {
            SoundPlayer.play(2)
            // Unlike the other buttons, the upgrade click does not dismiss. It disables l and
            // starts m's loading until something calls dismiss.
            setLoading(true)
            upgradeListener?.invoke()
        }

        binding.n.setOnClickListener {
            SoundPlayer.play(2)
            // The dialog is dismissed before the listener runs. With no listener set, the click
            // only plays the sound and closes the dialog.
            dismiss()
            userListener?.invoke()
        }

        binding.c.setOnClickListener {
            SoundPlayer.play(2)
            dismiss()
            luckyDrawListener?.invoke()
        }

        binding.f.setOnClickListener {
            SoundPlayer.play(2)
            dismiss()
            openGiftListener?.invoke()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshViews() {
        bean?.let {
            // Login and opened treasures count 20 each, the lucky draw up to 60.
            if (it.isLogin) progress += 20

            // The step is done once the real count reaches the total. For example, total 3 and
            // real 3 give true and add 20.
            val hasTreasure = it.treasureTotalCount <= it.treasureRealCount
            if (hasTreasure) progress += 20

            val hasBigTurntableCount = it.bigTurntableTotalCount <= it.bigTurntableRealCount
            // A partial draw count earns a truncated share of 60. For example, total 7 and real 3
            // give 60/7 × 3 ≈ 25.7, which becomes 25. The division runs only when the total
            // exceeds the real count, and this branch always stays below 60.
            progress += if (hasBigTurntableCount) 60 else {
                val numSingle = 60.0f / it.bigTurntableTotalCount
                (numSingle * it.bigTurntableRealCount).toInt()
            }

            // o is shown for logged-in users; otherwise n, which triggers the user listener, is
            // shown.
            binding.o.isVisible = it.isLogin
            binding.n.isVisible = !it.isLogin

            binding.d.isVisible = hasBigTurntableCount
            binding.c.isVisible = !hasBigTurntableCount
            binding.g.isVisible = hasTreasure
            binding.f.isVisible = !hasTreasure

            // When the step is done, the total is shown in both slots. Total 5 with real 7
            // therefore reads 5 and 5, not 7 and 5.
            binding.e.text = String.format(
                getString(R.string.auto_text),
                if (hasBigTurntableCount) it.bigTurntableTotalCount else it.bigTurntableRealCount,
                it.bigTurntableTotalCount
            )

            binding.s.text = String.format(
                getString(R.string.update_box_dialog_lucky_draw),
                it.bigTurntableTotalCount,
            )

            binding.h.text = String.format(
                getString(R.string.auto_text),
                if (hasTreasure) it.treasureTotalCount else it.treasureRealCount,
                it.treasureTotalCount
            )

            binding.v.text = String.format(
                getString(R.string.update_box_dialog_open_box),
                it.treasureTotalCount,
            )

            // The formatted title has a percent sign appended, for example 45 becomes "…45%".
            binding.j.text = String.format(getString(R.string.dialog_progress_title), progress).plus("%")
            binding.i.progress = progress

            Logger.log("Upgrade    ----> ${AppConfig.isUpgradeAvailable()}")

            // 20 + 20 + 60 reaches 100 only when all three steps are done, because a partial draw
            // share is always below 60. Otherwise l keeps the visibility set in the layout.
            if (binding.i.progress == 100 && AppConfig.isUpgradeAvailable()) {
                binding.l.visibility = View.VISIBLE
            }

        }
    }

    /**
     * l is disabled while loading so repeat upgrade taps are blocked, and m shows the loading
     * state.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.l.isEnabled = !isLoading
        binding.m.setLoading(isLoading)
    }
}
