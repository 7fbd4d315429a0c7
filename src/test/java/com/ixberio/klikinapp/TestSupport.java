package com.ixberio.klikinapp;

import com.ixberio.klikinapp.injector.components.AppComponent;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SecurityDTO;

import org.robolectric.RuntimeEnvironment;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Shared test set-up: immediate schedulers for the use cases and a logged-in session.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Runs the use cases' I/O and main-thread work at once on the calling thread, and starts from
     * an empty session.
     */
    public static void setUp() {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public rx.Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        IxberioSession session = IxberioSession.getInstance();
        session.setId(null);
        session.setToken(null);
        session.setEmail(null);
        session.setCustomer(null);
        session.setCommerce(null);
    }

    public static AppComponent component() {
        return ((IxberioApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    /**
     * Logs in through the security repository and fills the session and the stored credentials
     * as the login screen does.
     */
    public static CustomerDTO login(String email, String password) {
        SecurityDTO security = component().securityRepository().login(email, password).toBlocking().first();
        CustomerDTO customer = component().customersRepository().getCustomerByUserId(security.getId()).toBlocking().first();
        IxberioSession session = IxberioSession.getInstance();
        session.setId(security.getId());
        session.setToken(security.getToken());
        session.setEmail(email);
        session.setCustomer(customer);
        component().tokenPreference().setId(security.getId());
        component().tokenPreference().setToken(security.getToken());
        component().tokenPreference().setEmail(email);
        component().tokenPreference().setCustomer(customer);
        return customer;
    }
}
