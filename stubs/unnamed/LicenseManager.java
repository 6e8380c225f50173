package unnamed;

/**
 * Stand-in for the app's licence check (SingleInstanceGuard.isLicensed), which is not in the tree.
 * It grants no licence: isLicensed is always false.
 */
public final class LicenseManager {
  private LicenseManager() {}

  public static boolean isLicensed() {
    return false;
  }
}
