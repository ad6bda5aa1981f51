/*
 * Robolectric tests check that the manifest and the generated R class resolve to real resources:
 * one reads manifest attributes, values, a themed attribute, a drawable and a raw font, the other
 * walks R by reflection.
 */
package com.seldenix.resultchecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ResourcesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void appLoadsFromItsManifestWithItsResources() throws Exception {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("resultchecker", info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
    assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    // The splash theme must be applied first, because obtainStyledAttributes resolves against the
    // current theme.
    app.setTheme(R.style.Theme_App_SplashScreen);
    TypedArray a = app.obtainStyledAttributes(new int[] {android.R.attr.windowSplashScreenBackground});
    assertEquals(0xffffffff, a.getColor(0, 0));
    assertNotNull(res.getDrawable(R.drawable.splashscreen_logo, null));
    // Opening the stream is the check: a missing raw resource makes openRawResource throw.
    res.openRawResource(R.raw.assets_fonts_ttfirsneuetrialmedium).close();
    // The id just below app_name is expected to be unassigned, so lookup must throw.
    assertThrows(Resources.NotFoundException.class, () -> res.getString(R.string.app_name - 1));
  }

  @Test
  public void everyIdInRNamesItsResource() throws Exception {
    // Each nested R class's name must equal the type the runtime reports for every id field it
    // holds.
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        assertEquals(field.getName(), res.getResourceEntryName(id));
      }
    }
  }
}
