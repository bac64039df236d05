package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Gives each attempt of a call the given connect, read and write timeout, and tries a call that
 * timed out again, at most {@code retries} more times.
 */
public final class TimeoutInterceptor implements Interceptor {
    private final int retries;
    private final int timeoutMillis;

    public TimeoutInterceptor(int retries, long timeout, TimeUnit unit) {
        this.retries = retries;
        this.timeoutMillis = (int) unit.toMillis(timeout);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Chain timed = chain.withConnectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .withReadTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .withWriteTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
        for (int attempt = 0; ; attempt++) {
            try {
                return timed.proceed(chain.request());
            } catch (SocketTimeoutException e) {
                if (attempt >= retries) {
                    throw e;
                }
            }
        }
    }
}
