/*
 * Returns the fixed loader target string "fabric"; getCurrentTarget takes no input and never
 * varies.
 */
package architectury_inject_versiontooltips_common_360e5e63b6354070929adc45125fdfea_35c0a6f6b6293c39e27a38a6a4b7144bddb1066b7a0c06ce1492e739f37c3c67versiontooltipscommon201121912110devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
