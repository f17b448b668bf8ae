/*
 * Logs SSL peer-verification failures from OkHttp calls, flags them through a shared LiveData,
 * then rethrows the exception.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Interceptor
import timber.log.Timber

val errorSSLLivedata = MutableLiveData<Boolean>()

val sslInterceptor: Interceptor = Interceptor { chain ->
    try {
        chain.proceed(chain.request())
    } catch (throwable: SSLPeerUnverifiedException) {
        Timber.e(throwable, "An error occurred")
        // postValue is used because interceptors run off the main thread.
        errorSSLLivedata.postValue(true)
        throw throwable
    }
}
