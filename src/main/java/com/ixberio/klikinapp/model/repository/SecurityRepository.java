package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.FacebookRegistrationDTO;
import com.ixberio.klikinapp.model.entities.LopdInfoDTO;
import com.ixberio.klikinapp.model.entities.SecurityDTO;

import java.util.List;

import rx.Observable;

public interface SecurityRepository {

    /**
     * Emits the session (user id and token) for the credentials; fails with HTTP 400 when the email
     * or password is wrong.
     */
    Observable<SecurityDTO> login(String email, String password);

    /**
     * Emits once when the current session is closed; fails with HTTP 401 when the session is no
     * longer valid.
     */
    Observable<Void> logout();

    /**
     * Emits the session (user id, customer id, token, newUser when the account was just created)
     * for the Facebook user; fails with HTTP 400 when the Facebook token is refused.
     */
    Observable<SecurityDTO> registerByFacebook(FacebookRegistrationDTO registration);

    /**
     * Emits the data-protection (LOPD) contracts the user has approved (empty list when none);
     * fails with HTTP 404 when the email is unknown.
     */
    Observable<List<LopdInfoDTO>> getLopdInfo(String email);
}
