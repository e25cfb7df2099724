// Stand-in for the TopOn SDK (stubs/, not the real SDK): what a dismissal is told.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
