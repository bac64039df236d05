package com.briderix.database_and_network;

import com.briderix.database_and_network.data.ServerAddressResponse;

import unnamed.GET;
import unnamed.Query;
import unnamed.Single;

public interface CentralServerCallsInterface {
    @GET("api/v1/get_server_address")
    Single<ServerAddressResponse> getServerAddress(@Query(value = "app_id") String appId);
}
