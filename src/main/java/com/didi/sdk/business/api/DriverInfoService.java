package com.didi.sdk.business.api;

import com.didi.sdk.login.DriverAccount;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The logged-in driver, read from the sign-in module; tells its listeners on login and logout.
 * Values are null while nobody is logged in.
 */
public final class DriverInfoService {

    private static final DriverInfoService INSTANCE = new DriverInfoService();

    private final CopyOnWriteArrayList<DriverInfoServiceProvider.LoginStateChangedListener> listeners =
            new CopyOnWriteArrayList<>();

    private DriverInfoService() {
        DriverAccount.addLoginListener(isLogin -> {
            for (DriverInfoServiceProvider.LoginStateChangedListener listener : listeners) {
                listener.onLoginStateChanged(isLogin);
            }
        });
    }

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    public void addLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        listeners.addIfAbsent(listener);
    }

    public String getPid() {
        return DriverAccount.getPid();
    }

    public String getCarLevel() {
        return DriverAccount.getCarLevel();
    }

    public String getRegisteredCity() {
        return DriverAccount.getRegisteredCity();
    }
}
