/*
 * Starts MainActivity under Robolectric and checks what startup yields: the boot theme's window
 * background, no action bar, the delegate's component name and Fabric flag, the host's modules and
 * view managers in order, and the current activity. A second test checks that a configuration
 * change is broadcast again, carrying the new configuration.
 */
package com.zenrilin.homebyme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void appStartsWithBootThemeAndTheHostHoldsTheAppsPackages() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    ColorDrawable background = (ColorDrawable) activity.getWindow().getDecorView().getBackground();
    // The decor background must be the bootsplash color from the app's resources.
    assertEquals(activity.getColor(R.color.bootsplash_background), background.getColor());
    assertNull(activity.getActionBar());

    ReactActivityDelegate delegate = activity.getReactActivityDelegate();
    assertEquals("homebyme", delegate.getMainComponentName());
    assertTrue(delegate.isFabricEnabled());
    ReactHost host = delegate.getReactHost();
    // Key order follows the package order in PackageList: GardaLor, keep-awake, then the image
    // editor.
    assertEquals(List.of("GardaLorModule", "ReactNativeKCKeepAwake", "RNCImageEditor"),
        new ArrayList<>(host.getNativeModules().keySet()));
    // MagnifyingGlassPackage comes first in the list, so its view manager leads.
    assertEquals(List.of("MagnifyingGlassView", "GardaLorView"),
        new ArrayList<>(host.getViewManagers().keySet()));
    // The React context must already point at this activity.
    assertEquals(activity, host.getCurrentReactContext().getCurrentActivity());
  }

  @Test
  public void configurationChangeIsBroadcastWithTheNewConfiguration() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    List<Configuration> received = new ArrayList<>();
    // Registered on the activity, not exported, for the action the activity is expected to
    // broadcast.
    controller.get().registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // Null if the broadcast lacks a newConfig extra, which the assertNotNull below catches.
        received.add(intent.getParcelableExtra("newConfig", Configuration.class));
      }
    }, new IntentFilter("onConfigurationChanged"), Context.RECEIVER_NOT_EXPORTED);

    // A copy of the current configuration with only the orientation changed.
    Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
    landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
    controller.configurationChange(landscape);
    // Idling the main looper delivers the broadcast to the receiver.
    shadowOf(Looper.getMainLooper()).idle();

    // Exactly one broadcast per change.
    assertEquals(1, received.size());
    assertNotNull(received.get(0));
    assertEquals(Configuration.ORIENTATION_LANDSCAPE, received.get(0).orientation);
  }
}
