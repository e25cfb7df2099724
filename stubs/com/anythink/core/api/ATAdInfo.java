// Stand-in for the TopOn SDK (stubs/, not the real SDK): what a callback is told of the ad.
package com.anythink.core.api;

public class ATAdInfo {
}
