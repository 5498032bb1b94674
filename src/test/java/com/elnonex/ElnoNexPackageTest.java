/*
 * Checks that the package creates exactly one native module and that this module reports the
 * expected name string.
 */
package com.elnonex;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ElnoNexPackageTest {
  @Test
  public void packageGivesTheElnoNexModule() {
    // A bare application context is enough; no activity is needed to create the module.
    List<NativeModule> modules =
        new ElnoNexPackage().createNativeModules(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

    assertEquals(1, modules.size());
    assertEquals("ElnoNex", modules.get(0).getName());
  }
}
