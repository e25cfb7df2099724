// Stand-in for the AppLovin MAX SDK (stubs/, not the real SDK): what initialisation hands to its listener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
