// Stands in for React Native's com.facebook.react.ReactHost (React Native is not served here).
package com.facebook.react;

public interface ReactHost {
}
