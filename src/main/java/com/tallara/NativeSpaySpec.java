package com.tallara;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

/**
 * The spec of the payment module, as React Native's codegen makes it from the JavaScript spec: the
 * module's name and the methods that JavaScript calls. SpayModule implements them.
 */
public abstract class NativeSpaySpec extends ReactContextBaseJavaModule {
  public NativeSpaySpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return SpayModule.NAME;
  }

  @ReactMethod
  public abstract void setupSDK(ReadableMap params, double sdkEnvironment, Promise promise);

  @ReactMethod
  public abstract void isReadyForSPay(Promise promise);

  @ReactMethod
  public abstract void payWithMethod(double method, ReadableMap requestParams, Promise promise);

  @ReactMethod
  public abstract void payWithBankInvoiceId(ReadableMap params, Promise promise);

  @ReactMethod
  public abstract void payWithoutRefresh(ReadableMap params, Promise promise);

  @ReactMethod
  public abstract void payWithPartPay(ReadableMap params, Promise promise);

  @ReactMethod
  public abstract void checkPermissions(Promise promise);

  @ReactMethod
  public abstract void setBankScheme(String urlString);

  @ReactMethod
  public abstract void logout();
}
