/*
 * Builds an OkHttp interceptor that copies each outgoing request, adds JSON and language headers
 * and a fixed user agent, then passes it down the chain.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Request

private const val USER_AGENT = "Headline"

// Supplies the interceptor that adds the default request headers
internal object HeaderInterceptor : () -> Interceptor {

  override fun invoke(): Interceptor = Interceptor { chain ->
    val original: Request = chain.request()
    // addHeader keeps any existing Content-Type beside the new one, while header replaces earlier
    // values.
    val request = original.newBuilder()
      .addHeader("Content-Type", "application/json")
      .header("User-Agent", USER_AGENT)
      .header("Accept-Language", LocaleUtils.getSystemLanguage())
      .build()
    return@Interceptor chain.proceed(request)
  }

}
