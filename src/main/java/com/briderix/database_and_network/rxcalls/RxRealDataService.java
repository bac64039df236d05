package com.briderix.database_and_network.rxcalls;

import com.briderix.database_and_network.ServerAddressProvider;
import com.briderix.database_and_network.data.AdviceResponse;
import com.briderix.database_and_network.data.NewsMessage;
import com.briderix.database_and_network.data.OptimizationResponse;
import com.briderix.database_and_network.data.PaymentItem;
import com.briderix.database_and_network.data.PaymentMethod;
import com.briderix.database_and_network.data.RoomContact;
import com.briderix.database_and_network.data.RoomTrackingData;
import com.briderix.database_and_network.data.RoomTransaction;
import com.briderix.database_and_network.data.RoomUser;
import com.briderix.database_and_network.data.StatusResponse;
import com.briderix.database_and_network.data.SurveyAnswer;

import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/** The backend client of the RxJava streams; each call goes to the server address current at the time of the call. */
public final class RxRealDataService implements RxServerService {
    private static final OkHttpClient client = new OkHttpClient();

    private static RxServerService api() {
        return new Retrofit.Builder()
                .baseUrl(ServerAddressProvider.getServerAddress())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(RxServerService.class);
    }

    @Override
    public Observable<RoomTransaction> addTransaction(long userNumberId, String productId, int purchaseState, String purchaseToken, String packageName, boolean subscription) {
        return api().addTransaction(userNumberId, productId, purchaseState, purchaseToken, packageName, subscription);
    }

    @Override
    public Observable<RoomContact> addTrialToUserNumber(String authorizationToken, int userNumberId) {
        return api().addTrialToUserNumber(authorizationToken, userNumberId);
    }

    @Override
    public Observable<Integer> addUserNumber(String authorizationToken, String phoneNumber) {
        return api().addUserNumber(authorizationToken, phoneNumber);
    }

    @Override
    public Observable<SurveyAnswer> checkSurvey(int questionNumber, boolean answer) {
        return api().checkSurvey(questionNumber, answer);
    }

    @Override
    public Observable<AdviceResponse> getAdviceForUser(String authorizationToken, int appVersion, String language) {
        return api().getAdviceForUser(authorizationToken, appVersion, language);
    }

    @Override
    public Observable<List<NewsMessage>> getMessages(boolean isModule, int versionCode, String language) {
        return api().getMessages(isModule, versionCode, language);
    }

    @Override
    public Observable<Integer> getOnboarding(String authorizationToken, int appVersion, String language) {
        return api().getOnboarding(authorizationToken, appVersion, language);
    }

    @Override
    public Observable<List<PaymentItem>> getPaymentOptions(String authorizationToken, int amount) {
        return api().getPaymentOptions(authorizationToken, amount);
    }

    @Override
    public Observable<List<String>> getWelcomeMessages(String language) {
        return api().getWelcomeMessages(language);
    }

    @Override
    public Observable<Boolean> getUserLinked(String authorizationToken) {
        return api().getUserLinked(authorizationToken);
    }

    @Override
    public Observable<List<RoomContact>> getUserNumbers(String authorizationToken, int appVersion) {
        return api().getUserNumbers(authorizationToken, appVersion);
    }

    @Override
    public Observable<OptimizationResponse> optimizeUser(String authorizationToken) {
        return api().optimizeUser(authorizationToken);
    }

    @Override
    public Observable<RoomUser> serviceAddAccount(String authorizationToken, String email, String password) {
        return api().serviceAddAccount(authorizationToken, email, password);
    }

    @Override
    public Observable<RoomUser> serviceChangePasswordFromProfile(String authorizationToken, String oldPassword, String newPassword) {
        return api().serviceChangePasswordFromProfile(authorizationToken, oldPassword, newPassword);
    }

    @Override
    public Observable<RoomUser> serviceCreateTemporaryUser(String timezone, String source) {
        return api().serviceCreateTemporaryUser(timezone, source);
    }

    @Override
    public Observable<Void> serviceDeleteAccount(String authorizationToken, int userId) {
        return api().serviceDeleteAccount(authorizationToken, userId);
    }

    @Override
    public Observable<List<RoomTrackingData>> serviceGetUserNumbersResult(String authorizationToken, String userNumberId, String date) {
        return api().serviceGetUserNumbersResult(authorizationToken, userNumberId, date);
    }

    @Override
    public Observable<RoomUser> serviceLogin(String email, String password) {
        return api().serviceLogin(email, password);
    }

    @Override
    public Observable<RoomUser> serviceRegister(String email, String password, String timezone) {
        return api().serviceRegister(email, password, timezone);
    }

    @Override
    public Observable<RoomUser> serviceUpdateFireBasePushToken(String authorizationToken, String pushToken) {
        return api().serviceUpdateFireBasePushToken(authorizationToken, pushToken);
    }

    @Override
    public Observable<List<RoomContact>> serviceUpdateSortedOrder(String authorizationToken, String idPositions) {
        return api().serviceUpdateSortedOrder(authorizationToken, idPositions);
    }

    @Override
    public Observable<RoomUser> serviceUpdateTimeZone(String authorizationToken, String timezone) {
        return api().serviceUpdateTimeZone(authorizationToken, timezone);
    }

    @Override
    public Observable<RoomUser> serviceAgreeTerms(String authorizationToken) {
        return api().serviceAgreeTerms(authorizationToken);
    }

    @Override
    public Observable<StatusResponse> serviceGetStatus(String authorizationToken) {
        return api().serviceGetStatus(authorizationToken);
    }

    @Override
    public Observable<Void> serviceLogout(String authorizationToken) {
        return api().serviceLogout(authorizationToken);
    }

    @Override
    public Observable<List<PaymentMethod>> getPaymentMethods(String authorizationToken) {
        return api().getPaymentMethods(authorizationToken);
    }

    @Override
    public Observable<Integer> startPayment(String authorizationToken, String identifier, String type, int amount) {
        return api().startPayment(authorizationToken, identifier, type, amount);
    }
}
