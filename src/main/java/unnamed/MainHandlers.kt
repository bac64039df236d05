/*
 * Builds, once, a coroutine dispatcher on the main looper from an asynchronous Handler, leaving it
 * null if creation throws. asHandler picks Handler.createAsync on API 28 and up, a reflective
 * async constructor below that, and a plain Handler when that constructor is absent.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class MainHandlers {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        // null when no handler could be created for the main looper
        @JvmField
        val mainDispatcher: HandlerDispatcher? = try {
            Looper.getMainLooper().asHandler(true).asCoroutineDispatcher()
        } catch (e: Throwable) {
            null
        }

        @JvmStatic
        fun Looper.asHandler(async: Boolean): Handler {
            if (!async) {
                return Handler(this)
            }
            // On API 28+ a missing method is not caught here and propagates, which the
            // mainDispatcher initializer turns into null.
            if (Build.VERSION.SDK_INT >= 28) {
                val method = Handler::class.java.getDeclaredMethod(
                    "createAsync", Looper::class.java
                )
                return method.invoke(null, this) as Handler
            }
            try {
                // Below API 28 the async constructor is reached by reflection.
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // Async handlers post messages that are not held back by synchronization barriers.
                return constructor.newInstance(this, null, true)
            } catch (ignored: NoSuchMethodException) {
                // Constructor absent. Fall back to a plain handler.
                return Handler(this)
            }
        }
    }




}
