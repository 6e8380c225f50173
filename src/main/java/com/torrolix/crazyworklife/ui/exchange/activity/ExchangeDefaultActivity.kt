/*
 * Runs a gift-card exchange screen. On start it shows the card's tips dialog, fills labels and
 * input hints from giftCard.cardId, wires the click and focus listeners, and sets up the currency
 * list. Submitting checks the required inputs, a chosen currency row and the gold balance, then
 * opens a verify dialog whose confirm callback starts viewModel.exchange with loading shown. The
 * exchangeResult observer ends loading, updates gold, opens the card record screen and clears the
 * inputs and selection; errorEvents ends loading and shows a toast. giftCard, selectedPosition and
 * currencyAdapter are the state these steps share.
 */
package com.torrolix.crazyworklife.ui.exchange.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.databinding.ActivityExchangeDefaultBinding
import com.torrolix.crazyworklife.ui.exchange.dialog.CardTipsDialog
import com.torrolix.crazyworklife.ui.exchange.dialog.CardTipsDialog.Companion.show
import com.torrolix.crazyworklife.ui.exchange.dialog.CardVerifyDialog
import unnamed.ActivityBindingDelegate
import unnamed.AppConfig
import unnamed.SoundPlayer
import unnamed.ThemeManager
import unnamed.ToastUtils
import unnamed.UserAssetsProvider
import unnamed.UserDataUpdater
import unnamed.hideKeyboard
import unnamed.lastClickTime
import unnamed.setLoading
import unnamed.shakeAnimation

class ExchangeDefaultActivity : ExchangeBaseActivity() {
    /**
     * Every method below reads its views through this binding, built by ActivityBindingDelegate
     * for this activity's layout.
     */
    private val binding: ActivityExchangeDefaultBinding by ActivityBindingDelegate<ActivityExchangeDefaultBinding>(this, R.layout.activity_exchange_default)

    /**
     * 账号输入框焦点监听
     */
    private fun onNumberFocusChanged(binding: ActivityExchangeDefaultBinding, activity: ExchangeDefaultActivity, view: View, hasFocus: Boolean) {
        // Gaining focus blanks the hint. Losing focus with trimmed-empty text restores it by card
        // id: 9 gets the player number hint, 11 the pay id hint, and any other card the account
        // hint.
        if (hasFocus) {
            binding.accountInput.hint = ""
        } else {
            if (binding.accountInput.text.toString().trim().isEmpty()) {
                // With no giftCard the hint stays blank after focus leaves.
                activity.giftCard?.let {
                    when (it.cardId) {
                        9 -> binding.accountInput.hint = activity.getString(R.string.hint_player_number)
                        11 -> binding.accountInput.hint = activity.getString(R.string.hint_player_pay_id)
                        else -> binding.accountInput.hint = activity.getString(R.string.hint_account)
                    }
                }
            }
        }
    }

    /**
     * 名称输入框焦点监听
     */
    private fun onNameFocusChanged(binding: ActivityExchangeDefaultBinding, activity: ExchangeDefaultActivity, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.amountInput.hint = ""
        } else {
            if (binding.amountInput.text.toString().trim().isEmpty()) {
                activity.giftCard?.let {
                    // Card 9 uses this field for an exchange amount and every other card for a
                    // name, the same split bindCardDetails uses for card 9.
                    val hintRes: Int = when (it.cardId) {
                        9 -> {
                            R.string.hint_exchange_amount
                        }

                        else -> {
                            R.string.hint_name
                        }
                    }
                    binding.amountInput.hint = activity.getString(hintRes)
                }
            }
        }
    }

    /**
     * 请求兑换
     */
    private fun requestExchange(itemId: String, accountName: String, account: String) {
        // Loading disables hintText, so a second request can't start until an exchangeResult or
        // errorEvents observer calls showLoading(false).
        showLoading(true)
        // Arguments go in the order itemId, accountName, account, with an empty last argument;
        // showVerifyDialog passes name before account to match.
        viewModel.exchange(itemId, accountName, account, "")
    }

    /**
     * 绑定交互事件
     */
    private fun bindListeners() {
        // 返回，1 秒内只响应一次点击
        binding.layoutHead.iconLeft.setOnClickListener { view ->
            val currentTimeMillis = System.currentTimeMillis()
            SoundPlayer.play(2)
            // Per-view debounce: taps at 1000 ms and 1800 ms differ by 800, which is not over
            // 1000, so the second is ignored. Checkable views skip the check, and the sound plays
            // even on ignored taps.
            if (currentTimeMillis - view.lastClickTime > 1000L || view is Checkable) {
                view.lastClickTime = currentTimeMillis
                finish()
            }
        }

        // 兑换记录，1 秒内只响应一次点击
        binding.layoutHead.iconRight.setOnClickListener { view ->
            val currentTimeMillis = System.currentTimeMillis()
            SoundPlayer.play(2)
            if (currentTimeMillis - view.lastClickTime > 1000L || view is Checkable) {
                view.lastClickTime = currentTimeMillis
                // 隐藏键盘
                hideKeyboard(binding.accountInput, binding.amountInput)

                val intent = Intent(this, ExchangeRecordActivity::class.java)
                // CLEAR_TOP reuses an existing record screen in the task instead of stacking a new
                // one.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        }

        // 隐藏键盘
        binding.root.setOnClickListener {
            SoundPlayer.play(2)
            hideKeyboard(binding.accountInput, binding.amountInput)
        }
        // 隐藏键盘
        binding.rootLayout.setOnClickListener {
            // Same handler as root, so a tap on either container plays the sound and dismisses the
            // keyboard.
            SoundPlayer.play(2)
            hideKeyboard(binding.accountInput, binding.amountInput)
        }

        // 下拉列表
        binding.submitText.setOnClickListener {
            SoundPlayer.play(2)
            // The currency dropdown is anchored to the tapped view, cast to TextView.
            showListPopup(it as TextView)
        }

        // 提交兑换
        binding.hintText.setOnClickListener {
            SoundPlayer.play(2)
            // Taps on hintText run the full submit checks.
            submitExchange()
        }

        // 账号输入框焦点监听
        binding.accountInput.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            onNumberFocusChanged(binding, this, view, hasFocus)
        }

        // 名称输入框焦点监听
        binding.amountInput.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            onNameFocusChanged(binding, this, view, hasFocus)
        }
    }

    /**
     * 提交兑换
     */
    private fun submitExchange() {
        // With no giftCard a submit does nothing.
        giftCard?.let { card ->
            val account = binding.accountInput.text.toString().trim()
            val name = binding.amountInput.text.toString().trim()

            // The balance is read once, before any check, and compared below.
            val availableBalance: Int = AppConfig.gold
            when (card.cardId) {
                // Cards 3 and 9 need both account and name; e.g. card 9 with an account but a
                // blank name shakes amountInput and stops. Other cards need only the account.
                3, 9 -> {
                    // 验证账号
                    if (account.isEmpty()) {
                        ToastUtils.show(getString(R.string.exchange_please_input_account))
                        binding.accountInput.startAnimation(shakeAnimation())
                        return
                    }
                    // 验证名称
                    if (name.isEmpty()) {
                        ToastUtils.show(getString(R.string.exchange_please_input_name))
                        binding.amountInput.startAnimation(shakeAnimation())
                        return
                    }
                }

                else -> {
                    if (account.isEmpty()) {
                        ToastUtils.show(getString(R.string.exchange_please_input_account))
                        binding.accountInput.startAnimation(shakeAnimation())
                        return
                    }
                }
            }

            // 验证检查状态
            if (selectedPosition == -1) {
                currencyAdapter.getViewByPosition(0, R.id.checkMark)?.startAnimation(shakeAnimation())
                ToastUtils.show(getString(R.string.exchange_choose_currency_to_exchange))
                return
            }

            // 检查余额
            val currencyItem = currencyAdapter.data[selectedPosition]
            // Example: 500 gold against an item costing 800 shakes the gold view, shows a toast
            // and stops before any dialog.
            if (availableBalance < currencyItem.gold) {
                binding.layoutHead.firstNumView.startAnimation(shakeAnimation())
                ToastUtils.show(getString(R.string.gold_insufficient))
                return
            }

            when (card.cardId) {
                3, 9 -> {
                    // Only cards 3 and 9 send the typed name.
                    showVerifyDialog(account, name)
                }

                else -> {
                    // Other cards send an empty name even if amountInput holds text.
                    showVerifyDialog(account, "")
                }
            }
        }
    }

    /**
     * 绑定当前卡片的信息
     */
    private fun bindCardDetails() {
        binding.root.background = ContextCompat.getDrawable(this, ThemeManager.getBackgroundRes())
        binding.setViewModel(UserAssetsProvider.getViewModel())
        binding.confirmText.text = giftCard?.name
        // The first currency label starts as the dropdown text; a null list leaves the text null.
        binding.submitText.text = giftCard?.currencyStrList?.get(0)

        giftCard?.let {
            // contentFrame is shown only for cards 3 and 9, the same ids that require the name
            // field in submitExchange.
            when (it.cardId) {
                3 -> {
                    binding.contentFrame.isVisible = true
                }

                9 -> {
                    binding.contentFrame.isVisible = true
                    binding.balanceText.text = getString(R.string.up_to_10_000_000)
                    binding.rateText.text = getString(R.string.rate_of_exchange_100_diamonds_10_dongpai_coins)
                    binding.amountInput.hint = getString(R.string.hint_exchange_amount)
                    binding.accountInput.hint = getString(R.string.hint_player_number)
                }

                11 -> {
                    binding.contentFrame.isVisible = false
                    // Card 11 hides the second field and only changes the rate text and account
                    // hint.
                    binding.rateText.text = getString(R.string.rate_of_exchange_2_diamonds_1_pubg_mobile_uc)
                    binding.accountInput.hint = getString(R.string.hint_player_pay_id)
                }

                else -> {
                    // 其他
                    binding.contentFrame.isVisible = false
                }
            }
        }
    }

    /**
     * 显示加载视图
     */
    private fun showLoading(loading: Boolean) {
        binding.lottieView.setLoading(loading)

        binding.hintText.isEnabled = !loading
    }

    /**
     * 显示验证的弹框视图
     */
    private fun showVerifyDialog(account: String, name: String) {
        // submitExchange has already checked that selectedPosition is not -1 before this runs.
        val currencyItem = currencyAdapter.data[selectedPosition]
        // A null goldValue shows as empty text in the dialog.
        val gold: String = currencyItem.goldValue ?: ""

        val verifyDialog = CardVerifyDialog(gold, account, name) {

            // Runs only when the dialog confirms; a null itemId is sent as an empty string.
            requestExchange(currencyItem.itemId ?: "", name, account)
        }
        verifyDialog.show(supportFragmentManager, "VerifyDialog")
    }

    override fun initExtras(savedInstanceState: Bundle?) {
        // 显示卡片说明的提示
        val tipsDialog = CardTipsDialog.newInstance(giftCard?.remarks ?: "").apply {
            setListener {
                finish()
            }
        }
        tipsDialog.show(supportFragmentManager)


        // Card details are bound before the listeners and the list, so the initial hints and
        // dropdown text are set before any focus or tap handler can run.
        bindCardDetails()
        bindListeners()

        setupRecyclerView(binding.recyclerView)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A successful result leaves the form empty and unselected, ready for a new exchange.
        viewModel.exchangeResult.observe(this) { r ->
            showLoading(false)

            // 刷新金币
            UserDataUpdater.setGold(r.gold)

            // 跳转到兑换记录页面
            val intent = Intent(this, ExchangeCardRecordActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)

            // Both inputs are cleared after the record screen is started; the focus listeners
            // bring the hints back once a field loses focus while empty.
            binding.accountInput.setText("")
            binding.amountInput.setText("")

            // 清除掉之前选择的商品
            if (selectedPosition != -1) {
                // 清除上一个选中的
                currencyAdapter.notifyItemChanged(selectedPosition, "PAYLOAD_NORMAL_ITEM")
                // Resetting to -1 makes the next submit ask for a currency again; the row is first
                // redrawn with the normal-item payload.
                selectedPosition = -1
            }

        }
        viewModel.errorEvents.observe(this) { e ->
            showLoading(false)

            // Falls back to a generic message when the error has no message.
            ToastUtils.show(e.message ?: getString(R.string.exchange_error))
        }
    }


}
