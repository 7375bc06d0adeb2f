// Stands in for React Native's com.facebook.react.bridge.WritableNativeMap (React Native is not served here).
package com.facebook.react.bridge;

public class WritableNativeMap {
}
