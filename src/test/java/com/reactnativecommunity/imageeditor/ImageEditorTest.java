/*
 * Tests cropImage from the RNCImageEditor module on a real PNG written before each test. A crop
 * must keep the region at the offset, scale to displaySize when one is given, and refuse options
 * that lack offset or size. Results come back through a promise whose map gives a PNG path, which
 * the crop helper decodes for pixel checks.
 */
package com.reactnativecommunity.imageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.zenrilin.homebyme.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageEditorTest {
  private NativeRNCImageEditorSpec editor;
  private String imageUri;

  /** A 100 x 80 PNG: red left half, blue right half. */
  @Before
  public void startAppAndWriteImage() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Looked up by its registered name through the host of a freshly started MainActivity.
    editor = (NativeRNCImageEditorSpec) activity.getReactActivityDelegate().getReactHost()
        .getNativeModules().get("RNCImageEditor");
    Bitmap image = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
    for (int x = 0; x < 100; x++) {
      for (int y = 0; y < 80; y++) {
        // Columns 0 to 49 are red and 50 to 99 blue, so the color switch shows where a crop came
        // from.
        image.setPixel(x, y, x < 50 ? Color.RED : Color.BLUE);
      }
    }
    File file = new File(activity.getFilesDir(), "source.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG keeps pixel colors exact, so red and blue still compare equal when read back.
      image.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // A file URI string, the form cropImage takes.
    imageUri = Uri.fromFile(file).toString();
  }

  @Test
  public void cropKeepsTheRegionAtTheOffset() throws Exception {
    // The crop covers source columns 40 to 69 and rows 10 to 29.
    Bitmap cropped = crop(JavaOnlyMap.of(
        "offset", JavaOnlyMap.of("x", 40, "y", 10), "size", JavaOnlyMap.of("width", 30, "height", 20)));
    assertEquals(30, cropped.getWidth());
    assertEquals(20, cropped.getHeight());
    // Column 5 is source column 45, left of 50, so red.
    assertEquals(Color.RED, cropped.getPixel(5, 10));
    // Column 25 is source column 65, so blue.
    assertEquals(Color.BLUE, cropped.getPixel(25, 10));
  }

  @Test
  public void cropIsScaledToTheDisplaySize() throws Exception {
    // The whole 100 x 80 image is shrunk by half in each direction.
    Bitmap cropped = crop(JavaOnlyMap.of(
        "offset", JavaOnlyMap.of("x", 0, "y", 0), "size", JavaOnlyMap.of("width", 100, "height", 80),
        "displaySize", JavaOnlyMap.of("width", 50, "height", 40)));
    assertEquals(50, cropped.getWidth());
    assertEquals(40, cropped.getHeight());
    // Column 10 maps back to source column 20, which is red; column 40 maps to source column 80,
    // which is blue.
    assertEquals(Color.RED, cropped.getPixel(10, 20));
    assertEquals(Color.BLUE, cropped.getPixel(40, 20));
  }

  @Test
  public void optionsWithoutOffsetOrSizeAreRefused() {
    PromiseImpl promise = new PromiseImpl();
    // Missing offset or size throws from cropImage itself rather than rejecting the promise.
    assertThrows(JSApplicationIllegalArgumentException.class, () -> editor.cropImage(
        imageUri, JavaOnlyMap.of("size", JavaOnlyMap.of("width", 10, "height", 10)), promise));
    assertThrows(JSApplicationIllegalArgumentException.class, () -> editor.cropImage(
        imageUri, JavaOnlyMap.of("offset", JavaOnlyMap.of("x", 0, "y", 0)), promise));
  }

  private Bitmap crop(JavaOnlyMap options) throws Exception {
    PromiseImpl promise = new PromiseImpl();
    editor.cropImage(imageUri, options, promise);
    // Waits up to 10 000 ms for the result map.
    Map<String, Object> result = ((JavaOnlyMap) promise.await(10_000)).toHashMap();
    assertEquals("image/png", result.get("type"));
    Bitmap cropped = BitmapFactory.decodeFile((String) result.get("path"));
    // The width in the result must match the decoded file's width.
    assertEquals(cropped.getWidth(), result.get("width"));
    return cropped;
  }
}
