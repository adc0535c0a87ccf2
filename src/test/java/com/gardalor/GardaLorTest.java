/*
 * Starts MainActivity and reaches the GardaLor module and view manager through the React host by
 * name, checking that object capture reports unavailable and that the view accepts its prop.
 */
package com.gardalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.facebook.react.ReactHost;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.zenrilin.homebyme.MainActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GardaLorTest {

    @Test
    public void objectCaptureIsUnavailableOnAndroid() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReactHost host = activity.getReactActivityDelegate().getReactHost();
        GardaLorModule module = (GardaLorModule) host.getNativeModules().get("GardaLorModule");

        assertFalse(module.isAvailable());
        assertFalse(module.isCaptureAuthorized());
        PromiseImpl promise = new PromiseImpl();
        module.requestCaptureAuthorization(promise);
        // The promise was already resolved inside requestCaptureAuthorization, so it is awaited
        // with a zero timeout and yields false.
        assertEquals(false, promise.await(0));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void viewManagerMakesAGardaLorViewThatTakesHideObjectReticle() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReactHost host = activity.getReactActivityDelegate().getReactHost();
        ViewManager<GardaLorView> manager = host.getViewManagers().get("GardaLorView");

        // The view gets a themed context that wraps the host's current React context and the
        // activity.
        GardaLorView view = manager.createView(new ThemedReactContext(host.getCurrentReactContext(), activity));
        // Passes if applying hideObjectReticle throws nothing; no view state is checked.
        manager.updateProperties(view, Map.of("hideObjectReticle", true));
    }
}
