/*
 * Sends skin and background API requests through BaseRepository.launch and hands the unwrapped
 * data to LiveData passed in by the caller. The list methods post the response data as it is. The
 * submit methods build a request body from the id with requestLock. They then update the stored
 * diamond count from the response and post the id.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import com.torrolix.crazyworklife.base.bean.skin.SkinBean

class SkinRepository(coroutineScope: CoroutineScope) : BaseRepository(coroutineScope) {
    fun requestBackgroundList(list: MutableLiveData<SkinBean>) {
        // postValue hands the value over to the main thread, so this works on whatever thread
        // launch runs onSuccess.
        launch(
            onSuccess = { list.postValue(it) },
            request = { api, _, headers ->
                api.getBackgroundList(headers)
                    .apiResult()
                    .data
            }
        )
    }

    fun requestUserBgList(userList: MutableLiveData<SkinBean>) {
        launch(
            onSuccess = { userList.postValue(it) },
            request = { api, _, headers ->
                api.getUserBgList(headers)
                    .apiResult()
                    .data
            }
        )
    }

    fun submitBackground(backgroundId: Int, success: MutableLiveData<Int>) {
        launch(
            onSuccess = {
                it?.apply {
                    UserDataUpdater.setDiamonds(this.diamond)
                }
                success.postValue(backgroundId)
            },
            requestBuilder = {
                requestLock(backgroundId)
            },
            request = { api, body, headers ->
                api.submitBackground(body, headers)
                    .apiResult()
                    .data
            }
        )
    }

    /**
     * Same flow as submitBackground, keyed by the skin id.
     */
    fun submitSelectUser(skinId: Int, success: MutableLiveData<Int>) {
        launch(
            onSuccess = {
                it?.apply {
                    UserDataUpdater.setDiamonds(this.diamond)
                }
                success.postValue(skinId)
            },
            requestBuilder = {
                requestLock(skinId)
            },
            request = { api, body, headers ->
                api.submitSelectUser(body, headers)
                    .apiResult()
                    .data
            }
        )
    }
}
