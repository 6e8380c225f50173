package com.torrolix.crazyworklife.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.torrolix.crazyworklife.base.application.BaseApplication;

import unnamed.ActivityStackManager;

/**
 * The Application. It owns the view models that live as long as the app (the user's assets, the
 * shared events).
 */
public class App extends BaseApplication implements ViewModelStoreOwner {
  public static App instance;
  public static Context appContext;

  private final ViewModelStore viewModelStore = new ViewModelStore();

  public static App getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    appContext = getApplicationContext();
    // XposedDetector's native check (stubs/jni), and the activity stack that ActivityStackManager closes.
    System.loadLibrary("envgate");
    registerActivityLifecycleCallbacks(ActivityStackManager.Companion.getInstance());
  }

  @NonNull
  @Override
  public ViewModelStore getViewModelStore() {
    return viewModelStore;
  }
}
