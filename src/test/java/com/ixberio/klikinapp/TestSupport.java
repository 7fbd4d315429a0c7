package com.ixberio.klikinapp;

import com.ixberio.klikinapp.injector.components.AppComponent;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SecurityDTO;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

import butterknife.internal.DebouncingOnClickListener;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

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
        try {
            // ButterKnife ignores clicks until a main-looper task turns them back on; a test that
            // ends before that task runs would leave them off for the next test.
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /**
     * Builds an object the way the app's components do: through its generated {@code _Factory},
     * with repositories, credentials and the application taken from the app component.
     */
    public static <T> T create(Class<T> type) {
        return type.cast(provider(type).get());
    }

    private static Provider<?> provider(Class<?> type) {
        if (type == Context.class) {
            return RuntimeEnvironment::getApplication;
        }
        for (Method accessor : AppComponent.class.getMethods()) {
            if (accessor.getReturnType() == type) {
                return () -> invoke(accessor, component());
            }
        }
        try {
            for (Method create : Class.forName(type.getName() + "_Factory").getMethods()) {
                if (create.getName().equals("create")) {
                    Type[] parameters = create.getGenericParameterTypes();
                    Object[] arguments = new Object[parameters.length];
                    for (int i = 0; i < parameters.length; i++) {
                        ParameterizedType parameter = (ParameterizedType) parameters[i];
                        arguments[i] = parameter.getRawType() == MembersInjector.class ? MembersInjectors.noOp()
                                : provider((Class<?>) parameter.getActualTypeArguments()[0]);
                    }
                    return (Provider<?>) create.invoke(null, arguments);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no factory for " + type);
    }

    private static Object invoke(Method method, Object target, Object... arguments) {
        try {
            return method.invoke(target, arguments);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A view that records every call made on it, in order.
     */
    public static final class Recorder {
        public final List<String> names = new ArrayList<>();
        public final List<Object[]> arguments = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public <V> V as(Class<V> viewType) {
            return (V) Proxy.newProxyInstance(viewType.getClassLoader(), new Class<?>[]{viewType}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "Recorder";
                }
                names.add(method.getName());
                arguments.add(args == null ? new Object[0] : args);
                return method.getReturnType() == boolean.class ? false : null;
            });
        }

        public boolean called(String name) {
            return names.contains(name);
        }

        /** The arguments of the last call of that name, or null when it was not called. */
        public Object[] last(String name) {
            int index = names.lastIndexOf(name);
            return index < 0 ? null : arguments.get(index);
        }

        @Override
        public String toString() {
            return names.toString() + " " + Arrays.deepToString(arguments.toArray());
        }
    }
}
