/*
 * Built once through its Builder: each setter stores one value and returns the same builder, and
 * build copies the four values into final fields. Values never set stay null. The params are kept
 * as a function, not as a map, so each getParams call runs it again and can see newer values.
 */
package com.didi.sdk.business.api;

import android.app.Application;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * What the toggle service starts with: the app, the config server, the namespace and the request
 * params, which are built anew for every fetch.
 */
public final class ApolloConfigParam {

    private final Application application;
    private final String baseUrl;
    private final String namespace;
    private final Function0<? extends Map<String, ?>> params;

    private ApolloConfigParam(Builder builder) {
        application = builder.application;
        baseUrl = builder.baseUrl;
        namespace = builder.namespace;
        params = builder.params;
    }

    public Application getApplication() {
        return application;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getNamespace() {
        return namespace;
    }

    /** Builds the params now; null when none were given. */
    public Map<String, ?> getParams() {
        // Runs the stored function on every call, so two calls may give different maps; no result
        // is cached.
        return params == null ? null : params.invoke();
    }

    public static final class Builder {
        private Application application;
        private String baseUrl;
        private String namespace;
        private Function0<? extends Map<String, ?>> params;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder namespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder params(Function0<? extends Map<String, ?>> params) {
            this.params = params;
            return this;
        }

        /**
         * Nothing is checked here, so a value that was never set is null in the built object.
         */
        public ApolloConfigParam build() {
            return new ApolloConfigParam(this);
        }
    }
}
