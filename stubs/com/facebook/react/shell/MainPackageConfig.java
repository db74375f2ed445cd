// Stand-in for React Native's MainPackageConfig: the settings handed to the core package.
package com.facebook.react.shell;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * Carries the image pipeline config given to its builder, or null if none was set.
 */
public class MainPackageConfig {
  private final ImagePipelineConfig mFrescoConfig;

  private MainPackageConfig(ImagePipelineConfig frescoConfig) {
    mFrescoConfig = frescoConfig;
  }

  public ImagePipelineConfig getFrescoConfig() {
    return mFrescoConfig;
  }

  public static class Builder {
    private ImagePipelineConfig mFrescoConfig;

    public Builder setFrescoConfig(ImagePipelineConfig frescoConfig) {
      mFrescoConfig = frescoConfig;
      return this;
    }

    public MainPackageConfig build() {
      return new MainPackageConfig(mFrescoConfig);
    }
  }
}
