/*
 * Builds the Retrofit client that the app's calls use: the base url from DAPIs.BASE_URL with a
 * trailing slash made sure of, Gson to turn JSON replies into models, and replies handed to the
 * main thread.
 */
package com.alberio.punjabisongs.Dclasses;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Made anew on each call from DAPIs.BASE_URL, so that a changed setting is used. Callbacks run
     * on the main thread.
     */
    public static Retrofit getClient() {
        String baseUrl = DAPIs.BASE_URL.endsWith("/") ? DAPIs.BASE_URL : DAPIs.BASE_URL + "/";
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Posting to the main looper lets reply callbacks touch views directly.
                        mainHandler.post(command);
                    }
                })
                .build();
    }
}
