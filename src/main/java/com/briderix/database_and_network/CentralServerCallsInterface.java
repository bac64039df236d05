/*
 * Declares the Retrofit endpoint, which sends app_id as a query parameter and decodes the reply as
 * a server address response.
 */
package com.briderix.database_and_network;

import com.briderix.database_and_network.data.ServerAddressResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Single;

public interface CentralServerCallsInterface {
    @GET("api/v1/get_server_address")
    Single<ServerAddressResponse> getServerAddress(@Query(value = "app_id") String appId);
}
