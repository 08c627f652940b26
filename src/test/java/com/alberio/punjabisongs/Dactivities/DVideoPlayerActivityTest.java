/*
 * Exercises the video player screen against a MockWebServer that answers getCMS. Each test builds
 * the player from an intent carrying a watch url and a title, then drives the main looper. The
 * video must be loaded by its id and played after the ad loads or fails. Back must broadcast
 * ifRefreshJob and finish. The status reply decides whether the player's dialog just closes or a
 * maintenance alert appears. cmsContent is volatile because the server thread reads it while the
 * test thread changes it between openings.
 */
package com.alberio.punjabisongs.Dactivities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.alberio.punjabisongs.DUtils.DUtilities;
import com.alberio.punjabisongs.Dclasses.DAppConstant;
import com.alberio.punjabisongs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static com.alberio.punjabisongs.DTestSupport.idleUntil;
import static com.alberio.punjabisongs.DTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DVideoPlayerActivityTest {
    /**
     * v stands between two other parameters, so the id has to be found by name, not by position;
     * it must come out as YpkJO_GrCo0.
     */
    private static final String URL = "https://www.youtube.com/watch?time_continue=9&v=YpkJO_GrCo0&feature=emb_title";
    private final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    private volatile String cmsContent = "1";
    private MockWebServer server;

    @Before
    public void startStatusServer() throws Exception {
        // A cmsContent of "500" answers with that status and no body; any other value goes into a
        // result-1 reply as CMS_Content.
        server = startServer(requests, fields -> cmsContent.equals("500") ? new MockResponse().setResponseCode(500)
                : new MockResponse().setBody("{\"result\":\"1\",\"data\":{\"CMS_Content\":\"" + cmsContent + "\"}}"));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private DVideoPlayerActivity openPlayer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DVideoPlayerActivity.class)
                .putExtra("url", URL).putExtra("name", "Laung Laachi");
        return Robolectric.buildActivity(DVideoPlayerActivity.class, intent).setup().get();
    }

    /**
     * Playback is seen only through messages logged under the YouTubePlayerStandIn tag, and a
     * message must match in full.
     */
    private boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YouTubePlayerStandIn")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void playsTheVideoOfTheUrlAfterTheAdOrItsError() throws Exception {
        DVideoPlayerActivity activity = openPlayer();
        assertEquals("Laung Laachi", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        // The test waits for play, after which loadVideo must already have been logged with the id
        // taken from URL.
        idleUntil(() -> logged("play"));
        assertTrue(logged("loadVideo YpkJO_GrCo0"));

        // Offline the interstitial fails to load, and the video starts all the same.
        ShadowLog.reset();
        // ShadowLog was reset just above, so logged sees only this second player's messages.
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        openPlayer();
        idleUntil(() -> logged("play"));
        assertTrue(logged("loadVideo YpkJO_GrCo0"));
    }

    @Test
    public void backBroadcastsRefreshJobAndCloses() {
        DVideoPlayerActivity activity = openPlayer();
        activity.findViewById(R.id.img_back).performClick();
        // getBroadcastIntents keeps the test's broadcasts in the order sent, so the last one is
        // the one the back tap sent.
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(DAppConstant.ifRefreshJob, broadcasts.get(broadcasts.size() - 1).getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void statusOneClosesTheDialogAndOtherContentShowsTheAlert() throws Exception {
        openPlayer();
        // The latest dialog closing marks that the CMS_Content "1" reply has been handled.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("getCMS", requests.get(0).get("api"));
        assertEquals("32", requests.get(0).get("CMSID"));
        // Every dialog shown so far, not only the latest, must be closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }

        cmsContent = "0";
        openPlayer();
        // Dialog counts add up across openings within one test: the first player showed 1, and
        // this one adds its own dialog plus the alert, giving 3.
        idleUntil(() -> ShadowDialog.getShownDialogs().size() == 3);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Server UnderMaintainance!! Please try after sometime.", shadowOf(alert).getMessage());

        // An error status comes with no body, and shows the same alert.
        cmsContent = "500";
        openPlayer();
        // Two more are shown again, 5 in all.
        idleUntil(() -> ShadowDialog.getShownDialogs().size() == 5);
        alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Server UnderMaintainance!! Please try after sometime.", shadowOf(alert).getMessage());
    }

    @Test
    public void videoIdOfEveryWatchUrlForm() {
        // These cover v as the only parameter, v followed by another, and v between others; each
        // id must come back unchanged.
        assertEquals("9TPXVNQcwx8", DUtilities.getYoutubeVideoId("https://www.youtube.com/watch?v=9TPXVNQcwx8"));
        assertEquals("dZ0fwJojhrs",
                DUtilities.getYoutubeVideoId("https://www.youtube.com/watch?v=dZ0fwJojhrs&feature=emb_title"));
        assertEquals("YpkJO_GrCo0", DUtilities.getYoutubeVideoId(URL));
    }
}
