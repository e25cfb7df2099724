/*
 * Callback contract through which the ad classes report initialization, load, display, hide and
 * error events, each tagged by one of the three ad-type constants.
 */
package com.solmetro.ads;

public interface CAAndroidPHJVProxy {

    public static String CTScaphBanner = "Abbb";
    public static String CTScaphInt = "BIII";
    public static String CTScaphRV = "CVVV";

    void OnCtsLoadcaphCompetle(String adType);

    void OnCtscaphHidden(String adType,Boolean flag);

    void OnCtscaphThrow(String adType,String msg);

    void OnDisplay(String adType);

    void OnCtsInitcaphCompete();
}
