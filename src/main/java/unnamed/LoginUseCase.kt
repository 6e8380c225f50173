package unnamed

import androidx.lifecycle.MutableLiveData
import com.torrolix.crazyworklife.base.bean.user.LoginInfoBean
import com.torrolix.crazyworklife.base.bean.user.UserBean
import kotlinx.coroutines.CoroutineScope

/**
 * Binds a Google (1) or Facebook (2) account to the guest. The server answers with the user
 * record; a failure goes to errorEvents, with the usual toast.
 */
class LoginUseCase(coroutineScope: CoroutineScope, private val errorEvents: MutableLiveData<ErrorInfo>) :
    BaseRepository(coroutineScope, errorEvents) {

    fun login(loginInfo: LoginInfoBean, loginType: Int, userLiveData: MutableLiveData<UserBean>) {
        launch(onSuccess = {
            userLiveData.postValue(it)
        }, onError = {
            errorEvents.postValue(it)
        }, requestBuilder = {
            requestLogin(loginInfo, loginType)
        }) { api, body, headers ->
            api.login(body, headers).apiResult().data
        }
    }
}
