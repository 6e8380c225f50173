/*
 * Fetches gift box data through the launch helper of BaseRepository and delivers results and
 * errors to LiveData objects supplied by the caller. getOpenBoxRecord sends a page number, while
 * getUserBox sends only headers.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.torrolix.crazyworklife.base.bean.box.OpenBoxRecordBean
import com.torrolix.crazyworklife.base.bean.box.UserBoxBean
import kotlinx.coroutines.CoroutineScope

class GiftBoxRepository(coroutineScope: CoroutineScope) : BaseRepository(coroutineScope) {

    /**
     * The loadType is written onto the returned bean so observers can tell which load produced it.
     * A null result skips the tag and is still posted as null.
     */
    fun getOpenBoxRecord(
            pageNum: Int,
            loadType: Int,
            boxRecord: MutableLiveData<OpenBoxRecordBean>,
            giftRecordError: MutableLiveData<ErrorInfo>
    ) {
        // postValue lets the callbacks deliver from a background thread.
        this.launch(
            onSuccess = {
                it?.loadType = loadType
                boxRecord.postValue(it)
            },
            onError =  {
                giftRecordError.postValue(it)
            },
            requestBuilder = {
                requestPageNum(pageNum)
            },
            request = { api, body, headers ->
                api.post(body, headers).apiResult().data
            })
    }


    /**
     * Success and failure go to separate LiveData objects, so the caller should observe both.
     */
    fun getUserBox(
            userBox: MutableLiveData<UserBoxBean>,
            userBoxError: MutableLiveData<ErrorInfo>
    ) {
        // The body argument is unused; only headers reach api.getUserBox.
        this.launch(
            onSuccess = {
                userBox.postValue(it)
            },
            onError =  {
                userBoxError.postValue(it)
            },
            request = { api, _, headers ->
                api.getUserBox(headers).apiResult().data
            })
    }
}
