/*
 * Immutable snapshot of the contacts screen held by ContactsViewModel, which replaces it through
 * copy on every change. Its show and start flags are signals that the view model sets and later
 * clears.
 */
package unnamed

/**
 * The defaults describe a screen before anything has loaded: no contacts, no token and every flag
 * false.
 */
data class MyNumbersUiState(
    val nextStep: Int = 0,
    val canAddNumber:Boolean = false,
    val number:String = "",
    val name:String = "",
    val error:Throwable? = null,
    val contacts:List<NumberItem> = ArrayList(),
    val authorizationToken:String? = null,
    val userNumberId:Int = 0,
    val announcementLink:String? = null,
    val announcementMessage:String? = null,
    val adviceHtml:String = "",
    val isOptimizationAvailable:Boolean = false,
    val lastOptimized:Long = 0,
    val displayError:Boolean = false,
    val initialSetup:Boolean = false,
    val showOnboarding:Boolean = false,
    val startWaAgenda:Boolean = false,
    val showImportantAnnouncement:Boolean = false,
    val showSurvey:Boolean = false,
    val showPaymentFlow:Boolean = false,
    val showStripePaymentFlow:Boolean = false,
    val showLinkAccount:Boolean = false,
    val code:String = "",
    val publishableKey:String = "",
    val customer:String = "",
    val paymentIntentClientSecret:String = "",
    val ephemeralKey:String = "",
    val codeError:Int = 0,
    val updateCode:Boolean = false,
    val markRefreshing:Boolean = false
)
