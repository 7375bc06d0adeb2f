// Stand-in for the toggle SDK's toggle type (com.didichuxing.apollo.sdk): whether it is allowed, and
// its experiment.
package com.didichuxing.apollo.sdk;

import java.math.BigDecimal;
import java.util.Map;

public interface IToggle {

    boolean allow();

    Experiment getExperiment();

    /** A toggle's parameters; a lookup gives the value in the default's type, else the default. */
    final class Experiment {

        private final Map<String, Object> params;

        public Experiment(Map<String, Object> params) {
            this.params = params;
        }

        @SuppressWarnings("unchecked")
        public <T> T getParam(String key, T defaultValue) {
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
                    if (defaultValue instanceof Integer) {
                        return (T) Integer.valueOf(n.intValue());
                    } else if (defaultValue instanceof Long) {
                        return (T) Long.valueOf(n.longValue());
                    } else if (defaultValue instanceof Float) {
                        return (T) Float.valueOf(n.floatValue());
                    } else if (defaultValue instanceof Double) {
                        return (T) Double.valueOf(n.doubleValue());
                    }
                }
            } catch (NumberFormatException e) {
                return defaultValue;
            }
            return defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
        }
    }
}
