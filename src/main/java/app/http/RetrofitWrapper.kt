/*
 * Builds a Retrofit instance on an OkHttp client and creates service implementations from it. The
 * constructor calls configure, which sets timeouts and hostname checking, applies TLS settings,
 * adds interceptors, installs a per-host in-memory cookie jar and finally builds Retrofit, so
 * createService works only after that sequence has run. Server certificates go through
 * LenientTrustManager, which checks the leaf certificate's dates and then defers to the platform's
 * default trust manager. A hostname passes only if it equals Ad.allowedHost and the platform's
 * default verifier accepts the session.
 */
package app.http

import ads.Ad
import com.calvodor.nayo.lib.util.AppUtils2
import decoding.Constants
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

internal class RetrofitWrapper {
    private lateinit var clientBuilder: OkHttpClient.Builder
    private var retrofit: Retrofit? = null

    constructor(url: String, protocol: String?) {
        configure(url, protocol)
    }

    fun configure(
        baseUrl: String,
        paramValue: String? = "",
        interceptors: ArrayList<Interceptor>? = null
    ) {
        // The whole call may last up to 2000 seconds, while each connect and each read is limited
        // to 10 seconds.
        clientBuilder = OkHttpClient.Builder().retryOnConnectionFailure(true).callTimeout(
            2000.toLong(),
            TimeUnit.SECONDS
        )
            .readTimeout(
                10.toLong(),
                TimeUnit.SECONDS
            )
            .connectTimeout(
                10.toLong(),
                TimeUnit.SECONDS
            )
            .hostnameVerifier { hostname, session -> verifyHostname(hostname, session) }

        applyTrustSettings()

        // ParamInterceptor is added only when paramValue equals defaultParam.
        if (defaultParam == paramValue) {
            clientBuilder.addInterceptor(ParamInterceptor())
        }
        // Application interceptors run in the order they are added: ParamInterceptor (when
        // present), then headers, then logging, then any custom ones.
        clientBuilder.addInterceptor(HeaderInterceptor())

        //logging interceptor..
        clientBuilder.addInterceptor(NetworkInterceptors.createLoggingInterceptor(AppUtils2.isDebuggable()))

        //network interceptor..
        clientBuilder.addNetworkInterceptor(CacheInterceptor())

        //Load customized interceptors...
        if (interceptors != null && !interceptors.isEmpty()) {
            // Custom interceptors are appended after the built-in ones, so they see requests
            // already changed by those. A null or empty list adds nothing.
            for (requestInterceptor in interceptors) clientBuilder.addInterceptor(
                requestInterceptor
            )
        }

        //in-memory cookies...
        installCookieJar(clientBuilder)

        //build retrofit..
        buildRetrofit(baseUrl, clientBuilder.build())
    }

    fun buildRetrofit(baseUrl: String, client: OkHttpClient) {
        clientBuilder.retryOnConnectionFailure(true)
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(client)
            .build()
    }

    /**
     * Creates an implementation of the given service interface from the annotations on its methods.
     */
    fun <T> createService(service: Class<T>): T {
        // Throws NullPointerException if retrofit has not been built. Every constructor call
        // builds it through configure.
        return retrofit!!.create(service)
    }

    fun applyTrustSettings() {
        val sslContext = createSslContext()
        if (sslContext != null) {
            // The socket factory is paired with the platform default trust manager. If
            // createSslContext returns null, the builder keeps OkHttp's own TLS defaults.
            clientBuilder.sslSocketFactory(sslContext.socketFactory, defaultTrustManager)
        }
    }


    /**
     * Any exception is swallowed. If getInstance fails, the result is null.
     */
    fun createSslContext(): SSLContext? {
        var sslContext: SSLContext? = null
        try {
            val trustManagers = arrayOf<TrustManager>(LenientTrustManager())
            sslContext = SSLContext.getInstance(Constants.pairEncode("", ""))
            sslContext.init(null, trustManagers, SecureRandom())
            return sslContext
        } catch (e: Exception) {
            // returns the context as far as it was created
        }

        return sslContext
    }

    fun installCookieJar(builder: OkHttpClient.Builder) {
        builder.cookieJar(MemoryCookieJar())
    }

    class MemoryCookieJar : CookieJar {
        private val cookies: MutableMap<String, List<Cookie>> = ConcurrentHashMap()

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // Cookies are stored per host and replaced by name. For example, stored a=1 and b=2,
            // followed by a response setting b=3, leaves a=1 and b=3.
            this.cookies.merge(url.host, cookies) { old, new -> old.filter { o -> new.none { it.name == o.name } } + new }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            // An unknown host gets a fresh empty list, so no cookies are sent.
            return this.cookies[url.host] ?: ArrayList<Cookie>()
        }
    }

    class LenientTrustManager : X509TrustManager {
        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            // Only the first certificate's dates are checked here. An empty chain throws an index
            // exception, which the catch turns into a CertificateException.
            try {
                //Checks whether the certificate is still valid..
                chain[0].checkValidity()
            } catch (e: Exception) {
                throw CertificateException(Constants.pairEncode("", ""))
            }
            // After the date check passes, the full chain must still satisfy the platform's
            // default trust manager.
            RetrofitWrapper.defaultTrustManager.checkServerTrusted(chain, authType)
        }

        @Throws(CertificateException::class)
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            //do nothing..
        }

        /**
         * An empty array advertises no accepted issuers.
         */
        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }

    companion object {
        @JvmField
        val defaultParam = Constants.pairEncode("", "")

        /**
         * Returns the platform's default X509 trust manager.
         */
        val defaultTrustManager: X509TrustManager
            get() {
                // Each read of this property builds a new factory. Initialising it with a null
                // KeyStore uses the system's default trust store.
                try {
                    val trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    trustManagerFactory.init(null as KeyStore?)
                    val trustManagers = trustManagerFactory.trustManagers
                    // Fails with IllegalStateException unless the factory yields exactly one trust
                    // manager and that one is an X509TrustManager.
                    check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
                        "Unexpected default trust managers:" + Arrays.toString(
                            trustManagers
                        )
                    }
                    return trustManagers[0] as X509TrustManager
                } catch (e: GeneralSecurityException) {
                    // Any GeneralSecurityException is rethrown as an AssertionError without a
                    // message.
                    throw AssertionError()
                }
            }

        @JvmStatic
        fun isAllowedHost(hostname: String, session: SSLSession?): Boolean = verifyHostname(hostname, session)

        fun verifyHostname(hostname: String, session: SSLSession?): Boolean {
            // The checks short-circuit: a different hostname or a null session is rejected before
            // the default verifier is called.
            return hostname == Ad.allowedHost &&
                session != null &&
                HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }

        fun create(baseUrl: String, paramValue: String?): RetrofitWrapper {
            // The lock is the class object, but each call still returns a new, separately
            // configured instance.
            synchronized(RetrofitWrapper::class.java) {
                return RetrofitWrapper(baseUrl, paramValue)
            }
        }
    }
}
