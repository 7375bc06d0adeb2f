package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.ApolloToggle;

/**
 * The toggle service: init hands the namespace and the params to the toggle SDK, reload fetches
 * again with freshly built params.
 */
public final class ApolloService {

    private static final ApolloService INSTANCE = new ApolloService();

    private volatile ApolloConfigParam configParam;

    public static ApolloService getInstance() {
        return INSTANCE;
    }

    public void init(ApolloConfigParam param) {
        configParam = param;
        Apollo.fetch(param.getNamespace(), param.getParams());
    }

    /** Before init, only re-reads the toggles. */
    public void reload() {
        ApolloConfigParam param = configParam;
        if (param != null) {
            Apollo.fetch(param.getNamespace(), param.getParams());
        } else {
            Apollo.reload();
        }
    }

    /** Without an entry, the toggle is allowed as defaultAllow says. */
    public ApolloToggle getToggle(String name, boolean defaultAllow) {
        return Apollo.getToggle(name, defaultAllow);
    }
}
