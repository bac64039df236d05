package com.briderix.database_and_network.rxcalls;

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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The backend calls that answer as RxJava streams (an HTTP error arrives as an HttpException);
 * the user's token goes in the Authorization header.
 */
public interface RxServerService {
    @FormUrlEncoded
    @POST("api/v1/add_transaction")
    Observable<RoomTransaction> addTransaction(@Field("user_number_id") long userNumberId, @Field("product_id") String productId,
                                               @Field("purchase_state") int purchaseState, @Field("purchase_token") String purchaseToken,
                                               @Field("package_name") String packageName, @Field("subscription") boolean subscription);

    @FormUrlEncoded
    @POST("api/v1/add_trial_to_user_number")
    Observable<RoomContact> addTrialToUserNumber(@Header("Authorization") String authorizationToken, @Field("user_number_id") int userNumberId);

    @FormUrlEncoded
    @POST("api/v1/add_user_number")
    Observable<Integer> addUserNumber(@Header("Authorization") String authorizationToken, @Field("phone_number") String phoneNumber);

    @GET("api/v1/check_survey")
    Observable<SurveyAnswer> checkSurvey(@Query("question_number") int questionNumber, @Query("answer") boolean answer);

    @GET("api/v1/get_advice_for_user")
    Observable<AdviceResponse> getAdviceForUser(@Header("Authorization") String authorizationToken, @Query("app_version") int appVersion,
                                                @Query("lang") String language);

    @GET("api/v1/get_messages")
    Observable<List<NewsMessage>> getMessages(@Query("is_module") boolean isModule, @Query("version_code") int versionCode,
                                              @Query("lang") String language);

    @GET("api/v1/get_onboarding")
    Observable<Integer> getOnboarding(@Header("Authorization") String authorizationToken, @Query("app_version") int appVersion,
                                      @Query("lang") String language);

    @GET("api/v1/get_payment_methods")
    Observable<List<PaymentMethod>> getPaymentMethods(@Header("Authorization") String authorizationToken);

    @GET("api/v1/get_payment_options")
    Observable<List<PaymentItem>> getPaymentOptions(@Header("Authorization") String authorizationToken, @Query("amount") int amount);

    @GET("api/v1/get_welcome_messages")
    Observable<List<String>> getWelcomeMessages(@Query("lang") String language);

    @GET("api/v1/get_user_linked")
    Observable<Boolean> getUserLinked(@Header("Authorization") String authorizationToken);

    @GET("api/v1/get_user_numbers")
    Observable<List<RoomContact>> getUserNumbers(@Header("Authorization") String authorizationToken, @Query("app_version") int appVersion);

    @POST("api/v1/optimize_user")
    Observable<OptimizationResponse> optimizeUser(@Header("Authorization") String authorizationToken);

    @POST("api/v1/agree_terms")
    Observable<RoomUser> serviceAgreeTerms(@Header("Authorization") String authorizationToken);

    @FormUrlEncoded
    @POST("api/v1/add_account")
    Observable<RoomUser> serviceAddAccount(@Header("Authorization") String authorizationToken, @Field("email") String email,
                                           @Field("password") String password);

    @FormUrlEncoded
    @POST("api/v1/change_password_from_profile")
    Observable<RoomUser> serviceChangePasswordFromProfile(@Header("Authorization") String authorizationToken,
                                                          @Field("old_password") String oldPassword, @Field("new_password") String newPassword);

    @FormUrlEncoded
    @POST("api/v1/create_temporary_user")
    Observable<RoomUser> serviceCreateTemporaryUser(@Field("timezone") String timezone, @Field("source") String source);

    @FormUrlEncoded
    @POST("api/v1/delete_account")
    Observable<Void> serviceDeleteAccount(@Header("Authorization") String authorizationToken, @Field("user_id") int userId);

    @GET("api/v1/get_status")
    Observable<StatusResponse> serviceGetStatus(@Header("Authorization") String authorizationToken);

    @GET("api/v1/get_user_numbers_result")
    Observable<List<RoomTrackingData>> serviceGetUserNumbersResult(@Header("Authorization") String authorizationToken,
                                                                   @Query("user_number_id") String userNumberId, @Query("date") String date);

    @POST("api/v1/logout")
    Observable<Void> serviceLogout(@Header("Authorization") String authorizationToken);

    @FormUrlEncoded
    @POST("api/v1/login")
    Observable<RoomUser> serviceLogin(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/v1/register")
    Observable<RoomUser> serviceRegister(@Field("email") String email, @Field("password") String password, @Field("timezone") String timezone);

    @FormUrlEncoded
    @POST("api/v1/update_firebase_push_token")
    Observable<RoomUser> serviceUpdateFireBasePushToken(@Header("Authorization") String authorizationToken, @Field("push_token") String pushToken);

    @FormUrlEncoded
    @POST("api/v1/update_sorted_order")
    Observable<List<RoomContact>> serviceUpdateSortedOrder(@Header("Authorization") String authorizationToken,
                                                           @Field("id_positions") String idPositions);

    @FormUrlEncoded
    @POST("api/v1/update_time_zone")
    Observable<RoomUser> serviceUpdateTimeZone(@Header("Authorization") String authorizationToken, @Field("timezone") String timezone);

    @FormUrlEncoded
    @POST("api/v1/start_payment")
    Observable<Integer> startPayment(@Header("Authorization") String authorizationToken, @Field("identifier") String identifier,
                                     @Field("type") String type, @Field("amount") int amount);
}
