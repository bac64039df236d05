package unnamed

import com.briderix.database_and_network.rxcalls.RxServerService
import com.google.firebase.messaging.FirebaseMessaging
import rx.schedulers.Schedulers

/** Sends this device's push token to the backend under the user's authorization token. */
class AuthorizationTokenSender(private val dataService: RxServerService) {
    fun sendToken(authorizationToken: String?) {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { pushToken ->
            dataService.serviceUpdateFireBasePushToken(authorizationToken, pushToken)
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        }
    }
}
