package com.unity3d.ads;

/** Stand-in for Unity Ads (not served here): the init listener. */
public interface IUnityAdsInitializationListener {
  void onInitializationComplete();

  void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
