// Stand-in for the toggle SDK's toggle store and lookup (com.didichuxing.apollo.sdk).
// Toggles come from the JSON file named by the system property "apollo.toggle.file":
// {"<name>": {"allow": true, "params": {"<key>": "<value or number>"}}}.
// No file or no entry means off (or the given default) and default parameters. Reloading re-reads
// the file and tells the listeners of each toggle whose state changed.
package com.didichuxing.apollo.sdk;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Apollo {

    public static final String FILE_PROPERTY = "apollo.toggle.file";

    private static final String TAG = "ApolloStub";

    public interface ToggleChangeListener {
        void onToggleChanged(ApolloToggle toggle);
    }

    private static Map<String, ApolloToggle> toggles;
    private static final Map<String, List<ToggleChangeListener>> listeners = new HashMap<>();
    private static String namespace;
    private static Map<String, Object> params = Collections.emptyMap();

    public static IToggle getToggle(String name) {
        return getToggle(name, false);
    }

    public static synchronized ApolloToggle getToggle(String name, boolean defaultAllow) {
        if (toggles == null) {
            toggles = read();
        }
        ApolloToggle toggle = toggles.get(name);
        return toggle != null ? toggle : new ApolloToggle(name, defaultAllow, Collections.<String, Object>emptyMap());
    }

    /** Fetches the toggles for a namespace and request params (here: reads the toggle file). */
    public static void fetch(String namespace, Map<String, ?> params) {
        synchronized (Apollo.class) {
            Apollo.namespace = namespace;
            Apollo.params = params == null
                    ? Collections.<String, Object>emptyMap() : Collections.unmodifiableMap(new HashMap<String, Object>(params));
        }
        reload();
    }

    public static void reload() {
        List<ApolloToggle> changed = new ArrayList<>();
        List<List<ToggleChangeListener>> told = new ArrayList<>();
        synchronized (Apollo.class) {
            Map<String, ApolloToggle> old = toggles == null ? Collections.<String, ApolloToggle>emptyMap() : toggles;
            toggles = read();
            Set<String> names = new HashSet<>(old.keySet());
            names.addAll(toggles.keySet());
            for (String name : names) {
                ApolloToggle now = getToggle(name, false);
                ApolloToggle before = old.containsKey(name) ? old.get(name)
                        : new ApolloToggle(name, false, Collections.<String, Object>emptyMap());
                List<ToggleChangeListener> list = listeners.get(name);
                if (!now.sameState(before) && list != null) {
                    changed.add(now);
                    told.add(new ArrayList<>(list));
                }
            }
        }
        for (int i = 0; i < changed.size(); i++) {
            for (ToggleChangeListener listener : told.get(i)) {
                listener.onToggleChanged(changed.get(i));
            }
        }
    }

    public static synchronized void addToggleListener(String name, ToggleChangeListener listener) {
        List<ToggleChangeListener> list = listeners.get(name);
        if (list == null) {
            listeners.put(name, list = new ArrayList<>());
        }
        list.add(listener);
    }

    public static synchronized String getNamespace() {
        return namespace;
    }

    public static synchronized Map<String, Object> getParams() {
        return params;
    }

    private static Map<String, ApolloToggle> read() {
        Map<String, ApolloToggle> result = new HashMap<>();
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || !new File(path).isFile()) {
            return result;
        }
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> it = root.keys(); it.hasNext(); ) {
                String name = it.next();
                JSONObject entry = root.optJSONObject(name);
                if (entry == null) {
                    continue;
                }
                Map<String, Object> values = new HashMap<>();
                JSONObject p = entry.optJSONObject("params");
                if (p != null) {
                    for (Iterator<String> keys = p.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        values.put(key, p.get(key));
                    }
                }
                result.put(name, new ApolloToggle(name, entry.optBoolean("allow", false), values));
            }
        } catch (IOException | JSONException e) {
            Log.w(TAG, "toggle file not read: " + path, e);
        }
        return result;
    }
}
