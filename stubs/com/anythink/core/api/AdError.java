// Stand-in for the TopOn SDK (stubs/, not the real SDK): a failure as the SDK reports it.
package com.anythink.core.api;

public interface AdError {
    String getFullErrorInfo();
}
