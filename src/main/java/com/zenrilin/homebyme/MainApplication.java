/*
 * Application entry point that configures React Native: the anonymous host supplies the packages
 * listed by PackageList, the JavaScript entry module "index", developer support turned off and the
 * new architecture turned on. getReactHost builds the ReactHost from that same host object, and
 * onCreate loads React Native and then registers the orientation lifecycle callbacks.
 */
package com.zenrilin.homebyme;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeApplicationEntryPoint;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.defaults.DefaultReactHost;
import com.facebook.react.defaults.DefaultReactNativeHost;

import java.util.List;

import org.wonday.orientation.OrientationActivityLifecycle;

import androidx.multidex.MultiDexApplication;

public final class MainApplication extends MultiDexApplication implements ReactApplication {

  private final ReactNativeHost reactNativeHost =
      new DefaultReactNativeHost(this) {
        // Both flags are fixed at construction; isNewArchEnabled() reports newArchitectureEnabled.
        private final boolean newArchitectureEnabled = true;
        private final boolean bridgelessEnabled = true;

        @Override
        protected List getPackages() {
          return new PackageList(this).getPackages();
        }

        @Override
        protected String getJSMainModuleName() {
          return "index";
        }

        @Override
        public boolean getUseDeveloperSupport() {
          // Returning false disables the developer menu and dev-server loading, so the JavaScript
          // bundled with the app is used.
          return false;
        }

        @Override
        protected boolean isNewArchEnabled() {
          return newArchitectureEnabled;
        }
      };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return reactNativeHost;
  }

  @Override
  public ReactHost getReactHost() {
    // Builds the host from the same reactNativeHost instance returned by getReactNativeHost().
    return DefaultReactHost.getDefaultReactHost(getApplicationContext(), getReactNativeHost());
  }

  @Override
  public void onCreate() {
    // loadReactNative runs after super.onCreate.
    super.onCreate();
    ReactNativeApplicationEntryPoint.loadReactNative(this);
    // Registered in Application.onCreate, which runs before any activity starts, so every
    // activity's lifecycle events reach the orientation callbacks.
    registerActivityLifecycleCallbacks(OrientationActivityLifecycle.getInstance());
  }
}
