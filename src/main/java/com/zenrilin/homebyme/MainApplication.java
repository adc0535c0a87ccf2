package com.zenrilin.homebyme;

import android.content.Context;

import com.facebook.react.A_2;
import com.facebook.react.N_2;
import com.facebook.react.O_2;
import com.facebook.react.defaults.d_2;
import com.facebook.react.defaults.f_2;
import com.facebook.react.l_2;
import com.facebook.react.y_2;

import java.util.ArrayList;
import java.util.List;

import org.wonday.orientation.a_2;

import x1.b_2;

public final class MainApplication extends b_2 implements y_2 {

  private final O_2 reactNativeHost =
      new f_2(this) {
        private final boolean newArchitectureEnabled;
        private final boolean bridgelessEnabled;

        {
          // Both flags are fixed at construction; x() reports newArchitectureEnabled.
          newArchitectureEnabled = true;
          bridgelessEnabled = true;
        }

        @Override
        protected List l() {
          ArrayList packages = new l_2(this).a();
          return packages;
        }

        @Override
        protected String i() {
          // Entry module name of the JavaScript bundle.
          return "index";
        }

        @Override
        public boolean t() {
          return false;
        }

        @Override
        protected boolean x() {
          return newArchitectureEnabled;
        }
      };

  @Override
  public O_2 a() {
    return reactNativeHost;
  }

  @Override
  public A_2 b() {
    Context applicationContext = getApplicationContext();
    // Builds the host from the same reactNativeHost instance returned by a().
    return d_2.e(applicationContext, a(), null, 4, null);
  }

  @Override
  public void onCreate() {
    // N_2.a runs after super.onCreate.
    super.onCreate();
    N_2.a(this);
    // Registered in Application.onCreate, so the callbacks see every activity, including the
    // first.
    registerActivityLifecycleCallbacks(a_2.a());
  }
}
