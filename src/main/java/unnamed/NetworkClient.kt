package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response

/**
 * Runs a request and hands its response to [block].
 */
internal interface NetworkClient {
    suspend fun <T> execute(request: NetworkRequest, block: suspend (NetworkResponse) -> T): T
}

internal class NetworkRequest(val url: String) {
    /**
     * Only the url is set, so the request is a plain GET.
     */
    fun toRequest(): Request = Request.Builder().url(url).build()
}

internal class NetworkResponse(val code: Int, val body: ByteArray?)

/**
 * Reads the whole body into memory. A response without a body gives null bytes.
 */
internal fun Response.toNetworkResponse(): NetworkResponse = NetworkResponse(code(), body()?.bytes())

// The blocking call runs on the IO dispatcher so the caller's thread is not held.
internal suspend fun Call.await(): Response = withContext(Dispatchers.IO) { execute() }
