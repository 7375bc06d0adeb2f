package com.didi.sdk.business.api;

/**
 * Where requests go: the driver API's base URL is the system property "driver.api.url"; the
 * default is a placeholder host. Runs and tests point it at this machine.
 */
public final class RequestEnvService {

    public static final String DRIVER_API_URL_PROPERTY = "driver.api.url";

    private static final String DEFAULT_API_V1_DRIVER_URL = "https://driver-api.example/api/v1/driver/";

    private static final RequestEnvService INSTANCE = new RequestEnvService();

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }

    public String getApiV1DriverUrl() {
        return System.getProperty(DRIVER_API_URL_PROPERTY, DEFAULT_API_V1_DRIVER_URL);
    }
}
