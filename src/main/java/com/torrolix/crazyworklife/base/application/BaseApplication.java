package com.torrolix.crazyworklife.base.application;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/** The application base: the running instance for code that has no Context at hand. */
public class BaseApplication extends Application {
  public static BaseApplication instance;

  public static BaseApplication getInstance() {
    return instance;
  }

  public static boolean isDebug() {
    return (instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
  }
}
