/*
 * Wraps the app's exchange, gift card, gold store, record and file upload api calls behind
 * BaseRepository's launch. Each public method gives launch a request lambda that calls one api
 * method with body and headers and unwraps apiResult().data. Some methods also pass a
 * requestBuilder built from their arguments and an error callback. Success and error callbacks
 * post results to MutableLiveData supplied by the caller. Several callbacks copy caller values
 * such as type, loadType, position or refreshType onto the result or ErrorInfo, so an observer can
 * tell which request a reply answers.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.torrolix.crazyworklife.base.bean.exchange.BindTapxGameBean
import com.torrolix.crazyworklife.base.bean.exchange.CardExchange
import com.torrolix.crazyworklife.base.bean.exchange.ExchangeBean
import com.torrolix.crazyworklife.base.bean.exchange.ExchangeCardBean
import com.torrolix.crazyworklife.base.bean.exchange.ExchangeRecordBean
import com.torrolix.crazyworklife.base.bean.exchange.GoldStoreBuy
import com.torrolix.crazyworklife.base.bean.exchange.GoldStoreLogBean
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.CoroutineScope

/**
 * Both constructor arguments go straight to BaseRepository; errorLiveData there is separate from
 * the per-call error LiveData that some methods below take.
 */
class ExchangeRepository(coroutineScope: CoroutineScope, errorLiveData: MutableLiveData<ErrorInfo>) :
    BaseRepository(coroutineScope, errorLiveData) {

    fun bindTapxgame(
        autograph: String,
        bind: MutableLiveData<BindTapxGameBean>,
        bindError: MutableLiveData<ErrorInfo>
    ) {
        // Success and failure go to separate LiveData, both through postValue, so the callbacks
        // may run on any thread.
        launch(
            onSuccess = {
                bind.postValue(it)
            },
            onError = {
                bindError.postValue(it)
            },
            requestBuilder = {
                requestBindTapxGame(autograph)
            },
            request = { api, body, headers ->
                api.bindTapxGame(body, headers).apiResult().data
            }
        )
    }

    fun getExchangeCheckRecord(
        pageNum: Int,
        loadType: Int,
        type: Int,
        exchangeRecord: MutableLiveData<ExchangeRecordBean>,
        exchangeError: MutableLiveData<ErrorInfo>
    ) {
        // type selects one of three record endpoints, and the same type and loadType are copied
        // onto the result so a single observer learns which list and which kind of load a page
        // belongs to.
        launch(
            onSuccess = {
                it?.run {
                    // The result may be null, as the else branch below shows, so the fields are
                    // set through a safe call and null is still posted.
                    this.type = type
                    this.loadType = loadType
                }
                exchangeRecord.postValue(it)
            },
            onError = {
                exchangeError.postValue(it.apply {
                    // loadType is also written onto the error so the observer can tell which kind
                    // of load failed.
                    this.loadType = loadType
                })
            },
            requestBuilder = {
                requestPageNum(pageNum)
            },
            request = { api, body, headers ->
                when (type) {
                    1 -> {
                        api.getExchangeCheckRecord1(body, headers).apiResult().data
                    }

                    2 -> {
                        api.getExchangeCheckRecord2(body, headers).apiResult().data
                    }

                    3 -> {
                        api.getExchangeCheckRecord3(body, headers).apiResult().data
                    }

                    else -> {
                        // Any type other than 1, 2 or 3 sends no request and yields null data.
                        null
                    }
                }
            }
        )
    }

    /**
     * No requestBuilder or onError is given; this api call takes only headers.
     */
    fun getIceGiftCardList(listInfo: MutableLiveData<ExchangeCardBean>) {
        launch(
            onSuccess = {
                listInfo.postValue(it)
            },
            request = { api, body, headers ->
                api.getIceGiftCardList(headers).apiResult().data
            }
        )
    }

    fun requestCardExchange(
        itemId: String,
        payee: String,
        accountId: String,
        qrCode: String,
        exchangeSuccessData: MutableLiveData<CardExchange>
    ) {
        // No onError is given, so failures of this call are not posted to any LiveData passed in
        // here.
        launch(
            onSuccess = {
                exchangeSuccessData.postValue(it)
            },
            requestBuilder = {
                requestGiftCardExchange(itemId, payee, accountId, qrCode)
            },
            request = { api, body, headers ->
                api.cardExchange(body, headers).apiResult().data
            }
        )
    }

    fun requestExchangeList(
        exchangeList: MutableLiveData<ExchangeBean>,
        exchangeListError: MutableLiveData<ErrorInfo>
    ) {
        launch(
            onSuccess = {
                exchangeList.postValue(it)
            },
            onError = {
                exchangeListError.postValue(it)
            },
            request = { api, body, headers ->
                api.exchangeList(headers).apiResult().data
            }
        )
    }

    fun requestGoldStoreBuy(
        goodsId: Int,
        position: Int,
        goldStoreBuy: MutableLiveData<GoldStoreBuy>,
        goldStoreBuyError: MutableLiveData<ErrorInfo>
    ) {
        // position is the caller's index, copied onto both the GoldStoreBuy result and the
        // ErrorInfo so the observer can update the matching item either way.
        launch(
            onSuccess = {
                it?.position = position
                goldStoreBuy.postValue(it)
            },
            onError = {
                goldStoreBuyError.postValue(it.apply { this.position = position })
            },
            requestBuilder = {
                requestGoldStoreBuy(goodsId)
            },
            request = { api, body, headers ->
                api.goldStoreBuy(body, headers).apiResult().data
            }
        )
    }

    fun requestGoldStoreLog(
        pageNum: Int,
        refreshType: Int,
        goldStoreLog: MutableLiveData<GoldStoreLogBean>,
        goldStoreLogError: MutableLiveData<ErrorInfo>
    ) {
        // refreshType is copied only onto a successful result, and the error is posted without it;
        // pages are requested with a fixed size of 8.
        launch(
            onSuccess = {
                it?.refreshType = refreshType
                goldStoreLog.postValue(it)
            },
            onError = {
                goldStoreLogError.postValue(it)
            },
            requestBuilder = {
                requestPageNumSize(pageNum, 8)
            },
            request = { api, body, headers ->
                api.goldStoreLog(body, headers).apiResult().data
            }
        )
    }

    fun uploadFile(
        resList: List<LocalMedia>,
        uploadSuccess: (String?) -> Unit
    ) {
        // The multipart body is built inside the request lambda from resList under the part name
        // "file" with an empty callback, and the body argument is not used. Only the result's
        // fileUrl, which may be null, reaches uploadSuccess.
        launch(
            onSuccess = {
                uploadSuccess(it?.fileUrl)
            },
            request = { api, body, headers ->
                val multiPart = UploadUtil.createFileParts("file", resList) { }
                api.uploadFile(multiPart, headers).apiResult().data
            }
        )
    }
}
