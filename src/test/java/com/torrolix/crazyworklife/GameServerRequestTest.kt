package com.torrolix.crazyworklife

import androidx.lifecycle.MutableLiveData
import com.torrolix.crazyworklife.base.bean.exchange.GoldStoreBuy
import com.torrolix.crazyworklife.base.bean.store.StoreAdReward
import com.torrolix.crazyworklife.base.bean.user.UserBean
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppConfig
import unnamed.BaseRepository
import unnamed.ErrorInfo
import unnamed.ExchangeRepository
import unnamed.StoreRepository

/**
 * Requests go through the repositories, encrypted as the app sends them, to the stand-in game
 * server on the port of the base URL setting, and come back as beans or ErrorInfo.
 */
@RunWith(RobolectricTestRunner::class)
class GameServerRequestTest : MainScreenTestBase() {
    private val scope = CoroutineScope(Dispatchers.Main)

    /** Runs the main looper until the value arrives (the repositories post from the main thread). */
    private fun <T> await(data: MutableLiveData<T>): T {
        runMainLooperUntil(Duration.ofSeconds(60), message = "no answer") { data.value != null }
        return data.value!!
    }

    /** Signs this device in as the app does at start, and keeps the token it hands out. */
    private fun signIn(): UserBean {
        val user = MutableLiveData<UserBean>()
        BaseRepository(scope).launch(onSuccess = { user.postValue(it) }, requestBuilder = {
            requestParamAuthDeviceParam(1)
        }) { api, body, headers -> api.authDevice(body, headers).apiResult().data }
        return await(user).also { AppConfig.iceToken = it.user.iceToken!! }
    }

    @Test
    fun anEncryptedRequestComesBackAsABean() {
        signIn()
        val reward = MutableLiveData<StoreAdReward>()
        // Type 12 is the gold welfare: the server could only tell from the decrypted body.
        StoreRepository(scope).storeAdReward(12, 0, 4, reward, MutableLiveData())
        val answer = await(reward)
        assertEquals(200, answer.goldNum)
        assertEquals(4, answer.position)
    }

    @Test
    fun aServerErrorCodeBecomesErrorInfo() {
        signIn()
        val error = MutableLiveData<ErrorInfo>()
        ExchangeRepository(scope, MutableLiveData()).requestGoldStoreBuy(1, 3, MutableLiveData<GoldStoreBuy>(), error)
        val info = await(error)
        assertEquals(2, info.code)
        assertEquals("not enough gold", info.msg)
        assertEquals(3, info.position)
    }

    @Test
    fun aRefusedConnectionBecomesANetworkError() {
        server.stop()
        // A bound socket that does not listen keeps the port closed while the request runs.
        withPortClosed(port) {
            val error = MutableLiveData<ErrorInfo>()
            ExchangeRepository(scope, MutableLiveData()).requestExchangeList(MutableLiveData(), error)
            val info = await(error)
            assertEquals(-100, info.code)
            assertEquals(app.getString(R.string.msg_has_network_error), info.msg)
        }
    }
}
