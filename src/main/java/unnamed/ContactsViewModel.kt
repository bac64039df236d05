/*
 * Holds the contacts screen state in one StateFlow of MyNumbersUiState and changes it in response
 * to UI calls, network results and local database reads. Most actions launch an IO coroutine that
 * reads the stored user's authorization token, calls RxRealDataService on the computation
 * scheduler, and passes results to a nested observer or lambda that copies new values into the
 * state. Onboarding drives a chain: fetchOnboarding's observer decides whether to show onboarding
 * and then always calls fetchAdvice, even after an error. Flags such as showOnboarding,
 * startWaAgenda or updateCode stay set until the matching clear or hide method is called.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import com.briderix.database_and_network.DatabaseIntializer
import com.briderix.database_and_network.ServerAddressProvider
import com.briderix.database_and_network.data.AdviceResponse
import com.briderix.database_and_network.data.OptimizationResponse
import com.briderix.database_and_network.data.RoomContact
import com.briderix.database_and_network.data.RoomNotificationSetting
import com.briderix.database_and_network.rxcalls.RxRealDataService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rx.Observer
import rx.schedulers.Schedulers
import java.util.Locale
import java.util.UUID

class ContactsViewModel: ViewModel() {
    /**
     * Shared by every network call here and handed to AuthorizationTokenSender in sendAuthRequest.
     */
    private val dataService = RxRealDataService()
    /**
     * Seeded with the default state; later changes go through update on this flow.
     */
    private val stateHolder = MutableStateFlow(MyNumbersUiState())

    /**
     * Read-only view handed out by getState, so only this class and its nested observers can
     * change the state.
     */
    private val state = stateHolder.asStateFlow()

    /**
     * Replaces the whole cached contact table (deleteAll before insert), so the table holds only
     * the latest list from the server. Each contact is then paired with its notification setting,
     * found by phone number, and a default setting is created and stored when none exists. An
     * empty list clears the table and publishes no contacts. When the database is absent, the safe
     * calls skip every write, but each contact still gets a fresh setting.
     */
    private fun storeContacts(contactList: List<RoomContact>) {
        DatabaseIntializer.db?.contactDao()?.deleteAll()
        DatabaseIntializer.db?.contactDao()?.insertContacts(contactList)
        val domainContacts:List<NumberItem> = contactList.map {
            var setting = DatabaseIntializer.db?.notificationSettingDao()?.getByPhoneNumber(it.phoneNumber)
            if(setting == null){
                setting = RoomNotificationSetting()
                // The mask clears the sign bit so the id is never negative, e.g.
                // 0xFFFFFFFFFFFFFFFB becomes 0x7FFFFFFFFFFFFFFB.
                setting.uuid = UUID.randomUUID().mostSignificantBits and 0x7FFFFFFFFFFFFFFF
                setting.phoneNumber = it.phoneNumber
                DatabaseIntializer.db?.notificationSettingDao()?.insert(setting)

            }
            ContactMapper.toNumberItem(it, setting)
        }



        // update recomputes the copy against the current value, so changes made by other observers
        // at the same time are kept.
        this.stateHolder.update {
            it.copy(contacts = domainContacts, displayError = false)
        }
    }



    /**
     * Receives the server's contact list for fetchUserNumbers, which addTrialNumber also calls to
     * reload the list.
     */
    class UserNumbersObserver(private val viewModel:ContactsViewModel): Observer<List<RoomContact>>{
        override fun onCompleted() {

        }

        /**
         * Refreshes the server address before flagging the error; nothing here retries the
         * request.
         */
        override fun onError(e: Throwable) {
            ServerAddressProvider.updateServerAddress()
            Log.d("OBFERROR", e.message ?: "")
            viewModel.stateHolder.update {
                it.copy(displayError = true)
            }
        }

        override fun onNext(contacts: List<RoomContact>) {
            viewModel.storeContacts(contacts)
        }
    }

    /**
     * Closes the payment flow that updatePhoneNumber opens.
     */
    fun hidePaymentFlow(){
        this.stateHolder.update {
            it.copy(showPaymentFlow = false)
        }
    }

    /**
     * checkSurvey is called only with 0 and false; the token is read just to put it into the state
     * with number and name when a survey comes back.
     */
    private fun verifySurvey(number:String, name:String){
        viewModelScope.launch(Dispatchers.IO) {
            var user = DatabaseIntializer.db?.userDao()?.getUser()
            val authorizationToken = user?.authorizationToken

            dataService.checkSurvey(0, false).subscribeOn(Schedulers.computation()).observeOn(
                Schedulers.computation()
            ).subscribe({
                val survey = it.response
                // A null survey leaves the state unchanged, and an error in the response or a
                // failed call is only logged.
                if (survey != null) {
                    this@ContactsViewModel.stateHolder.update {
                        it.copy(
                            nextStep = survey.nextStep,
                            canAddNumber = survey.canAddNumber,
                            number = number,
                            name = name,
                            authorizationToken = authorizationToken,
                            showSurvey = true
                        )
                    }
                }
                if (it.error != null) {
                    Log.d("The_Error", "This happened")
                }
            }, {
                Log.d("The_Error", "This happened")
            })
        }
    }

    /**
     * Called by OnboardingObserver both after a successful check and after a failed one;
     * AdviceObserver stores the result.
     */
    private fun fetchAdvice(){
        viewModelScope.launch (Dispatchers.IO){
            val user = DatabaseIntializer.db?.userDao()?.getUser()
            val authorizationToken = user?.authorizationToken
            val language = Locale.getDefault().language

            dataService.getAdviceForUser(
                authorizationToken,
                34,
                language).subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation())
                .subscribe(AdviceObserver(this@ContactsViewModel))
        }
    }

    /**
     * Reads only the locally cached configuration. The announcement is shown even when the message
     * and link are null, e.g. when no configuration is stored.
     */
    fun fetchAnnouncement(){
        viewModelScope.launch(Dispatchers.IO) {
            val initialConfiguration = DatabaseIntializer.db?.initialConfigurationDao()?.getInitialConfiguration()
            val announcement = initialConfiguration?.announcementMessage
            val link = initialConfiguration?.announcementLink
            this@ContactsViewModel.stateHolder.update {
                it.copy(announcementLink = link, announcementMessage = announcement, showImportantAnnouncement = true)
            }
        }
    }

    /**
     * The language is the device locale's language code, e.g. "en". The returned version number
     * goes to OnboardingObserver, which compares it with the stored one.
     */
    fun fetchOnboarding(onboardingDataPersistence: OnboardingDataPersistence){
        viewModelScope.launch(Dispatchers.IO) {
            val user = DatabaseIntializer.db?.userDao()?.getUser()
            val authorizationToken = user?.authorizationToken
            val language = Locale.getDefault().language

            dataService.getOnboarding(authorizationToken, 34, language)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe(OnboardingObserver(this@ContactsViewModel, onboardingDataPersistence))
        }
    }

    fun handleContactList(contactList:List<NumberItem>){
    }




    fun getState():StateFlow<MyNumbersUiState>{
        return state
    }

    /**
     * A failure is only logged, so adviceHtml stays at its previous value.
     */
    class AdviceObserver(val viewModel: ContactsViewModel): Observer<AdviceResponse>{
        override fun onCompleted() {

        }

        override fun onError(e: Throwable) {
            Log.d("ERROR", "ERROR")
        }

        override fun onNext(value: AdviceResponse) {
            viewModel.stateHolder.update {
                it.copy(adviceHtml = value.html, isOptimizationAvailable = value.isOptimizationAvailable)
            }
        }
    }

    /**
     * Reloads the token and asks the UI to refresh; clearRefreshing resets the flag.
     */
    fun setAuthorized(){
        viewModelScope.launch(Dispatchers.IO) {
            val user = DatabaseIntializer.db?.userDao()?.getUser()
            val authorizationToken = user?.authorizationToken
            this@ContactsViewModel.stateHolder.update {
                it.copy(authorizationToken = authorizationToken, markRefreshing = true)
            }
        }
    }

    /**
     * The server returns the reordered list, which goes through storeContacts like a normal fetch;
     * a failure only sets displayError.
     */
    fun updateSortOrder(sendIdPosition:String){
        viewModelScope.launch(Dispatchers.IO) {
            val user = DatabaseIntializer.db?.userDao()?.getUser()
            val authorizationToken = user?.authorizationToken

            dataService.serviceUpdateSortedOrder(authorizationToken, sendIdPosition)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation()).subscribe({
                    storeContacts(it)
                }, {
                    this@ContactsViewModel.stateHolder.update { state ->
                        state.copy(displayError = true)
                    }
                })
        }
    }

    fun clearRefreshing(){
        this.stateHolder.update {
            it.copy(markRefreshing = false)
        }
    }

    fun hideLinkAccount(){
        this.stateHolder.update {
            it.copy(showLinkAccount = false)
        }
    }


    /**
     * Compares the server's onboarding version with the persisted one and stores the new version
     * and completion flag before the UI shows it.
     */
    class OnboardingObserver(val viewModel: ContactsViewModel, val onboardingDataPersistence: OnboardingDataPersistence): Observer<Int>{
        override fun onCompleted() {

        }

        override fun onError(e: Throwable) {
            ServerAddressProvider.updateServerAddress()
            viewModel.fetchAdvice()
        }

        override fun onNext(t: Int) {
            // Example with stored version 3: t=2 returns here and skips advice too; t=3 already
            // completed only fetches advice; t=3 not completed or t=4 stores t, marks it not
            // completed, shows onboarding, then fetches advice.
            if (t < onboardingDataPersistence.getOnboardingVersion()) {
                return
            }
            // A newer onboarding version, or the current one not yet completed, is shown
            if (t > onboardingDataPersistence.getOnboardingVersion() || !onboardingDataPersistence.isOnboardingCompleted()) {
                onboardingDataPersistence.setOnboardingVersion(t)
                onboardingDataPersistence.setOnboardingCompleted(false)
                viewModel.stateHolder.update {
                    it.copy(showOnboarding = true)
                }
            }
            viewModel.fetchAdvice()
        }
    }

    fun openWaAgenda() {
        this.stateHolder.update {
            it.copy(startWaAgenda = true)
        }
    }

    fun startInitialSetup() {
        this.stateHolder.update {
            it.copy(initialSetup = true)
        }
    }
    
    /**
     * Like startInitialSetup, but also reloads the token into the state.
     */
    fun setServerUpdated(){
        viewModelScope.launch(Dispatchers.IO) {
            val user = DatabaseIntializer.db?.userDao()?.getUser()
            val authorizationToken = user?.authorizationToken
            this@ContactsViewModel.stateHolder.update {
                it.copy(authorizationToken = authorizationToken, initialSetup = true)
            }
        }
    }

    /**
     * Records the success time in milliseconds and does not read the response; errors are ignored,
     * so lastOptimized keeps its old value.
     */
    class OptimizationObserver(private val viewModel: ContactsViewModel): Observer<OptimizationResponse>{
        override fun onCompleted() {

        }

        override fun onError(e: Throwable) {

        }

        override fun onNext(value: OptimizationResponse) {
            viewModel.stateHolder.update {
                it.copy(lastOptimized = System.currentTimeMillis())
            }
        }
    }

    fun clearOnboarding(){
        this.stateHolder.update {
            it.copy(showOnboarding = false)
        }
    }

    fun clearWaAgenda(){
        this.stateHolder.update {
            it.copy(startWaAgenda = false)
        }
    }

    fun hideSurvey(){
        this.stateHolder.update {
            it.copy(showSurvey = false)
        }
    }

    fun clearAnnouncement(){
        this.stateHolder.update {
            it.copy(showImportantAnnouncement = false)
        }
    }

    /**
     * Passes the token on even when it is null; the state does not change.
     */
    fun sendAuthRequest(){
        viewModelScope.launch(Dispatchers.IO) {
            val authSender = AuthorizationTokenSender(this@ContactsViewModel.dataService)
            val user = DatabaseIntializer.db?.userDao()?.getUser()
            val authorizationToken = user?.authorizationToken

            authSender.sendToken(authorizationToken)
        }
    }

    /**
     * Does nothing, and sets no error, when UserValidator rejects the stored user.
     */
    fun fetchUserNumbers(){
        viewModelScope.launch(Dispatchers.IO) {
            val user = DatabaseIntializer.db?.userDao()?.getUser()
            if(UserValidator.isValid(user)){

                this@ContactsViewModel.dataService.getUserNumbers(user?.authorizationToken, 34)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.computation())
                    .subscribe(UserNumbersObserver(this@ContactsViewModel))
            }
        }
    }

    fun optimizeUser(){
        viewModelScope.launch(Dispatchers.IO) {
            val user = DatabaseIntializer.db?.userDao()?.getUser()

            dataService.optimizeUser(user?.authorizationToken)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe(OptimizationObserver(this@ContactsViewModel))
        }
    }

    fun addWapContact(wapContact:Contact){
        verifySurvey(wapContact.number, wapContact.name)
    }

    fun clearUpdateCode() {
        this.stateHolder.update {
            it.copy(updateCode = false)
        }
    }

    /**
     * Stops when no token is stored; after the request, the list is fetched again whether it
     * succeeded or failed, so the screen matches the server either way.
     */
    fun addTrialNumber(userNumberId:Int){
        viewModelScope.launch(Dispatchers.IO) {
            val user = DatabaseIntializer.db?.userDao()?.getUser()
            val authorizationToken = user?.authorizationToken
            if(authorizationToken == null){
                return@launch
            }

            dataService.addTrialToUserNumber(authorizationToken, userNumberId).subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe({
                    fetchUserNumbers()
                }, {
                    fetchUserNumbers()

                    Log.d("The_Error", "This happened")
                })


        }
    }

    /**
     * A null setting is ignored; the insert runs off the calling thread.
     */
    fun insertSetting(setting: RoomNotificationSetting?) {
        if(setting == null){
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            DatabaseIntializer.db?.notificationSettingDao()?.insert(setting)
        }
    }

    /**
     * Stores the number, id and token, then opens the payment flow.
     */
    fun updatePhoneNumber(phoneNumber:String, userNumberId: Int){
        viewModelScope.launch(Dispatchers.IO) {
            val user = DatabaseIntializer.db?.userDao()?.getUser()
            val authorizationToken = user?.authorizationToken
            stateHolder.update {
                it.copy(number = phoneNumber, authorizationToken = authorizationToken, userNumberId = userNumberId, showPaymentFlow = true)
            }
        }

    }

    /**
     * A non-empty code shows the link-account view and an empty one hides it; both cases store the
     * code and error and set updateCode until clearUpdateCode resets it.
     */
    fun setVerificationCode(code:String, errorCode: Int){

        if(!TextUtils.isEmpty(code)) {
            stateHolder.update{
                it.copy(showLinkAccount = true, code = code, codeError = errorCode, updateCode = true)
            }
        } else{
            stateHolder.update{
                it.copy(showLinkAccount = false, code = code, codeError = errorCode, updateCode = true)
            }
        }

    }


}
