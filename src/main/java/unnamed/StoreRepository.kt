/*
 * Store requests run through BaseRepository.launch in the given scope. Each call posts its result
 * or error into caller-supplied LiveData, tagging the payload with the request's parameters so
 * observers can tell which request it answers.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.torrolix.crazyworklife.base.bean.store.StoreAdReward
import com.torrolix.crazyworklife.base.bean.store.WelfareBean
import kotlinx.coroutines.CoroutineScope

class StoreRepository constructor(coroutineScope: CoroutineScope) : BaseRepository(coroutineScope) {
    fun getWelfare(
        welfareInfo: MutableLiveData<WelfareBean>,
        welfareInfoError: MutableLiveData<ErrorInfo>,
        welfareType: Int
    ) {
        // The result may be null; welfareType is set only on a non-null result, but the null is
        // still posted.
        launch(onSuccess = {
            it?.welfareType = welfareType
            welfareInfo.postValue(it)
        }, onError = {
            welfareInfoError.postValue(it)
        }) { api, _, headers -> api.getWelfare(headers).apiResult().data }
    }

    fun storeAdReward(
        type: Int,
        index: Int,
        position: Int,
        adReward: MutableLiveData<StoreAdReward>,
        adError: MutableLiveData<ErrorInfo>
    ) {
        // The request body is built from type and index. Success tags the reward with type and
        // position, while errors also carry index so observers can match a failure to its slot.
        launch(onSuccess = {
            it?.mType = type
            it?.position = position
            adReward.postValue(it)
        }, onError = {
            it.setType(type)
            it.setPosition(position)
            it.setIndex(index)
            adError.postValue(it)
        }, requestBuilder = {
            requestStoreAdRewardType(type, index)
        }) { api, body, headers -> api.storeAdReward(body, headers).apiResult().data }
    }
}
