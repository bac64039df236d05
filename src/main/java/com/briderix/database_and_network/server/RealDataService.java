package com.briderix.database_and_network.server;

import android.os.Handler;
import android.os.Looper;

import com.briderix.database_and_network.ServerAddressProvider;
import com.briderix.database_and_network.data.RatingPopupResponse;
import com.briderix.database_and_network.data.RoomContact;
import com.briderix.database_and_network.dataservice.DataServiceCallback;
import com.briderix.database_and_network.dataservice.DataServiceInterface;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The backend client whose answers reach a {@link DataServiceCallback} on the main thread. Each
 * call goes to the server address current at the time of the call.
 */
public final class RealDataService implements DataServiceInterface {

    interface Api {
        @FormUrlEncoded
        @POST("api/v1/change_password")
        Call<Void> changePassword(@Field("password") String password, @Field("hash") String hash);

        @GET("api/v1/get_popup_configuration")
        Call<RatingPopupResponse> getPopupConfiguration(@Header("Authorization") String authorizationToken);

        @GET("api/v1/get_user_numbers")
        Call<List<RoomContact>> getUserNumbers(@Header("Authorization") String authorizationToken);

        @FormUrlEncoded
        @POST("api/v1/reset_password")
        Call<Void> resetPassword(@Field("email") String email, @Field("app_id") String appId);
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final OkHttpClient client = new OkHttpClient();

    private static Api api() {
        return new Retrofit.Builder()
                .baseUrl(ServerAddressProvider.getServerAddress())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .callbackExecutor(mainHandler::post)
                .build()
                .create(Api.class);
    }

    private static <T> void enqueue(Call<T> call, DataServiceCallback<? super T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(new HttpException(response), response.code());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onFailure(t, 0);
            }
        });
    }

    @Override
    public void changePassword(String password, String hash, DataServiceCallback<Void> callback) {
        enqueue(api().changePassword(password, hash), callback);
    }

    @Override
    public void getPopupConfiguration(String authorizationToken, DataServiceCallback<? super RatingPopupResponse> callback) {
        enqueue(api().getPopupConfiguration(authorizationToken), callback);
    }

    @Override
    public void getUserNumbers(String authorizationToken, DataServiceCallback<? super List<RoomContact>> callback) {
        enqueue(api().getUserNumbers(authorizationToken), callback);
    }

    @Override
    public void resetPassword(String email, String appId, DataServiceCallback<Void> callback) {
        enqueue(api().resetPassword(email, appId), callback);
    }
}
