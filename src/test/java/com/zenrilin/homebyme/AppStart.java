/*
 * Runs the app under Robolectric and reports rather than asserts. It prints the main component
 * name, whether Fabric is on, and the keys of the host's native modules and view managers, then
 * renders the decor view into a bitmap and saves it as a PNG. It fails only if startup or the file
 * write throws.
 */
package com.zenrilin.homebyme;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactHost;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a phone would, with Robolectric as Android: MainApplication, then MainActivity
 * through its lifecycle. It prints what the host made and writes a screenshot of the window to
 * target/start-screenshot.png. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

  @Test
  public void start() throws Exception {
    // setup takes the activity through create, start and resume, so the window is laid out before
    // the draw below.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ReactActivityDelegate delegate = activity.getReactActivityDelegate();
    ReactHost host = delegate.getReactHost();
    System.out.println("main component: " + delegate.getMainComponentName());
    System.out.println("fabric enabled: " + delegate.isFabricEnabled());
    System.out.println("native modules: " + host.getNativeModules().keySet());
    System.out.println("view managers: " + host.getViewManagers().keySet());

    View window = activity.getWindow().getDecorView();
    Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(screenshot));
    // The path is relative to the working directory, so a target folder must exist there.
    try (FileOutputStream out = new FileOutputStream("target/start-screenshot.png")) {
      screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot: target/start-screenshot.png");
  }
}
