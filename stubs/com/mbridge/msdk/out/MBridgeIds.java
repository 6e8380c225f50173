package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK (not served here): the ids an ad's callbacks carry. */
public class MBridgeIds {
  private final String placementId;
  private final String unitId;

  public MBridgeIds(String placementId, String unitId) {
    this.placementId = placementId;
    this.unitId = unitId;
  }

  @Override
  public String toString() {
    return "MBridgeIds{placementId='" + placementId + "', unitId='" + unitId + "'}";
  }
}
