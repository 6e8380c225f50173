/*
 * Lets the user exchange gold for a WeChat payout by uploading a WeChat QR image, entering an
 * account and choosing a currency item, then confirming in a verification dialog. initExtras shows
 * the gift card's tips dialog and wires the views. observeData turns view-model events into screen
 * state. qrCodeUrl is the shared state: QR data or a finished upload fills it, submitExchange
 * requires it, and a successful exchange clears it. A submit runs submitExchange's checks, then
 * showVerifyDialog, then requestExchange, and its result arrives through exchangeResult or
 * errorEvents.
 */
package com.torrolix.crazyworklife.ui.exchange.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.core.content.ContextCompat
import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.utils.MediaUtils
import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.base.bean.exchange.CurrencyItem
import com.torrolix.crazyworklife.databinding.ActivityExchangeWechatBinding
import com.torrolix.crazyworklife.ui.exchange.dialog.CardTipsDialog
import com.torrolix.crazyworklife.ui.exchange.dialog.CardTipsDialog.Companion.show
import com.torrolix.crazyworklife.ui.exchange.dialog.CardVerifyDialog
import unnamed.ActivityBindingDelegate
import unnamed.AppConfig
import unnamed.SoundPlayer
import unnamed.ImageSelector
import unnamed.Logger
import unnamed.ThemeManager
import unnamed.ToastUtils
import unnamed.UserAssetsProvider
import unnamed.UserDataUpdater
import unnamed.hideKeyboard
import unnamed.lastClickTime
import unnamed.shakeAnimation

class ExchangeWeChatActivity : ExchangeBaseActivity() {

    private val binding by ActivityBindingDelegate<ActivityExchangeWechatBinding>(
        this, R.layout.activity_exchange_wechat
    )
    /**
     * Empty means no usable QR code yet. Only the qrCodeData and uploadResultData observers set
     * it, and a successful exchange resets it to empty.
     */
    private var qrCodeUrl = ""
    /**
     * Set to true when an upload starts in pickQrImage, and back to false when an upload result or
     * any error arrives.
     */
    var isLoading = false

    /**
     * The tips dialog shows the gift card's remarks, or an empty text when there is no gift card.
     * Its listener closes this activity.
     */
    override fun initExtras(bundle: Bundle?) {
        CardTipsDialog.run {
            val tipsDialog = newInstance(giftCard?.remarks ?: "")
            tipsDialog.setListener { finish() }
            tipsDialog.show(supportFragmentManager)
        }
        bindCardInfo()
        bindClickListeners()
        setupRecyclerView(binding.listView)
    }

    private fun bindCardInfo() {
        binding.root.background = ContextCompat.getDrawable(this, ThemeManager.getBackgroundRes())
        binding.setViewModel(UserAssetsProvider.getViewModel())
        binding.confirmText.text = giftCard?.name
        // Shows the first entry of the card's currencyStrList on the currency selector.
        binding.submitText.text = giftCard?.currencyStrList?.get(0)
    }

    override fun observeData() {
        super.observeData()
        viewModel.run {
            // Both errorEvents observers run for each error. This one ends the upload state and
            // toasts the message, or a generic network text when the message is null.
            errorEvents.observe(this@ExchangeWeChatActivity) {
                isLoading = false
                val errorMsg = it.message ?: getString(R.string.network_error_dialog)
                ToastUtils.show(errorMsg)
            }
            qrCodeData.observe(this@ExchangeWeChatActivity) {
                // Only a non-blank QR code replaces qrCodeUrl and is loaded into the preview. A
                // null or blank value keeps the previous URL and image.
                if (!it?.qRCode.isNullOrBlank() && !it?.qRCode.isNullOrEmpty()) {
                    qrCodeUrl = it?.qRCode ?: qrCodeUrl
                    it?.qRCode?.let { qrCode -> binding.avatarImage.load(qrCode) }
                }
            }
            uploadResultData.observe(this@ExchangeWeChatActivity) {
                isLoading = false
                // Null means the upload failed, so qrCodeUrl keeps its old value. Otherwise the
                // returned string becomes the URL that submitExchange checks and later sends with
                // the exchange.
                if (it == null) {
                    ToastUtils.show(getString(R.string.exchange_upload_qrcode_failed))
                } else {
                    qrCodeUrl = it
                    ToastUtils.show(getString(R.string.exchange_upload_qrcode_successfully))
                }
            }
            exchangeResult.observe(this@ExchangeWeChatActivity) {
                showLoading(false)
                //更新用户金币缓存
                UserDataUpdater.setGold(it.gold)
                // After a successful exchange the card record screen opens, and this form is reset
                // so a new exchange starts from empty fields.
                startActivity(
                    Intent(
                        this@ExchangeWeChatActivity,
                        ExchangeCardRecordActivity::class.java
                    ).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                )
                binding.run {
                    accountInput.setText("")
                    avatarImage.setImageResource(R.drawable.image_wechat_qr_empty)
                    qrCodeUrl = ""
                    // With no selection there is no row to redraw, and -1 is not a valid adapter
                    // position, so the observer returns early.
                    if (selectedPosition == -1) return@observe
                    // The payload asks the selected row to redraw in its normal state, and the
                    // selection is then cleared to -1.
                    currencyAdapter.notifyItemChanged(
                        selectedPosition,
                        "PAYLOAD_NORMAL_ITEM"
                    )
                    selectedPosition = -1
                }
            }
            // This second errorEvents observer runs for every error too, and hides the loading view
            // and re-enables submit.
            errorEvents.observe(this@ExchangeWeChatActivity) {
                showLoading(false)
                val errorMsg = it.message ?: getString(R.string.exchange_error)
                ToastUtils.show(errorMsg)
            }
        }

    }

    private fun bindClickListeners() {
        binding.run {
            val headBack = layoutHead.iconLeft
            headBack.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // The sound plays before the one-second check, so a click that gets ignored still
                // plays it.
                SoundPlayer.play(2)
                // Ignore repeated clicks within one second
                if (currentTimeMillis - headBack.lastClickTime > 1000L || headBack is Checkable) {
                    headBack.lastClickTime = currentTimeMillis
                    finish()
                }
            }
            // Tapping the QR preview opens the picker with no repeat-click guard. The balance and
            // rate texts open it only once per second and play no sound.
            avatarImage.setOnClickListener {
                SoundPlayer.play(2)
                pickQrImage()
            }
            balanceText.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - balanceText.lastClickTime > 1000L || balanceText is Checkable) {
                    balanceText.lastClickTime = currentTimeMillis
                    pickQrImage()
                }
            }
            rateText.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - rateText.lastClickTime > 1000L || rateText is Checkable) {
                    rateText.lastClickTime = currentTimeMillis
                    pickQrImage()
                }
            }
            submitText.setOnClickListener {
                SoundPlayer.play(2)
                // Opens the currency list popup anchored to the selector text.
                showListPopup(this.submitText)
            }
            val headRecord = layoutHead.iconRight
            headRecord.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                SoundPlayer.play(2)
                if (currentTimeMillis - headRecord.lastClickTime > 1000L || headRecord is Checkable) {
                    headRecord.lastClickTime = currentTimeMillis
                    // The keyboard is hidden before the record screen opens.
                    hideKeyboard(this.accountInput)
                    startActivity(
                        Intent(
                            this@ExchangeWeChatActivity,
                            ExchangeRecordActivity::class.java
                        ).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }
                    )
                }
            }
            root.setOnClickListener {
                SoundPlayer.play(2)
                hideKeyboard(this.accountInput)
            }
            hintText.setOnClickListener {
                SoundPlayer.play(2)
                // hintText is the submit button. showLoading(true) disables it, so it cannot be
                // pressed again while an exchange request is running.
                submitExchange()
            }
            rootLayout.setOnClickListener {
                SoundPlayer.play(2)
                hideKeyboard(this.accountInput)
            }
            // The hint is cleared while the field has focus. When focus leaves and the trimmed
            // text is empty, the account hint is shown again.
            accountInput.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        accountInput.hint = ""
                    } else {
                        if (accountInput.text.toString().trim().isEmpty()) {
                            accountInput.hint = getString(R.string.base_wechat_account_desc)
                        }
                    }
                }
        }
    }

    /**
     * The selector returns a list of picked media. Any item missing a width or height gets both
     * measured from its file, using the image or video size helper chosen by its MIME type.
     */
    private fun pickQrImage() {
        ImageSelector.selectGalleryImage(this, 1) {
            it.forEach { image ->
                if (image.width != 0 && image.height != 0) return@forEach
                if (PictureMimeType.isHasImage(image.mimeType)) {
                    val imageResult = MediaUtils.getImageSize(image.path)
                    image.width = imageResult.width
                    image.height = imageResult.height
                } else if (PictureMimeType.isHasVideo(image.mimeType)) {
                    val imageResult = MediaUtils.getVideoSize(PictureAppMaster.getInstance().appContext, image.path)
                    image.width = imageResult.width
                    image.height = imageResult.height
                }
            }
            // The first item is previewed with rounded corners, and the whole list is then passed
            // to uploadQrCode.
            if (it.isNotEmpty()) {
                binding.avatarImage.load(it[0].availablePath) {
                    transformations(RoundedCornersTransformation())
                    scale(Scale.FILL)
                }
                Logger.log("get file path --> ${it[0].availablePath}")
                // isLoading stays true until uploadResultData or errorEvents delivers a result.
                isLoading = true
                viewModel.uploadQrCode(it)
            }
        }
    }

    /**
     * Checks run in order, and only the first failure is reported: missing QR, empty account, no
     * currency chosen, then not enough gold. Each failure shakes the related view and shows a
     * toast. The selection is checked before currencyAdapter.data is indexed with it, so -1 never
     * reaches an index.
     */
    private fun submitExchange() {
        binding.run {
            val account = accountInput.text.toString().trim()
            val gold = AppConfig.gold
            when {
                qrCodeUrl.isEmpty() -> {
                    avatarImage.startAnimation(shakeAnimation())
                    ToastUtils.show(getString(R.string.exchange_upload_wechat_qrcode))
                }

                account.isEmpty() -> {
                    accountInput.startAnimation(shakeAnimation())
                    ToastUtils.show(getString(R.string.exchange_input_wechat_account))
                }

                selectedPosition == -1 -> {
                    // Shakes the amount view of the first row to point at the list. The safe call
                    // skips the shake when that row's view is not available.
                    currencyAdapter.getViewByPosition(0, R.id.amountText)
                        ?.startAnimation(shakeAnimation())
                    ToastUtils.show(getString(R.string.exchange_choose_currency_to_exchange))
                }

                // Example: AppConfig.gold = 500 and the selected item costs 1000, so the gold
                // counter shakes and no dialog opens.
                gold < currencyAdapter.data[selectedPosition].gold -> {
                    layoutHead.firstNumView.startAnimation(shakeAnimation())
                    ToastUtils.show(getString(R.string.gold_insufficient))
                }

                else -> {
                    showVerifyDialog(account)
                }
            }
        }
    }

    private fun requestExchange(itemId: String, account: String, qrUrl: String) {
        showLoading(true)
        // The second argument is always passed as an empty string on this screen.
        viewModel.exchange(itemId, "", account, qrUrl)
    }

    /**
     * Shows or hides the loading animation and disables submit while it is shown.
     */
    private fun showLoading(isShown: Boolean) {
        binding.run {
            lottieView.visibility = if (isShown) View.VISIBLE else View.GONE
            hintText.isEnabled = !isShown
        }
    }

    /**
     * Called only after submitExchange has confirmed a selection exists. A missing goldValue or
     * itemId becomes an empty string. The verify lambda keeps this item and account from creation
     * time, but it reads qrCodeUrl when it runs.
     */
    private fun showVerifyDialog(account: String) {
        val currencyItem: CurrencyItem = currencyAdapter.data[selectedPosition]
        val verifyDialog = CardVerifyDialog(
            amount = currencyItem.goldValue ?: "",
            account = account,
            verify = {
                requestExchange(currencyItem.itemId ?: "", account, qrCodeUrl)
            }
        )
        verifyDialog.show(supportFragmentManager, "VerifyDialog")
    }

}
