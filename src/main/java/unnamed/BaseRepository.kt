/*
 * Runs API calls for repositories and turns their failures into ErrorInfo values. launch builds a
 * sign from the package name, encodes and encrypts the request body with a key cut from that sign,
 * and builds the headers with buildHeaders. It then hands the API, body and headers to the
 * caller's request lambda inside a Flow. The result goes to onSuccess, or to onError when it is
 * null. Thrown errors go through toErrorResult to onError, resultLiveData and a toast.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.app.App
import com.torrolix.crazyworklife.base.application.BaseApplication
import com.torrolix.crazyworklife.http.param.RequestParam

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

import org.json.JSONException

/**
 * coroutineScope owns every request started by launch; resultLiveData, when given, only receives
 * errors that were thrown.
 */
open class BaseRepository(
    private val coroutineScope: CoroutineScope,
    private val resultLiveData: MutableLiveData<ErrorInfo>? = null
) {
    /**
     * Maps each throwable to a code and a message. Every case uses code -100, except an ErrorInfo,
     * which keeps its own code and msg. Subclasses can override this to change the mapping.
     */
    open fun toErrorResult(e: Throwable): ErrorInfo {
        when (e) {
            is UnknownHostException -> {
                return ErrorInfo(
                    -100,
                    BaseApplication.instance.getString(R.string.msg_has_network_error)
                )
            }

            is JSONException -> {
                return ErrorInfo(
                    -100,
                    BaseApplication.instance.getString(R.string.json_error_tips)
                )
            }

            is SocketTimeoutException -> {
                return ErrorInfo(
                    -100,
                    BaseApplication.instance.getString(R.string.request_timeout)
                )
            }

            is ConnectException -> {
                return ErrorInfo(
                    -100,
                    BaseApplication.instance.getString(R.string.msg_has_network_error)
                )
            }

            is HttpCodeException -> {
                return ErrorInfo(-100, "http code ${e.code}")
            }

            is ErrorInfo -> {
                return ErrorInfo(e.code, e.msg)
            }

            is java.util.concurrent.CancellationException -> {
                // An empty msg makes launch skip the toast for cancelled requests.
                return ErrorInfo(-100, "")
            }

            is SSLHandshakeException -> {
                return ErrorInfo(-100, "SSLHandshakeException")
            }

            else -> {
                return ErrorInfo(
                    -100,
                    BaseApplication.instance.getString(R.string.default_error_tips)
                )
            }
        }
    }

    /**
     * Built once per request in launch so that the body key and the reqTag header come from the
     * same sign.
     */
    private fun buildSign(): String {
        val packName = App.instance.packageName
        return AesKeyHelper.generateAesKey(packName, AppConfig.getAesSeed())
    }


    /**
     * isTest is given launch's skipToken, so a true value leaves out the iceToken header.
     */
    private fun buildHeaders(
        isTest: Boolean,
        sign: String,
        requestData: String,
        encryptedPayload: String?
    ): Map<String, String> {
        val headers = HashMap<String, String>()
        val requestCurrentTime = System.currentTimeMillis()
        // Yields for example "_1700000000000_<package>"; the timestamp here is the same value sent
        // in rct.
        val randomNum = "_${requestCurrentTime}_${App.instance.packageName}"
        val rcs = AesCipher.encryptString(randomNum, AesKeyHelper.getAesKey())
        // Set only when the body was encrypted, that is when requestData is not empty; it hashes
        // the encrypted and the plain text joined by "###".
        val reqID: String? = if (requestData != null && encryptedPayload != null) {
            Md5Utils.md5("$encryptedPayload###$requestData")
        } else {
            null
        }

        if (!isTest) {
            //检查Ice Token
            val iceToken = AppConfig.iceToken
            if (!StringUtils.isEmpty(iceToken)) {
                headers.put("iceToken", iceToken)
            }
        }
        headers.put("rct", requestCurrentTime.toString())
        headers.put("reqTag", AesKeyHelper.encryptWithPublicKey(sign))
        headers.put("rcs", rcs)
        reqID?.let { headers.put("reqID", it) }
        headers.put("reqVersion", "2")
        headers.put("version", AppVersionUtils.getVersionName(App.instance))
        // Screen sizes are sent in dp, not pixels.
        headers.put("screenHeight", ScreenUtils.pxToDp(ScreenUtils.getDisplayHeight()).toString())
        headers.put("screenWidth", ScreenUtils.pxToDp(ScreenUtils.getDisplayWidth()).toString())
        return headers


    }

    /**
     * Runs the request in coroutineScope. The order is onStart, then the request, then onSuccess
     * or onError. A null result or any exception reaches onError; an exception also reaches
     * resultLiveData.
     */
    fun <T : Any> launch(
        onStart: (suspend () -> Unit)? = null,
        onSuccess: (suspend (T) -> Unit)? = null,
        onError: (suspend (ErrorInfo) -> Unit)? = null,
        showErrorToast: Boolean = true,
        skipToken: Boolean = false,
        requestBuilder: (RequestParam.() -> HttpRequest)? = null,
        request: suspend (api: StoreApi, body: String, headers: Map<String, String>) -> T?
    ) {
        // The flow emits one value, so onEach runs at most once per call.
        coroutineScope.launch {
            flow {
                val sign = buildSign()
                // requestBuilder gets RequestParam as its receiver and returns the HttpRequest to
                // encode.
                val requestData = ParamEncoder.encode(requestBuilder?.invoke(RequestParam))
                // Empty request data means no encryption: the lambda then gets "" as body and the
                // headers carry no reqID.
                val encryptedPayload =
                    if (requestData.isNotEmpty()) AesKeyHelper.encryptBody(
                        requestData,
                        AesKeyHelper.takeLast16(sign)
                    ) else null
                val api = ApiClientHolder.instance.storeApi()
                emit(
                    request.invoke(
                        api,
                        encryptedPayload ?: "",
                        (buildHeaders(
                            skipToken,
                            sign,
                            requestData,
                            encryptedPayload
                        ))
                    )
                )
            }.onStart {
                onStart?.invoke()
            }.onEach {
                // A null result gets a default ErrorInfo and reaches onError only, with no
                // LiveData post and no toast.
                if (it != null) {
                    onSuccess?.invoke(it)
                } else {
                    onError?.invoke(ErrorInfo())
                }
            }.catch {
                // catch sits after onStart and onEach, so an exception thrown by the onStart,
                // onSuccess or onError callbacks also ends up here and calls onError.
                val errorInfo = toErrorResult(it)
                Logger.log("get api exception resp ---> ${it.message}")
                onError?.invoke(errorInfo)
                // postValue lets this run off the main thread.
                resultLiveData?.postValue(errorInfo)
                if (showErrorToast) {
                    // The toast needs a non-empty msg, so a cancellation with msg "" shows
                    // nothing.
                    errorInfo.msg?.let {
                        if (!StringUtils.isEmpty(it)) {
                            ToastUtils.show(it)
                        }
                    }
                }
            }.collect()
        }
    }
}
