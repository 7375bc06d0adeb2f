// Stands in for React Native's com.facebook.react.interfaces.fabric.ReactSurface (React Native is not served here).
package com.facebook.react.interfaces.fabric;

public interface ReactSurface {
}
