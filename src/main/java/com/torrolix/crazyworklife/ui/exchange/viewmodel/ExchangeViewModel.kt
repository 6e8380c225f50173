package com.torrolix.crazyworklife.ui.exchange.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.torrolix.crazyworklife.base.bean.exchange.BindTapxGameBean
import com.torrolix.crazyworklife.base.bean.exchange.CardExchange
import com.torrolix.crazyworklife.base.bean.exchange.ExchangeBean
import com.torrolix.crazyworklife.base.bean.exchange.ExchangeCardBean
import com.torrolix.crazyworklife.base.bean.exchange.ExchangeRecordBean
import com.torrolix.crazyworklife.base.bean.exchange.GoldStoreBuy
import com.torrolix.crazyworklife.base.bean.exchange.GoldStoreLogBean
import com.torrolix.crazyworklife.base.bean.exchange.QrCodeBean
import com.torrolix.crazyworklife.base.viewmodel.BaseViewModel
import unnamed.ErrorInfo
import unnamed.ExchangeRepository

/**
 * The exchange screens' requests: the gold store (list, buy, log), the TapxGame binding, the
 * gift-card list, the gift-card exchange with its QR upload, and the gift-card records.
 */
class ExchangeViewModel : BaseViewModel() {
    private val repository = ExchangeRepository(viewModelScope, errorEvents)

    val exchangeData = MutableLiveData<ExchangeBean>()
    val exchangeDataError = MutableLiveData<ErrorInfo>()
    val buyResult = MutableLiveData<GoldStoreBuy>()
    val buyError = MutableLiveData<ErrorInfo>()
    val goldStoreLog = MutableLiveData<GoldStoreLogBean>()
    val goldStoreLogError = MutableLiveData<ErrorInfo>()
    val exchangeResult = MutableLiveData<CardExchange>()
    val qrCodeData = MutableLiveData<QrCodeBean?>()
    val uploadResultData = MutableLiveData<String?>()
    val cardList = MutableLiveData<ExchangeCardBean>()
    private val bindResult = MutableLiveData<BindTapxGameBean>()
    private val bindError = MutableLiveData<ErrorInfo>()
    private val records = MutableLiveData<ExchangeRecordBean>()
    private val recordsError = MutableLiveData<ErrorInfo>()

    fun loadExchangeList() {
        repository.requestExchangeList(exchangeData, exchangeDataError)
    }

    /** The gift cards that gold can be exchanged for. */
    fun getIceGiftCardList() {
        repository.getIceGiftCardList(cardList)
    }

    /** Buys the good of row [position]; the answer carries the row back. */
    fun buy(id: Int, position: Int) {
        repository.requestGoldStoreBuy(id, position, buyResult, buyError)
    }

    fun goldStoreBuy(id: Int) {
        buy(id, -1)
    }

    fun goldStoreBuyResult(): LiveData<GoldStoreBuy> = buyResult

    fun goldStoreBuyError(): LiveData<ErrorInfo> = buyError

    /** refreshType 0 reloads from the first page, 1 loads the next. */
    fun loadGoldStoreLog(pageNum: Int, refreshType: Int) {
        repository.requestGoldStoreLog(pageNum, refreshType, goldStoreLog, goldStoreLogError)
    }

    fun bindTapxGame(token: String) {
        repository.bindTapxgame(token, bindResult, bindError)
    }

    fun bindTapxGameResult(): LiveData<BindTapxGameBean> = bindResult

    fun bindTapxGameError(): LiveData<ErrorInfo> = bindError

    /** Records of [type] 1, 2 or 3; loadType 0 is a refresh, 1 a load-more. */
    fun loadRecords(pageNum: Int, loadType: Int, type: Int) {
        repository.getExchangeCheckRecord(pageNum, loadType, type, records, recordsError)
    }

    fun recordLiveData(): LiveData<ExchangeRecordBean> = records

    fun errorLiveData(): LiveData<ErrorInfo> = recordsError

    /** A gift card's amount [itemId] to [account]; the name and the QR code's address where the card asks for them. */
    fun exchange(itemId: String, accountName: String, account: String, qrCode: String) {
        repository.requestCardExchange(itemId, accountName, account, qrCode, exchangeResult)
    }

    /** Uploads the picked QR code; its address on the server, or null, comes back in uploadResultData. */
    fun uploadQrCode(media: List<LocalMedia>) {
        repository.uploadFile(media) { uploadResultData.postValue(it) }
    }
}
