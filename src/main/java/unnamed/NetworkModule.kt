/*
 * Assembles a lazily built OkHttp client with a disk cache, TLS trust from an embedded PEM
 * certificate, 15-second timeouts and three interceptors. The cache interceptor queries the
 * connectivity service on each call. When offline, it lets the request accept stale cached data
 * and marks the response only-if-cached. When online, it marks the response public with max-age
 * zero. Lazy properties defer all of this until okHttpClient is first read.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.torrolix.crazyworklife.base.application.BaseApplication
import java.io.File
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okio.Buffer

// Pinned server certificate (PEM)
private const val CRT = "-----BEGIN CERTIFICATE-----\nMIIFjjCCBHagAwIBAgIQCv46DbQc7fWLugAvKHQqvjANBgkqhkiG9w0BAQsFADBu\nMQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3\nd3cuZGlnaWNlcnQuY29tMS0wKwYDVQQDEyRFbmNyeXB0aW9uIEV2ZXJ5d2hlcmUg\nRFYgVExTIENBIC0gRzEwHhcNMjAwMzA5MDAwMDAwWhcNMjEwMzA5MTIwMDAwWjAe\nMRwwGgYDVQQDExNzdGF0aWMueW9ob29pbmMuY29tMIIBIjANBgkqhkiG9w0BAQEF\nAAOCAQ8AMIIBCgKCAQEAlLKEtU3oRm/1/z9lIIV07FSQYL3d6NSBU65YeHIZHAnh\nimJx0cbCpgatDa4AATGJGvJp4CvbMLzwPeFfvj05HCP4lhHpip9sGZpjpg/u8MHF\nrvAK9SI40llmJp9jvHcyfgjbSnYsUPsDrTXNw0MZo4n1o8qpw/FBn/f2zG7qT3II\nPlUsWCmADIHGuyq56trw2YqRGuF/+Jey2dE0/DKWYDguK3K2cCww8SN+NW9ygBpl\nGct9pqZqYlXrSRQm6ivFO2C0cXCvjNiJRWS8O1cqLT04b0ccIpdy4UtNzuZU2MiI\nDZZovLSFOfUdL6yeRrIIrVSWzyP2oJmAVk7hSsG5XwIDAQABo4ICdjCCAnIwHwYD\nVR0jBBgwFoAUVXRPsnJP9WC6UNHX5lFcmgGHGtcwHQYDVR0OBBYEFE7GhMk3+Qdo\nTA3+SpX1HdJTZokjMB4GA1UdEQQXMBWCE3N0YXRpYy55b2hvb2luYy5jb20wDgYD\nVR0PAQH/BAQDAgWgMB0GA1UdJQQWMBQGCCsGAQUFBwMBBggrBgEFBQcDAjBMBgNV\nHSAERTBDMDcGCWCGSAGG/WwBAjAqMCgGCCsGAQUFBwIBFhxodHRwczovL3d3dy5k\naWdpY2VydC5jb20vQ1BTMAgGBmeBDAECATCBgAYIKwYBBQUHAQEEdDByMCQGCCsG\nAQUFBzABhhhodHRwOi8vb2NzcC5kaWdpY2VydC5jb20wSgYIKwYBBQUHMAKGPmh0\ndHA6Ly9jYWNlcnRzLmRpZ2ljZXJ0LmNvbS9FbmNyeXB0aW9uRXZlcnl3aGVyZURW\nVExTQ0EtRzEuY3J0MAkGA1UdEwQCMAAwggEDBgorBgEEAdZ5AgQCBIH0BIHxAO8A\ndQB9PvL4j/+IVWgkwsDKnlKJeSvFDngJfy5ql2iZfiLw1wAAAXC+IL97AAAEAwBG\nMEQCIB79UKUGvC2Y86KC3dcc4wwHXjjo79VBhw8OmACoOQ1+AiBeGMugPVYumokr\nLJoH7dwivXf31jJB11lSAzXFC0bxsQB2AFzcQ5L+5qtFRLFemtRW5hA3+9X6R9yh\nc5SyXub2xw7KAAABcL4gv3sAAAQDAEcwRQIhAOTKJnH9/QOAB5zj4XR3zEZ10eST\nvrgy+Efq/NamBT+2AiAHLIvwjJgty7Kg5rNNzHWn29KDDaqfreLgWDUYmbz4+jAN\nBgkqhkiG9w0BAQsFAAOCAQEAmz8k/BoR4rs4N0CexkyXgpL+0EZtZ9B0Fno0txxV\nofLhJCabWQNg3tqOUhLe6wWpXzHTDejI0TWD4P9K3ygTnYw1vih030VVuGNnkaLp\nwLCa71N6LiHvL9cpnvIANk0sGZB/0cLgTz2vH230TAZ2n6fKwpZdJhfamDwyZG1A\nRdzrYwkwG16v6o4sRPUdF+vPux//bLCz3WCZRJogGPmrH/Pee0rdidC8UQ1kB9+n\nmqak3XmhGnwM0gf5vQJ0ptindu37o08Qle0HiGQtou3E7ElxslnlaAu4RmrEt6Bw\n0OasORc4bdD24GXdchR7D610lF1/kiT4dK8Lz5VQy/2nsQ==\n-----END CERTIFICATE-----\n"

class NetworkModule {
  val headerInterceptor : Interceptor by lazy { HeaderInterceptor() }

  val cacheInterceptor: Interceptor by lazy {
    Interceptor { chain ->
      var cacheControl: CacheControl
      var request = chain.request()
      // With max-age 0 and max-stale 365 days, a cached response up to a year past expiry
      // satisfies the request; this is applied only when offline.
      cacheControl = CacheControl.Builder()
        .maxAge(0, TimeUnit.SECONDS)
        .maxStale(365, TimeUnit.DAYS)
        .build()
      if (!isNetworkConnected()) {
        // 网络不可用
        request = request.newBuilder()
          .cacheControl(cacheControl)
          .build()
      }
      // Connectivity is read again after the call returns, so the branch below can differ from the
      // check above if the network changed meanwhile.
      val originalResponse: Response = chain.proceed(request)
      if (isNetworkConnected()) {
        val maxAge = 0
        originalResponse.newBuilder()
          .removeHeader("Pragma")
          .header("Cache-Control", "public , max-age=$maxAge")
          .build()
      } else {
        // 60 * 60 * 24 * 28 = 2,419,200 seconds.
        val maxStale = 60 * 60 * 24 * 28 // tolerate 4-weeks stale
        originalResponse.newBuilder()
          .removeHeader("Pragma")
          .header("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
          .build()
      }
    }
  }

  val okHttpClient: OkHttpClient by lazy {
    val cacheFile = File(BaseApplication.getInstance().getApplicationContext().getCacheDir(), "response")
    // 1024 * 1024 * 10 = 10,485,760 bytes, stored in a "response" folder under the app cache
    // directory.
    val cache = Cache(cacheFile, 1024 * 1024 * 10L)
    // The PEM text is written into an okio Buffer and handed over as one certificate stream; the
    // resulting socket factory and trust manager are installed as a pair.
    val sslParams = SslUtils.getSslSocketFactory(
      arrayOf(Buffer().writeUtf8(CRT).inputStream()), null, null
    )
    val sslSocketFactory: SSLSocketFactory = sslParams.sSLSocketFactory
    val trustManager: X509TrustManager = sslParams.trustManager
    // Interceptors run in the order added, so logging sees the request after headers are set, and
    // the cache interceptor sees the response last.
    OkHttpClient.Builder()
      .addInterceptor(cacheInterceptor)
      .addInterceptor(headerInterceptor)
      .addInterceptor(loggingInterceptor)
      .sslSocketFactory(sslSocketFactory, trustManager)
      .retryOnConnectionFailure(true)
      .readTimeout(15L, TimeUnit.SECONDS)
      .connectTimeout(15L, TimeUnit.SECONDS)
      .cache(cache)
      .build()
  }


  /**
   * This is set at construction, before the lazy okHttpClient can read it; logging is enabled only
   * when BaseApplication.isDebug() is true.
   */
  private val loggingInterceptor =
    LoggingInterceptor.Builder()
      .setLoggingEnabled(BaseApplication.isDebug())
      .enableLogRequest()
      .setRequestTag("Request")
      .enableLogResponse()
      .setResponseTag("Response")
      .build()

  /**
   * Returns true only if the service exists, an active network is reported and it is connected;
   * any null yields false.
   */
  private fun isNetworkConnected(): Boolean {
    val connectivityManager: ConnectivityManager? =
      BaseApplication.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    if (connectivityManager != null) {
      val mNetworkInfo = connectivityManager.activeNetworkInfo
      if (mNetworkInfo != null) {
        return mNetworkInfo.isConnected()
      }
    }
    return false
  }
}
