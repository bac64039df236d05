/*
 * Keeps the current server address in a volatile static field, starting from the build default,
 * and refreshes it from the central server in the background. updateServerAddress allows at most
 * one refresh per minute, while updateWithoutTimeCheck always sends a request. A non-empty reply
 * replaces the address; an empty reply or an error restores the build default.
 */
package com.briderix.database_and_network;

import com.briderix.database_and_network.data.ServerAddressResponse;

import rx.schedulers.Schedulers;
import rx.Observer;

public final class ServerAddressProvider {
    public static final ServerAddressProvider INSTANCE = new ServerAddressProvider();
    private static final CentralServerCalls centralServerCalls = new CentralServerCalls();
    private static volatile long lastCheck = 0;
    static volatile String serverAddress = BuildConfig.SERVER_ADDRESS;

    private ServerAddressProvider() {
    }

    public static String getServerAddress() {
        return serverAddress;
    }

    /** Updates the server address if more than a minute has passed since the last check. */
    public static void updateServerAddress() {
        // Example: with lastCheck at 1,000,000 ms and now at 1,050,000 ms, the bound is 990,000,
        // so no request is made. lastCheck starts at 0, so the first call always fetches.
        if(lastCheck < System.currentTimeMillis() - 1000 * 60) {
            updateWithoutTimeCheck();
        }
    }

    public static void updateWithoutTimeCheck() {
        // The time is set before the request, so a request that fails or is slow also counts
        // toward the one-minute limit.
        lastCheck = System.currentTimeMillis();
        centralServerCalls.getServerAddress(BuildConfig.APP_ID)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe(new Observer<ServerAddressResponse>() {
                    @Override
                    public void onCompleted() {
                        //  No action needed
                    }

                    @Override
                    public void onError(Throwable e) {
                        serverAddress = BuildConfig.SERVER_ADDRESS;
                    }

                    @Override
                    public void onNext(ServerAddressResponse serverAddressResponse) {
                        String address = serverAddressResponse != null ? serverAddressResponse.getAddress() : null;
                        String newAddress;
                        if (address != null && address.length() > 0) {
                            newAddress = serverAddressResponse.getAddress();
                        } else {
                            newAddress = BuildConfig.SERVER_ADDRESS;
                        }
                        serverAddress = newAddress;
                    }
                });
    }
}
