/*
 * Builds a Retrofit client for the central server and exposes its single call, which fetches the
 * server address for an app id as an RxJava Single. The constructor sets up the OkHttp timeouts,
 * the RxJava call adapter and the Gson converter once. getServerAddress only logs and delegates to
 * the service that Retrofit creates.
 */
package com.briderix.database_and_network;

import android.util.Log;

import com.briderix.database_and_network.data.ServerAddressResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Single;
import unnamed.TimeoutInterceptor;

public final class CentralServerCalls implements CentralServerCallsInterface {
    private final OkHttpClient okHttpClient;
    private final CentralServerCallsInterface service;
    private final Retrofit retrofit;

    public CentralServerCalls() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .readTimeout(5L, TimeUnit.SECONDS)
                .addInterceptor(new TimeoutInterceptor(0, 5L, TimeUnit.SECONDS))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("zenredex.server", "http://203.0.113.10/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

         service = retrofit.create(CentralServerCallsInterface.class);
    }

    @Override
    public Single<ServerAddressResponse> getServerAddress(String appId) {
        Log.d("SERVER_CALL", "getServerAddress");
        return service.getServerAddress(appId);
    }
}
