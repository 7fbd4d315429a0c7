/*
 * Builds one shared Retrofit instance on the first call to create and hands out service proxies
 * from it, so all data sources share one OkHttp client and its session-token interceptor. The base
 * URL is read from app resources only at that first call.
 */
package com.ixberio.klikinapp.model.rest;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.IxberioSession;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RestClient {

    /**
     * Null until the first create call; every read and write happens inside the synchronized
     * create.
     */
    private static Retrofit sRetrofit;

    private RestClient() {
    }

    /**
     * Synchronized so two first calls cannot build two clients. Each call returns a new proxy; its
     * Observables do nothing until subscribed and run on the subscribing thread, since the adapter
     * factory is given no scheduler.
     */
    public static synchronized <T> T create(Class<T> service) {
        if (sRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // Read on every request rather than once at build time, so logging in or
                        // out changes the header without rebuilding the client.
                        String token = IxberioSession.getInstance().getToken();
                        Request request = chain.request();
                        // A null or empty token sends the request unchanged, with no Authorization
                        // header.
                        if (token != null && !token.isEmpty()) {
                            request = request.newBuilder().header("Authorization", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(IxberioApplication.getContext().getString(R.string.rest_base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return sRetrofit.create(service);
    }
}
