package de.cydenor.flurry;

import org.appcelerator.kroll.KrollExternalModule;

public class IncloudFlurryAndroidBootstrap implements KrollExternalModule {

  @Override
  public void bootstrap() {
    // All bootstrap work happens in native code, and the Java side only delegates.
    nativeBootstrap();
  }

  /**
   * Initialize the native source code required by this bootstrap module.
   */
  private native void nativeBootstrap();
}
