// Stand-in for the toggle SDK's toggle object (com.didichuxing.apollo.sdk.ApolloToggle): a name,
// whether it is allowed, and its parameters as read from the toggle file.
package com.didichuxing.apollo.sdk;

import java.util.Map;

public class ApolloToggle implements IToggle {

    private final String name;
    private final boolean allow;
    private final Map<String, Object> params;

    public ApolloToggle(String name, boolean allow, Map<String, Object> params) {
        this.name = name;
        this.allow = allow;
        this.params = params;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return allow;
    }

    public boolean isAllow() {
        return allow;
    }

    @Override
    public boolean allow() {
        return allow;
    }

    @Override
    public Experiment getExperiment() {
        return new Experiment(params);
    }

    boolean sameState(ApolloToggle other) {
        return other != null && allow == other.allow && params.equals(other.params);
    }
}
