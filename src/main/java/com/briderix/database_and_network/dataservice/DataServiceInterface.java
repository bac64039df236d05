package com.briderix.database_and_network.dataservice;

import com.briderix.database_and_network.data.RatingPopupResponse;
import com.briderix.database_and_network.data.RoomContact;

import java.util.List;

/** The backend calls that answer through a callback. */
public interface DataServiceInterface {
    void changePassword(String password, String hash, DataServiceCallback<Void> callback);

    void getPopupConfiguration(String authorizationToken, DataServiceCallback<? super RatingPopupResponse> callback);

    void getUserNumbers(String authorizationToken, DataServiceCallback<? super List<RoomContact>> callback);

    void resetPassword(String email, String appId, DataServiceCallback<Void> callback);
}
