package com.zenrilin.homebyme;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.facebook.react.defaults.a_2;
import com.facebook.react.defaults.b_2;
import com.facebook.react.s_2;
import com.facebook.react.w_2;
import com.zoontek.rnbootsplash.d_2;

public final class MainActivity extends s_2 {

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  protected String D0() {
    return "homebyme";
  }

  /**
   * Returns the instance of the [w_2] for this activity.
   */
  @Override
  protected w_2 C0() {
    return new b_2(this, D0(), a_2.a());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The boot splash is set up before super.onCreate, so it appears before React content.
    d_2.a(this, F7.a_2.a);
    // Passing null drops saved state, so after process recreation the activity starts fresh
    // instead of restoring old views.
    super.onCreate(null);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Receivers must register for this exact action string; newConfig travels as a Parcelable
    // extra.
    Intent intent = new Intent("onConfigurationChanged");
    intent.putExtra("newConfig", newConfig);
    this.sendBroadcast(intent);
  }
}
