// Stand-in for the toggle SDK's toggle type (com.didichuxing.apollo.sdk, obfuscated name kept as
// the code calls it): twohundredseventeenocepspl() = allowed, twohundredseventeenkikwu() = its experiment.
package com.didichuxing.apollo.sdk;

import java.math.BigDecimal;
import java.util.Map;

public interface twohundredseventeenuzcbgvr {

    boolean twohundredseventeenocepspl();

    Experiment twohundredseventeenkikwu();

    /** A toggle's parameters; a lookup gives the value in the default's type, else the default. */
    final class Experiment {

        private final Map<String, Object> params;

        public Experiment(Map<String, Object> params) {
            this.params = params;
        }

        @SuppressWarnings("unchecked")
        public <T> T twohundredseventeenppqjqvlv(String key, T defaultValue) {
            Object value = params.get(key);
            if (value == null || defaultValue == null) {
                return value == null ? defaultValue : (T) value;
            }
            try {
                if (defaultValue instanceof String) {
                    return (T) String.valueOf(value);
                }
                if (defaultValue instanceof Boolean) {
                    String s = String.valueOf(value);
                    return "true".equals(s) || "false".equals(s) ? (T) Boolean.valueOf(s) : defaultValue;
                }
                if (defaultValue instanceof Number) {
                    Number n = value instanceof Number ? (Number) value : new BigDecimal(String.valueOf(value).trim());
                    Object typed = defaultValue instanceof Integer ? Integer.valueOf(n.intValue())
                            : defaultValue instanceof Long ? Long.valueOf(n.longValue())
                            : defaultValue instanceof Float ? Float.valueOf(n.floatValue())
                            : defaultValue instanceof Double ? Double.valueOf(n.doubleValue()) : null;
                    return typed != null ? (T) typed : defaultValue;
                }
            } catch (NumberFormatException e) {
                return defaultValue;
            }
            return defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
        }
    }
}
