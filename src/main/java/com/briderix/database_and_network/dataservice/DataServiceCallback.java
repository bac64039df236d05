package com.briderix.database_and_network.dataservice;

/** The answer of one backend call: its result, or the error and the HTTP status code (0 when none came). */
public interface DataServiceCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable error, int statusCode);
}
