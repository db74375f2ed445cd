// Stand-in for React Native's core package. Of its modules only the image pipeline's start is kept:
// when the runtime makes the modules, Fresco is initialised with the config's pipeline settings.
package com.facebook.react.shell;

import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public class MainReactPackage implements ReactPackage {
  private final MainPackageConfig mConfig;

  public MainReactPackage(MainPackageConfig config) {
    mConfig = config;
  }

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    ImagePipelineFactory.initialize(mConfig.getFrescoConfig());
    return Collections.emptyList();
  }
}
