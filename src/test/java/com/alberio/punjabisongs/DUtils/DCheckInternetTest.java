/*
 * Checks DCheckInternet against Robolectric's connectivity shadow. The default environment has an
 * active network, and clearing the active network info turns isNetworkConnected false. The same
 * instance is asked both times, so the answer must be read on each call rather than fixed when the
 * object is built.
 */
package com.alberio.punjabisongs.DUtils;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DCheckInternetTest {
    @Test
    public void connectedOnlyWithAnActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        DCheckInternet checkInternet = new DCheckInternet(context);
        assertTrue(checkInternet.isNetworkConnected());
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(checkInternet.isNetworkConnected());
    }
}
