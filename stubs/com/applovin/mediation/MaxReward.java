// Stand-in for the AppLovin MAX SDK (stubs/, not the real SDK).
package com.applovin.mediation;

public interface MaxReward {
}
