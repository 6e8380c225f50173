/*
 * Wraps three invite-code server calls in BaseRepository.launch and posts each result into a
 * MutableLiveData supplied by the caller. Calls that need a request body build it in the
 * requestBuilder lambda; each request lambda receives the service, that body and the headers.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.torrolix.crazyworklife.base.bean.invite.InputCode
import com.torrolix.crazyworklife.base.bean.invite.InviteCodeStatus
import com.torrolix.crazyworklife.base.bean.invite.InviteListInfo
import com.torrolix.crazyworklife.base.result.ApiResult
import kotlinx.coroutines.CoroutineScope

class InviteInputRepository(coroutineScope: CoroutineScope, errorLiveData : MutableLiveData<ErrorInfo>) : BaseRepository(coroutineScope,errorLiveData) {
    /**
     * onError is empty, so an observer of inputCodeStatus receives nothing when the call fails.
     */
    fun getInputCodeStatus(inputCodeStatus : MutableLiveData<InviteCodeStatus>){
        launch(request = { service, _, headers -> service.fetchInviteCodeStatus(headers).apiResult().data },
            onSuccess = {inputCodeStatus.postValue(it)},
            onError = { })
    }

    /**
     * Posts the whole ApiResult rather than only its data, so the observer can inspect the result
     * itself; errors are only logged.
     */
    fun inviteInputCode(code : String, validation :MutableLiveData<ApiResult<InputCode>>){
        launch(requestBuilder = { requestInviteInputCodeParam(code) }, request = { service, body, headers -> service.submitInviteCode(body, headers).apiResult() },
                onSuccess = {
                    validation.postValue(it)
                }, onError = {
            Logger.log("Invite InputCode error ---> $it")
        })
    }

    /** A page of the friends who entered this player's code; both answers carry the loadType. */
    fun getInviteList(loadType: Int, page: Int, inviteList: MutableLiveData<InviteListInfo>, failed: MutableLiveData<ErrorInfo>) {
        // apply writes loadType into the returned object before posting, which lets the observer
        // tell a refresh from a next-page load.
        launch(requestBuilder = { requestPageNum(page) },
            request = { service, body, headers -> service.getInviteList(body, headers).apiResult().data },
            onSuccess = { inviteList.postValue(it.apply { this.loadType = loadType }) },
            onError = { failed.postValue(it.apply { this.loadType = loadType }) })
    }
}
