/*
 * Serves SecurityRepository from the in-memory MockDatabase. login and registerByFacebook set the
 * logged-in user through db.setLoggedUserId, and logout clears it. Facebook registration creates a
 * user and a matching customer the first time an email is seen. session builds the SecurityDTO
 * both sign-in paths return.
 */
package com.ixberio.klikinapp.model.mock;

import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.FacebookRegistrationDTO;
import com.ixberio.klikinapp.model.entities.LopdInfoDTO;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SecurityMockDataSource implements SecurityRepository {

    @Inject
    public SecurityMockDataSource() {
    }

    @Override
    public Observable<SecurityDTO> login(String email, String password) {
        return MockDatabase.run(db -> {
            MockDatabase.User user = email != null ? db.userByEmail(email) : null;
            // An unknown email and a wrong password give the same 400 code.
            if (user == null || !user.password.equals(password)) {
                throw MockDatabase.error(400, "WRONG_CREDENTIALS");
            }
            db.setLoggedUserId(user.id);
            return session(user, false);
        });
    }

    @Override
    public Observable<Void> logout() {
        return MockDatabase.run(db -> {
            // Logging out with no session fails with 401 instead of doing nothing.
            if (db.sessionUser() == null) {
                throw MockDatabase.error(401, "SESSION_NOT_VALID");
            }
            db.setLoggedUserId(null);
            return null;
        });
    }

    @Override
    public Observable<SecurityDTO> registerByFacebook(FacebookRegistrationDTO registration) {
        return MockDatabase.run(db -> {
            String email = MockDatabase.string(registration, "email");
            String token = MockDatabase.string(registration, "token");
            // The token is only checked for being present and non-empty.
            if (email == null || token == null || token.isEmpty()) {
                throw MockDatabase.error(400, "FACEBOOK_TOKEN_REFUSED");
            }
            MockDatabase.User user = db.userByEmail(email);
            boolean newUser = user == null;
            // A new email gets a user and a matching customer that point at each other. Their ids
            // come from two separate nextSequence calls.
            if (newUser) {
                user = new MockDatabase.User();
                user.id = "u-" + db.nextSequence();
                user.email = email;
                user.customerId = "cu-" + db.nextSequence();
                db.users.add(user);
                CustomerDTO customer = new CustomerDTO();
                customer.setId(user.customerId);
                customer.setUserId(user.id);
                customer.setEmail(email);
                db.customers.add(customer);
            }
            db.setLoggedUserId(user.id);
            return session(user, newUser);
        });
    }

    @Override
    public Observable<List<LopdInfoDTO>> getLopdInfo(String email) {
        return MockDatabase.run(db -> {
            MockDatabase.User user = email != null ? db.userByEmail(email) : null;
            if (user == null) {
                throw MockDatabase.error(404, "USER_NOT_FOUND");
            }
            return MockDatabase.copies(user.lopd, LopdInfoDTO.class);
        });
    }

    /**
     * newUser is true only when registerByFacebook has just created the account; login always
     * passes false.
     */
    private static SecurityDTO session(MockDatabase.User user, boolean newUser) {
        return MockDatabase.with(null, SecurityDTO.class,
                "id", user.id, "token", user.token(), "customerId", user.customerId, "newUser", newUser);
    }
}
