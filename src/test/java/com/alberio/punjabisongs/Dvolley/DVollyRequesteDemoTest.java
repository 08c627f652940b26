/*
 * Builds the Volley demo activity through its full lifecycle and checks that by then it has made
 * its request queue and its parser, read through fields visible to this package.
 */
package com.alberio.punjabisongs.Dvolley;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class DVollyRequesteDemoTest {
    @Test
    public void opensWithItsRequestQueueAndParser() {
        DVollyRequesteDemo demo = Robolectric.buildActivity(DVollyRequesteDemo.class).setup().get();
        assertNotNull(demo.requestQueue);
        assertNotNull(demo.volleyParser);
    }
}
