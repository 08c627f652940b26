// Stand-in for the appnext ad SDK callback (not served): lets the app's code run.
package com.appnext.core.callbacks;

public interface OnVideoEnded {
    void videoEnded();
}
