package unnamed

import com.torrolix.crazyworklife.R
import com.torrolix.crazyworklife.app.App
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The one Retrofit of the app, on NetworkModule's OkHttpClient, at the base URL of the setting
 * R.string.base_url. String bodies go out as they are; the answers are read with Gson.
 */
class ApiClientHolder private constructor() {
    private val storeApi: StoreApi = Retrofit.Builder()
        .baseUrl(App.instance.getString(R.string.base_url))
        .client(NetworkModule().okHttpClient)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(StoreApi::class.java)

    fun storeApi(): StoreApi = storeApi

    companion object {
        val instance: ApiClientHolder by lazy { ApiClientHolder() }
    }
}
