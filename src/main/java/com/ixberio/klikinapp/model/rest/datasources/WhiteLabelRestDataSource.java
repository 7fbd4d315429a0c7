/*
 * Fetches the white-label configuration for a group by placing the group id into the request path
 * and returning the response as an Observable. The Retrofit proxy comes from RestClient on the
 * first call and is reused afterwards.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.ixberio.klikinapp.model.entities.WhiteLabelGroupConfigDTO;
import com.ixberio.klikinapp.model.repository.WhiteLabelRepository;
import com.ixberio.klikinapp.model.rest.RestClient;

import javax.inject.Inject;

import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

public class WhiteLabelRestDataSource implements WhiteLabelRepository {

    interface Api {
        @GET("whitelabel/groups/{groupId}/config")
        Observable<WhiteLabelGroupConfigDTO> getWhiteLabelGroupConfig(@Path("groupId") String groupId);
    }

    private Api mApi;

    @Inject
    public WhiteLabelRestDataSource() {
    }

    private Api api() {
        if (mApi == null) {
            mApi = RestClient.create(Api.class);
        }
        return mApi;
    }

    @Override
    public Observable<WhiteLabelGroupConfigDTO> getWhiteLabelGroupConfig(String groupId) {
        // The request is issued only when the returned Observable is subscribed.
        return api().getWhiteLabelGroupConfig(groupId);
    }
}
