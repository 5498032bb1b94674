/*
 * Runs inside Robolectric part of what a React Native host does: it builds and resumes an
 * activity, wraps it in a ReactApplicationContext, then asks each of five packages for its native
 * modules and view managers and prints their names. A BaseReactPackage is queried by module name
 * through its module-info provider, any other package through createNativeModules. Last it starts
 * the device SDK through ProviderHolder and prints whether it reports ready.
 */
import androidx.appcompat.app.AppCompatActivity;

import app.device.FingerprintService;
import app.device.ProviderHolder;

import com.brentvatne.react.RNCVideoPackage;
import com.cysarix.rnsdk.RNClickStreamSDKPackage;
import com.elnonex.ElnoNexPackage;
import com.elsano.SidPackage;
import com.facebook.react.BaseReactPackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.tallara.SpayPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The example host: does the React Native host's part and prints what each package gave. Run
 * it with: mvn -B test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
  @Test
  public void host() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ReactApplicationContext reactContext = new ReactApplicationContext(activity);
    // Marks the host resumed with this activity before any module is made, so modules that look
    // for a current activity when created find one.
    reactContext.onHostResume(activity);

    List<ReactPackage> packages = List.of(new RNClickStreamSDKPackage(), new ElnoNexPackage(), new SidPackage(),
        new SpayPackage(), new RNCVideoPackage());
    for (ReactPackage reactPackage : packages) {
      System.out.println("package " + reactPackage.getClass().getName());
      if (reactPackage instanceof BaseReactPackage) {
        BaseReactPackage basePackage = (BaseReactPackage) reactPackage;
        // Modules are created one at a time from the keys of the module-info map; getModule can
        // return null for a name, which print shows as none.
        for (String name : basePackage.getReactModuleInfoProvider().getReactModuleInfos().keySet()) {
          print(name, basePackage.getModule(name, reactContext));
        }
      } else {
        for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
          print(module.getName(), module);
        }
      }
      for (ViewManager<?, ?> viewManager : reactPackage.createViewManagers(reactContext)) {
        System.out.println("  view manager " + viewManager.getName());
      }
    }

    // the device SDK, started as the embedding app starts it
    FingerprintService fingerprintService = ProviderHolder.getInstance();
    // Given the activity's Application, as DeviceSdkTest does with its own.
    fingerprintService.initialize(activity.getApplication());
    System.out.println("device SDK ready: " + fingerprintService.isReady());
  }

  private static void print(String name, NativeModule module) {
    System.out.println("  module " + name + ": " + (module == null ? "none" : module.getClass().getName()));
  }
}
