// Stands in for React Native's container type com.facebook.drn.api.RNContainer (React Native is not served here).
package com.facebook.drn.api;

public interface RNContainer {
}
