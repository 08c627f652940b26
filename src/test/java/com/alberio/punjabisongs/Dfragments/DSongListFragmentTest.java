/*
 * Drives the song list screen from the real launcher intent, against a MockWebServer that serves
 * 14 songs in pages. Each request's start and end choose rows S<start> to S<min(end,14)>. The
 * reply field switches the server between result 1, another result, a dropped connection and a 500
 * status. The screen opens on 35 songs that need no request, so the first recorded request is
 * always the test's own. Tests read the fragment's fields (rvSongList, list, listAdapter, start,
 * swipe_view) directly, so they depend on those names staying visible to this package.
 */
package com.alberio.punjabisongs.Dfragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alberio.punjabisongs.Dactivities.DMainActivity;
import com.alberio.punjabisongs.Dactivities.DVideoPlayerActivity;
import com.alberio.punjabisongs.Dclasses.DAppConstant;
import com.alberio.punjabisongs.Dclasses.DatabaseHelper;
import com.alberio.punjabisongs.Dmodel.DData;
import com.alberio.punjabisongs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import static com.alberio.punjabisongs.DTestSupport.idleUntil;
import static com.alberio.punjabisongs.DTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DSongListFragmentTest {
    /**
     * The server's last song; a page ending past it is cut short, so start 13 and end 24 give S13
     * and S14.
     */
    private static final int SERVED_SONGS = 14;
    private final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    /**
     * This is read on the server thread for each request. "1" serves rows under result 1, "drop"
     * disconnects, "500" returns that status, and any other value serves rows under that result.
     */
    private volatile String reply = "1";
    private MockWebServer server;
    private DMainActivity activity;
    private DSongListFragment fragment;

    @Before
    public void openFromLauncher() throws Exception {
        server = startServer(requests, fields -> {
            if (reply.equals("drop")) {
                return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
            } else if (reply.equals("500")) {
                return new MockResponse().setResponseCode(500);
            }
            StringBuilder rows = new StringBuilder();
            // Rows run from start to min(end, 14) inclusive, so start 25 gives an empty data
            // array.
            int end = Math.min(Integer.parseInt(fields.get("end")), SERVED_SONGS);
            for (int i = Integer.parseInt(fields.get("start")); i <= end; i++) {
                // Each row carries only id i and the name S followed by i; the other DData fields
                // are absent from the JSON.
                rows.append(rows.length() > 0 ? "," : "").append("{\"youtubevideo_ID\":\"").append(i)
                        .append("\",\"youtubevideo_name\":\"S").append(i).append("\"}");
            }
            return new MockResponse().setBody("{\"result\":\"" + reply + "\",\"data\":[" + rows + "]}");
        });
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(DMainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(DMainActivity.class, launch).setup().get();
        // The fragment is declared in the activity's layout, so it can be found once setup has
        // run.
        fragment = (DSongListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_songlist);
        // This waits until the RecyclerView has laid out rows, so row has view holders to find.
        idleUntil(() -> fragment.rvSongList.getChildCount() > 0);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private View row(int position) {
        // Only positions currently laid out have a holder; the tests use rows near the top, which
        // are on screen.
        return fragment.rvSongList.findViewHolderForAdapterPosition(position).itemView;
    }

    private void swipe() throws Exception {
        // SwipeRefreshLayout calls its listener only for a real drag, and setRefreshing(true) does
        // not call it. So the test sets refreshing as a drag would leave it, reads the private
        // mListener, and calls onRefresh itself.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        fragment.swipe_view.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.swipe_view)).onRefresh();
    }

    private Cursor favourites(String[] columns) {
        // A new helper opens the app's own database file, so the cursor sees exactly what the
        // heart taps wrote.
        return new DatabaseHelper(activity).getReadableDatabase().query("favourite", columns,
                null, null, null, null, null);
    }

    private String names() {
        // Joins song names with spaces, as in "S1 S2 S3", so a whole list can be compared in one
        // assert.
        StringBuilder names = new StringBuilder();
        for (DData song : fragment.list) {
            names.append(song.getYoutubevideo_name()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void opensOnTheBuiltInSongsInTwoColumns() {
        // The list and the adapter both hold the 35 songs present before any request.
        assertEquals(35, fragment.list.size());
        assertEquals(35, fragment.rvSongList.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) fragment.rvSongList.getLayoutManager()).getSpanCount());
        DData first = fragment.list.get(0);
        assertEquals(first.getYoutubevideo_name(), ((TextView) row(0).findViewById(R.id.txt_songname)).getText().toString());
        assertEquals(first.getYoutubevideo_moviename(), ((TextView) row(0).findViewById(R.id.txt_movieName)).getText().toString());
    }

    @Test
    public void tapOpensThePlayerWithThatRowOnce() throws Exception {
        DData tapped = fragment.list.get(3);
        row(3).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // getNextStartedActivity removes the intent it returns, so the later peek sees only
        // activities started after this one.
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(DVideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(tapped.getYoutubevideo_videourl(), intent.getStringExtra("url"));
        assertEquals(tapped.getYoutubevideo_name(), intent.getStringExtra("name"));
        // The ads that the tap loads show and close without opening it again.
        for (int i = 0; i < 10; i++) {
            // Ten rounds of 20 ms let the ad's posted load and close callbacks run.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadow.peekNextStartedActivity());
    }

    @Test
    public void heartLikesThenUnlikesIntoFavourites() {
        DData song = fragment.list.get(1);
        View heart = row(1).findViewById(R.id.heart_button);
        String[] columns = {"youtubevideo_ID", "youtubevideo_moviename", "youtubevideo_name",
                "youtubevideo_image", "youtubevideo_videourl", "youtubevideo_videoid"};
        // The first tap likes song 1, which stores all six of its fields as one row.
        heart.performClick();
        Cursor cursor = favourites(columns);
        assertTrue(cursor.moveToFirst());
        assertEquals(1, cursor.getCount());
        String[] expected = {song.getYoutubevideo_ID(), song.getYoutubevideo_moviename(), song.getYoutubevideo_name(),
                song.getYoutubevideo_image(), song.getYoutubevideo_videourl(), song.getYoutubevideo_videoid()};
        // Columns come back in the order they were asked for, so index i pairs with expected[i].
        for (int i = 0; i < columns.length; i++) {
            assertEquals(expected[i], cursor.getString(i));
        }
        cursor.close();
        // The second tap unlikes song 1 and deletes its row by id.
        heart.performClick();
        cursor = favourites(columns);
        assertEquals(0, cursor.getCount());
        cursor.close();

        // A recycled row shows the heart of the song bound to it: another song's is off, and the
        // liked song's is on again.
        RecyclerView.ViewHolder holder = fragment.rvSongList.findViewHolderForAdapterPosition(1);
        // Trace: tap 3 likes song 1 again. Binding the holder to song 2 must show its heart off,
        // so tap 4 likes song 2. Binding back to song 1 must show its heart on, so tap 5 unlikes
        // song 1, leaving only song 2's row.
        heart.performClick();
        fragment.listAdapter.onBindViewHolder(holder, 2);
        heart.performClick();
        fragment.listAdapter.onBindViewHolder(holder, 1);
        heart.performClick();
        cursor = favourites(columns);
        assertTrue(cursor.moveToFirst());
        assertEquals(1, cursor.getCount());
        assertEquals(fragment.list.get(2).getYoutubevideo_ID(), cursor.getString(0));
        cursor.close();
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // There is one RefreshFav broadcast per tap, whether it likes or unlikes, so five taps
        // give 5.
        assertEquals(5, broadcasts.size());
        for (Intent broadcast : broadcasts) {
            assertEquals(DAppConstant.RefreshFav, broadcast.getAction());
        }
    }

    @Test
    public void swipeShowsTheFirstPageAndScrollingLoadsTheNext() throws Exception {
        // The swipe resets paging and asks for the first page, which replaces the 35 songs the
        // screen opened with.
        swipe();
        idleUntil(() -> !fragment.swipe_view.isRefreshing());
        // A page is 12 songs: the first asks for start 1 to end 12, and the next for 13 to 24.
        assertEquals("1", requests.get(0).get("start"));
        assertEquals("12", requests.get(0).get("end"));
        assertEquals("12", requests.get(0).get("totalrec"));
        assertEquals("3", requests.get(0).get("category"));
        assertEquals("getyoutubevideolist", requests.get(0).get("api"));
        assertEquals("S1 S2 S3 S4 S5 S6 S7 S8 S9 S10 S11 S12", names());
        // The adapter on the RecyclerView is still the one held in listAdapter after the swipe.
        assertSame(fragment.listAdapter, fragment.rvSongList.getAdapter());

        // Scrolling to the last row, index 11, asks for the next page; the server has only 14
        // songs, so just S13 and S14 arrive.
        fragment.rvSongList.scrollToPosition(11);
        idleUntil(() -> fragment.list.size() == SERVED_SONGS);
        assertEquals("13", requests.get(1).get("start"));
        assertEquals("24", requests.get(1).get("end"));
        assertEquals("S1 S2 S3 S4 S5 S6 S7 S8 S9 S10 S11 S12 S13 S14", names());

        // Past the last song the page is empty, and nothing more loads.
        fragment.swipe_view.setRefreshing(true);
        // Refreshing is set by hand so that its clearing marks that the empty third page's reply
        // was handled.
        fragment.rvSongList.scrollToPosition(13);
        idleUntil(() -> !fragment.swipe_view.isRefreshing());
        assertEquals("25", requests.get(2).get("start"));
        // Scrolling away and back to row 13 asks for nothing more: start stays at 25, the value
        // after pages 1 to 12 and 13 to 24.
        fragment.rvSongList.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        fragment.rvSongList.scrollToPosition(13);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25, fragment.start);
    }

    @Test
    public void otherResultsAndFailuresLeaveTheList() throws Exception {
        swipe();
        // Twelve songs mean the first page has arrived under result 1.
        idleUntil(() -> fragment.list.size() == 12);
        // Under result 0 the second page is still asked for, but its rows are not added to the
        // list.
        reply = "0";
        fragment.swipe_view.setRefreshing(true);
        fragment.rvSongList.scrollToPosition(11);
        idleUntil(() -> !fragment.swipe_view.isRefreshing());
        // Two requests: the swipe's page and the scroll's page.
        assertEquals(2, requests.size());
        assertEquals("S1 S2 S3 S4 S5 S6 S7 S8 S9 S10 S11 S12", names());

        reply = "drop";
        // A dropped connection still counts as one request and must still clear refreshing.
        swipe();
        idleUntil(() -> !fragment.swipe_view.isRefreshing());
        assertEquals(3, requests.size());
        // The swipe's reset emptied the list; the failed call adds nothing to it.
        assertTrue(fragment.list.isEmpty());

        // A 500 status also ends refreshing and adds nothing after the swipe's reset.
        reply = "500";
        swipe();
        idleUntil(() -> !fragment.swipe_view.isRefreshing());
        assertEquals(4, requests.size());
        assertTrue(fragment.list.isEmpty());
    }
}
