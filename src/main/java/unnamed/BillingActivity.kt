/*
 * A base activity that gives its subclasses a Play Billing client: it is built in onCreate,
 * connected in onResume when not ready, and closed in onDestroy. Once connected, it queries in-app
 * purchases and sends each unacknowledged one to the server service. Purchases reported by the
 * purchase listener are sent the same way, and each stored transaction is announced by a local
 * broadcast. A failed setup or a disconnection starts a chain of reconnect attempts. Subclasses
 * start purchase flows and fetch product details through the two public methods.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.briderix.database_and_network.data.RoomTransaction
import com.briderix.database_and_network.rxcalls.RxRealDataService
import com.briderix.database_and_network.rxcalls.RxServerService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

abstract class BillingActivity : BaseActivity(), CoroutineScope {

    /**
     * userNumberId lives in the companion, so every BillingActivity instance shares one value. It
     * starts at 0, and sendPurchaseToServer reads it at send time, so it must be set before a
     * purchase is sent.
     */
    companion object {
        private var userNumberId = 0
        fun setUserNumberId(value: Int) {
            userNumberId = value
        }
    }

    private lateinit var billingClient: BillingClient

    private var service: RxServerService = RxRealDataService()

    /**
     * Purchases finished through launchBillingFlow arrive here, not as a return value of that
     * call.
     */
    private val purchasesListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            handlePurchases(billingResult, purchases)
        }

    private val stateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // The two checks exclude each other, so exactly one of the two paths runs.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) onDisconnected()
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) onConnected()
        }

        override fun onBillingServiceDisconnected() = onDisconnected()
    }

    private val job = Job()
    /**
     * Coroutines launched here run on the main thread as children of job, so job.cancel() in
     * onDestroy cancels them.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pending one-time purchases are reported too, and their purchaseState goes to the server
        // as it is.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesListener)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()
    }

    override fun onResume() {
        super.onResume()
        // A client that is already ready is not reconnected when the activity comes back to the
        // front.
        if (!billingClient.isReady) {
            billingClient.startConnection(stateListener)
        }
    }

    override fun onDestroy() {
        // The billing connection and this activity's coroutines end with it, so no billing
        // callback reaches a destroyed activity.
        billingClient.endConnection()
        job.cancel()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("userNumberId", userNumberId)
        super.onSaveInstanceState(outState)
    }

    private fun logTag() = BillingActivity::class.java.simpleName

    private fun onConnected() = queryExistingPurchases()

    private fun onDisconnected() = reconnectWithRetry()

    /**
     * Only an OK result with a non-null list sends anything. Each purchase in the list is sent
     * with its own call.
     */
    private fun handlePurchases(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                sendPurchaseToServer(purchase)
            }
        }
    }

    /**
     * This runs after every successful connection, so in-app purchases not yet acknowledged are
     * sent again on each connect. Acknowledged ones are skipped.
     */
    private fun queryExistingPurchases() {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        billingClient.queryPurchasesAsync(params) { billingResult, purchasesList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in purchasesList) {
                    Log.d("Billing", "Achiziție găsită: ${purchase.products}")
                    if (!purchase.isAcknowledged) sendPurchaseToServer(purchase)
                }
            }
        }
    }

    /**
     * Only the first product ID is sent: a purchase of products [a, b] is recorded as a. The call
     * runs on the computation scheduler and is observed on the main thread. Success broadcasts,
     * and an error logs its message, or an empty string, under RETRYER.
     */
    private fun sendPurchaseToServer(purchase: Purchase) =
        service.addTransaction(
            userNumberId.toLong(),
            purchase.products.first(),
            purchase.purchaseState,
            purchase.purchaseToken,
            packageName,
            true
        )
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { transaction ->
                    broadcastPurchase(transaction)
                },
                { error ->
                    Log.d("RETRYER", error?.localizedMessage ?: "")
                })

    private fun broadcastPurchase(transaction: RoomTransaction) {
        // The intent has a fixed action and no extras.
        val intent = Intent("com.mycompany.myapp.SOME_MESSAGE")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * attempts counts from 1. With maxAttempts 3, a setup that keeps failing is tried as attempts
     * 1, 2 and 3, and the chain then stops silently. An exception from startConnection is logged
     * and also ends the chain.
     */
    private fun reconnectWithRetry(attempts: Int = 1) {
        val maxAttempts = 3

        // Each attempt waits for the answer of the one before it.
        if (attempts <= maxAttempts) {
            try {
                billingClient.startConnection(object : BillingClientStateListener {

                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            Log.d(logTag(), "Billing connection retry succeeded.")
                            onConnected()
                        } else {
                            Log.e(
                                logTag(), "Billing connection retry failed: ${billingResult.debugMessage}"
                            )
                            reconnectWithRetry(attempts + 1)
                        }
                    }

                    // A disconnection during a retry starts a new chain from attempt 1.
                    override fun onBillingServiceDisconnected() = onDisconnected()
                })
            } catch (e: Exception) {
                e.message?.let { Log.e(logTag(), it) }
            }
        }
    }

    /**
     * This needs onCreate to have built billingClient.
     */
    fun launchBillingFlow(act: Activity, flowParams: BillingFlowParams) {
        billingClient.launchBillingFlow(act, flowParams)
    }

    fun queryProductDetails(
        products: List<QueryProductDetailsParams.Product>,
        listener: (List<ProductItem>) -> Unit
    ) {
        // The query is built on the main thread. The billing callback may arrive on another
        // thread, which is why onProductDetailsQueried posts the listener back to Main.
        launch {
            val query = QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build()

            billingClient.queryProductDetailsAsync(
                query
            ) { result, details ->
                onProductDetailsQueried(listener, result, details)
            }
        }
    }

    private fun onProductDetailsQueried(
        listener: (List<ProductItem>) -> Unit,
        result: BillingResult,
        details: QueryProductDetailsResult,
    ) {
        // Each returned detail becomes one ProductItem holding its title, the detail object and
        // its product ID, in the same order.
        val products = details.productDetailsList.map {
            ProductItem(it.title, it, it.productId)
        }

        // deliver the results on the main dispatcher
        CoroutineScope(Dispatchers.Main).launch {
            listener(products.toList())
        }
    }


}
