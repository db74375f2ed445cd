// Stand-in for React Native's WritableMap: a map that native code sends to JS.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
}
