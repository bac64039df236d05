/*
 * Runs a NetworkRequest through an OkHttp Call.Factory, hands the converted response to block, and
 * closes the response when block returns or throws.
 */
package unnamed

import kotlin.io.use
import okhttp3.Call

@JvmInline
internal value class CallFactoryNetworkClient(private val callFactory: Call.Factory) : NetworkClient {
    override suspend fun <T> execute(
        request: NetworkRequest,
        block: suspend (NetworkResponse) -> T,
    ): T = callFactory.newCall(request.toRequest()).await().use { response ->
        block(response.toNetworkResponse())
    }
}
