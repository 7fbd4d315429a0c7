/*
 * Handles login, logout, Facebook registration and the per-email lopd lookup by forwarding each
 * call to a Retrofit interface on the security endpoints. Only login reshapes its input, packing
 * its two strings into a JSON body; the other methods pass arguments straight through. The proxy
 * is built through RestClient on first use and shared by all four methods.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.FacebookRegistrationDTO;
import com.ixberio.klikinapp.model.entities.LopdInfoDTO;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.repository.SecurityRepository;
import com.ixberio.klikinapp.model.rest.RestClient;

import java.util.List;

import javax.inject.Inject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public class SecurityRestDataSource implements SecurityRepository {

    interface Api {
        @POST("security/login")
        Observable<SecurityDTO> login(@Body JsonObject credentials);

        /**
         * No body and no parameters; with the Void type the response carries no usable value.
         */
        @POST("security/logout")
        Observable<Void> logout();

        @POST("security/facebook")
        Observable<SecurityDTO> registerByFacebook(@Body FacebookRegistrationDTO registration);

        @GET("security/lopd")
        Observable<List<LopdInfoDTO>> getLopdInfo(@Query("email") String email);
    }

    private Api mApi;

    @Inject
    public SecurityRestDataSource() {
    }

    private Api api() {
        if (mApi == null) {
            mApi = RestClient.create(Api.class);
        }
        return mApi;
    }

    @Override
    public Observable<SecurityDTO> login(String email, String password) {
        // The body holds exactly two fields, email and password; Gson stores a null argument as a
        // JSON null rather than skipping it.
        JsonObject credentials = new JsonObject();
        credentials.addProperty("email", email);
        credentials.addProperty("password", password);
        return api().login(credentials);
    }

    @Override
    public Observable<Void> logout() {
        return api().logout();
    }

    @Override
    public Observable<SecurityDTO> registerByFacebook(FacebookRegistrationDTO registration) {
        return api().registerByFacebook(registration);
    }

    @Override
    public Observable<List<LopdInfoDTO>> getLopdInfo(String email) {
        return api().getLopdInfo(email);
    }
}
