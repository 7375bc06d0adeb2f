// Stand-in for the driver sign-in module (com.didi.sdk.login): holds the logged-in driver and
// tells its listeners when a driver logs in or out. No real sign-in takes place.
package com.didi.sdk.login;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DriverAccount {

    public interface LoginListener {
        void onLoginChanged(boolean isLogin);
    }

    private static final CopyOnWriteArrayList<LoginListener> listeners = new CopyOnWriteArrayList<>();
    private static volatile String pid;
    private static volatile String token;
    private static volatile String phone;
    private static volatile String carLevel;
    private static volatile String registeredCity;

    public static void login(String pid, String token, String phone, String carLevel, String registeredCity) {
        DriverAccount.pid = pid;
        DriverAccount.token = token;
        DriverAccount.phone = phone;
        DriverAccount.carLevel = carLevel;
        DriverAccount.registeredCity = registeredCity;
        tell(true);
    }

    public static void logout() {
        pid = token = phone = carLevel = registeredCity = null;
        tell(false);
    }

    public static boolean isLogin() {
        return pid != null;
    }

    public static String getPid() {
        return pid;
    }

    public static String getToken() {
        return token;
    }

    public static String getPhone() {
        return phone;
    }

    public static String getCarLevel() {
        return carLevel;
    }

    public static String getRegisteredCity() {
        return registeredCity;
    }

    public static void addLoginListener(LoginListener listener) {
        listeners.addIfAbsent(listener);
    }

    private static void tell(boolean isLogin) {
        for (LoginListener listener : listeners) {
            listener.onLoginChanged(isLogin);
        }
    }
}
