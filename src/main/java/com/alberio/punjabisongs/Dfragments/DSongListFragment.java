/*
 * Shows a two-column grid of music videos, starting from a fixed, shuffled list of YouTube entries
 * that can be extended with pages fetched through Retrofit. onActivityCreated builds that list and
 * attaches the adapter. It also wires swipe-to-refresh and load-more to getSongRetro, which sends
 * the current start/end/totalCount window and appends any returned items to the same list the
 * adapter shows. Tapping an item opens DVideoPlayerActivity with that item's url and name. Appnext
 * interstitials are loaded at setup, after the first fetched page and on each tap, and each one is
 * shown as soon as it loads.
 */
package com.alberio.punjabisongs.Dfragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnVideoEnded;
import com.google.android.gms.ads.InterstitialAd;
import com.alberio.punjabisongs.DUtils.DCheckInternet;
import com.alberio.punjabisongs.Dactivities.DMainActivity;
import com.alberio.punjabisongs.Dactivities.DVideoPlayerActivity;
import com.alberio.punjabisongs.Dadpters.DSongListAdapter;
import com.alberio.punjabisongs.Dclasses.ApiClient;
import com.alberio.punjabisongs.Dclasses.ApiInterface;
import com.alberio.punjabisongs.Dclasses.DAPIs;
import com.alberio.punjabisongs.Dinterfaces.DOnLoadMoreListener;
import com.alberio.punjabisongs.Dinterfaces.DOnlistClick;
import com.alberio.punjabisongs.Dmodel.DData;
import com.alberio.punjabisongs.Dmodel.DSongListResponse;
import com.alberio.punjabisongs.R;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DSongListFragment extends Fragment {

    /**
     * Host activity, set in onActivityCreated. It is cast to DMainActivity for showAdd, so the
     * fragment only works when hosted by that activity.
     */
    Context context;
    DCheckInternet chkNet;
    RecyclerView rvSongList;
    DSongListAdapter listAdapter;
    /**
     * Backing list shared with the adapter by reference, so clear and addAll here change what the
     * grid shows once the adapter is rebound or notified.
     */
    ArrayList<DData> list;
    SwipeRefreshLayout swipe_view;
    /**
     * start and end bound the window sent to the server. They begin at 1 and 12 and move forward
     * by 12 on each load-more, so the second request asks for 13 to 24.
     */
    int start = 1;
    int end = 12;
    /**
     * Sent with every request. Only resetAllFlag writes it, and it writes the same 12, so the
     * server always receives 12 here.
     */
    int totalCount = 12;
    /**
     * True until the first non-empty page arrives. That page re-sets the adapter and loads an ad,
     * and later pages only notify.
     */
    boolean isFirstTime = true;
    boolean isfromswipe = false;
    /**
     * Each addmain call overwrites these callback fields, so they always belong to the most
     * recently built interstitial.
     */
    private OnAdClicked onAdClicked;
    private OnVideoEnded onVideoEnded;
    private OnAdLoaded onAdLoaded;
    private OnAdError onAdError;
    private OnAdClosed onAdClosed;
    /**
     * Scratch reference reused for every seed entry. Each assignment creates a new DData, so
     * entries already added to list are not changed.
     */
    private DData data;
    InterstitialAd mInterstitialAd;
    /**
     * Replaced on every addmain call. The loaded callbacks call showAd on whatever object this
     * field holds at the moment they fire.
     */
    private Interstitial interstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_songlist, container, false);
        rvSongList = view.findViewById(R.id.rvSongList);
        swipe_view = view.findViewById(R.id.swipe_view);
        // The views found here must exist before onActivityCreated wires the adapter and the
        // refresh listener to them.
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        chkNet = new DCheckInternet(context);
        // Two columns, scrolling vertically, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2,RecyclerView.VERTICAL,false);
        rvSongList.setLayoutManager(layoutManager);


        // A new list is built every time the activity is created, so a recreated fragment starts
        // again from the same seed entries.
        list = new ArrayList<>();

        // Each seed entry takes a position string, two title strings, a thumbnail built by
        // getThumb, a watch URL and the bare video id. The id passed to getThumb matches the final
        // argument.
        data = new DData("1","Dilpreet Dhillon | Kabza (Official Video) | Ft Gurlej Akhtar ", " Kabza (Official Video) ", getThumb("9TPXVNQcwx8"),
                "https://www.youtube.com/watch?v=9TPXVNQcwx8","9TPXVNQcwx8");
        list.add(data);
        data = new DData("2","DEEP JANDU Ft. DIVINE ", "Bombay To Punjab ", getThumb("cdR7tzSOhtE"),
                "https://www.youtube.com/watch?v=cdR7tzSOhtE","cdR7tzSOhtE");
        list.add(data);
        data = new DData("3","Sharry Maan feat. MistaBaaz", "Gediyaan ", getThumb("Qd1Hmlzlefw"),
                "https://www.youtube.com/watch?v=Qd1Hmlzlefw","Qd1Hmlzlefw");
        list.add(data);
        data = new DData("4","Dilpreet Dhillon", " Rangle Dupatte ", getThumb("mBCE7oN3yd8"),
                "https://www.youtube.com/watch?v=mBCE7oN3yd8","mBCE7oN3yd8");
        list.add(data);
        data = new DData("5","Laung Laachi Title Song Mannat Noor ", "Laung Laachi Title Song Mannat Noor ", getThumb("YpkJO_GrCo0"),
                "https://www.youtube.com/watch?time_continue=9&v=YpkJO_GrCo0&feature=emb_title","YpkJO_GrCo0");
        // Some watch URLs carry extra query parameters. The whole string, parameters included, is
        // what the player later receives as the "url" extra.
        list.add(data);
        data = new DData("6","Guru Randhawa: Lahore (Official Video)", " Lahore (Official Video)", getThumb("dZ0fwJojhrs"),
                "https://www.youtube.com/watch?v=dZ0fwJojhrs&feature=emb_title","dZ0fwJojhrs");
        list.add(data);
        data = new DData("7","Guru Randhawa: High Rated Gabru Official Song ", " High Rated Gabru Official Song ", getThumb("hjWf8A0YNSE"),
                "https://www.youtube.com/watch?time_continue=1&v=hjWf8A0YNSE&feature=emb_title","hjWf8A0YNSE");
        list.add(data);
        data = new DData("8","Daru Badnaam | Kamal Kahlon & Param Singh ", "Daru Badnaam | Kamal Kahlon & Param Singh ", getThumb("bzW9fmwcmG4"),
                "https://www.youtube.com/watch?v=bzW9fmwcmG4&feature=emb_title","bzW9fmwcmG4");
        list.add(data);
        data = new DData("9","PRADA - JASS MANAK (Official Video) ", "PRADA - JASS MANAK (Official Video) ", getThumb("PjTU0DmBWiU"),
                "https://www.youtube.com/watch?v=PjTU0DmBWiU&feature=emb_title","PjTU0DmBWiU");
        list.add(data);
        data = new DData("10","Official Video: Nikle Currant Song | Jassi Gill | Neha Kakkar", "Official Video: Nikle Currant Song | Jassi Gill | Neha Kakkar |", getThumb("uBaqgt5V0mU"),
                "https://www.youtube.com/watch?v=uBaqgt5V0mU&feature=emb_title","uBaqgt5V0mU");
        list.add(data);
        data = new DData("11","Guru Randhawa: MADE IN INDIA", "Guru Randhawa: MADE IN INDIA", getThumb("pnMQLrS5sTE"),
                "https://www.youtube.com/watch?v=pnMQLrS5sTE&feature=emb_title","pnMQLrS5sTE");
        list.add(data);
        data = new DData("12","Harrdy Sandhu - Kya Baat Ay | Jaani ", "Harrdy Sandhu - Kya Baat Ay | Jaani ", getThumb("G0Hx6uN2AJE"),
                "https://www.youtube.com/watch?v=G0Hx6uN2AJE&feature=emb_title","G0Hx6uN2AJE");
        list.add(data);
        data = new DData("13","Naah - Harrdy Sandhu Feat. Nora Fatehi | Jaani ", "Naah - Harrdy Sandhu Feat. Nora Fatehi | Jaani ", getThumb("8qs2dZO6wcc"),
                "https://www.youtube.com/watch?v=8qs2dZO6wcc&feature=emb_title","8qs2dZO6wcc");
        list.add(data);
        data = new DData("14","\"3 Peg Sharry Mann\" (Full Video) |", "\"3 Peg Sharry Mann\" (Full Video) |", getThumb("hzTg4zPBtDU"),
                "https://www.youtube.com/watch?v=hzTg4zPBtDU&feature=emb_title","hzTg4zPBtDU");
        list.add(data);
        data = new DData("15","Suit Full Video Song | Guru Randhawa Feat. Arjun ", "Suit Full Video Song | Guru Randhawa Feat. Arjun ", getThumb("uQ763VvqiEM"),
                "https://www.youtube.com/watch?v=uQ763VvqiEM&feature=emb_title","uQ763VvqiEM");
        list.add(data);
        data = new DData("16","Na Ja (Official Video) Pav Dharia | SOLO ", "Na Ja (Official Video) Pav Dharia | SOLO ", getThumb("Q-GOFPM01d0"),
                "https://www.youtube.com/watch?v=Q-GOFPM01d0&feature=emb_title","Q-GOFPM01d0");
        list.add(data);
        data = new DData("17","Diamond (Full HD) | Gurnam Bhullar", "Diamond (Full HD) | Gurnam Bhullar", getThumb("ggJMQHltiQc"),
                "https://www.youtube.com/watch?v=ggJMQHltiQc&feature=emb_title","ggJMQHltiQc");
        list.add(data);
        data = new DData("18","Badnam | Mankirt Aulakh Feat Dj Flow ", "Badnam | Mankirt Aulakh Feat Dj Flow ", getThumb("pXPHSaj8qSw"),
                "https://www.youtube.com/watch?v=pXPHSaj8qSw&feature=emb_title","pXPHSaj8qSw");
        list.add(data);
        data = new DData("19","Harrdy Sandhu - Backbone ", "Harrdy Sandhu - Backbone ", getThumb("bqGtrvcR5ls"),
                "https://www.youtube.com/watch?v=bqGtrvcR5ls&feature=emb_title","bqGtrvcR5ls");
        list.add(data);
        data = new DData("20","Chitta Kurta (Full video) Karan Aujla feat.", "Chitta Kurta (Full video) Karan Aujla feat.", getThumb("o9PY6NsB3_E"),
                "https://www.youtube.com/watch?v=o9PY6NsB3_E&feature=emb_title","o9PY6NsB3_E");
        list.add(data);
        data = new DData("21","Bombay To Punjab : DEEP JANDU Ft. DIVINE (Full Video) Karan Aujla ", "Bombay To Punjab : DEEP JANDU Ft. DIVINE (Full Video) Karan Aujla ", getThumb("cdR7tzSOhtE"),
                "https://www.youtube.com/watch?time_continue=1&v=cdR7tzSOhtE&feature=emb_title","cdR7tzSOhtE");
        list.add(data);
        data = new DData("22","DHAKKA : Sidhu Moose Wala ft Afsana Khan", "DHAKKA : Sidhu Moose Wala ft Afsana Khan", getThumb("zTeHgPyY9n8"),
                "https://www.youtube.com/watch?time_continue=1&v=zTeHgPyY9n8&feature=emb_title","zTeHgPyY9n8");
        list.add(data);
        data = new DData("23","Combination (Full Video) | Amrit Maan | Dr Zeus ", "Combination (Full Video) | Amrit Maan | Dr Zeus ", getThumb("ctJ4RiCRpH8"),
                "https://www.youtube.com/watch?v=ctJ4RiCRpH8&feature=emb_title","ctJ4RiCRpH8");
        list.add(data);
        data = new DData("24","FILHALL | Akshay Kumar Ft Nupur Sanon | BPraak | Jaani ", "FILHALL | Akshay Kumar Ft Nupur Sanon | BPraak | Jaani ", getThumb("hMy5za-m5Ew"),
                "https://www.youtube.com/watch?v=hMy5za-m5Ew&feature=emb_title","hMy5za-m5Ew");
        list.add(data);
        data = new DData("25","8 Parche ", "8 Parche", getThumb("8WWv5_k8D14"),
                "https://www.youtube.com/watch?time_continue=1&v=8WWv5_k8D14&feature=emb_title","8WWv5_k8D14");
        list.add(data);
        data = new DData("26","Wah Wai Wahh Video | Neha Kakkar ", "Wah Wai Wahh Video | Neha Kakkar ", getThumb("ckkrXYU-pi0"),
                "https://www.youtube.com/watch?v=ckkrXYU-pi0&feature=emb_title","ckkrXYU-pi0");
        list.add(data);
        data = new DData("27","Parmish Verma | 4 Yaar (News) ", "Parmish Verma | 4 Yaar (News) ", getThumb("eHvw_BwmCHk"),
                "https://www.youtube.com/watch?v=eHvw_BwmCHk&feature=emb_title","eHvw_BwmCHk");
        list.add(data);
        data = new DData("28","Gaddi Pichhe Naa - TEASER ", "Gaddi Pichhe Naa - TEASER ", getThumb("rxVJooeEB4k"),
                "https://www.youtube.com/watch?v=rxVJooeEB4k&feature=emb_title","rxVJooeEB4k");
        list.add(data);
        data = new DData("29","Difference | Amrit Maan ft Sonia Maan", "Difference | Amrit Maan ft Sonia Maan", getThumb("vg0ZfeszGrU"),
                "https://www.youtube.com/watch?v=vg0ZfeszGrU&feature=emb_title","vg0ZfeszGrU");
        list.add(data);
        data = new DData("30","New Kid On The Block : HISAAB", "New Kid On The Block : HISAAB", getThumb("uJbVsEYoUPU"),
                "https://www.youtube.com/watch?v=uJbVsEYoUPU&feature=emb_title","uJbVsEYoUPU");
        list.add(data);
        data = new DData("31","Same Beef | Bohemia", "Same Beef | Bohemia", getThumb("qk2WMmiiVFE"),
                "https://www.youtube.com/watch?time_continue=1&v=qk2WMmiiVFE&feature=emb_title","qk2WMmiiVFE");
        list.add(data);
        data = new DData("32","Muchh - Diljit Dosanjh ", "Muchh - Diljit Dosanjh ", getThumb("7QdAkHjfldQ"),
                "https://www.youtube.com/watch?time_continue=2&v=7QdAkHjfldQ&feature=emb_title","7QdAkHjfldQ");
        list.add(data);
        data = new DData("33","Ammy Virk : WANG DA NAAP", "Ammy Virk : WANG DA NAAP", getThumb("nzhKAEYRHww"),
                "https://www.youtube.com/watch?v=nzhKAEYRHww&feature=emb_title","nzhKAEYRHww");
        list.add(data);
        data = new DData("34","Maninder Buttar : SAKHIYAAN", "Maninder Buttar : SAKHIYAAN", getThumb("S-ezhTXPVGU"),
                "https://www.youtube.com/watch?v=S-ezhTXPVGU&feature=emb_title","S-ezhTXPVGU");
        list.add(data);
        data = new DData("35","Sohne Lagde (Full Audio)", "Sohne Lagde (Full Audio)", getThumb("6LLyqPkF9Is"),
                "https://www.youtube.com/watch?time_continue=1&v=6LLyqPkF9Is&feature=emb_title","6LLyqPkF9Is");
        list.add(data);
        // The list is shuffled before the adapter receives it, so tap positions index the shuffled
        // order, and that order differs each time the fragment is created.
        Collections.shuffle(list);
        // onlistClick is a field initializer, which runs when the fragment is constructed, so it
        // is already non-null when passed here.
        listAdapter = new DSongListAdapter(context, rvSongList, list, "list", onlistClick);

        rvSongList.setAdapter(listAdapter);
        // A swipe starts paging again from the first window.
        swipe_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting first empties the list and rewinds the window, so the fetch asks for
                // the first page again and rebinds the adapter through the isFirstTime path.
                resetAllFlag();
                getSongRetro();
            }
        });
        // Scrolling to the last row asks for the next window of 12.
        listAdapter.setOnLoadMoreListener(new DOnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The window slides by whole pages: with end at 12 this becomes start 13, end 24.
                // It is advanced before the request is sent.
                start = end + 1;
                end = end + 12;
                getSongRetro();
            }
        });
        // Loads an interstitial at setup with the no-argument variant, so closing the ad or an ad
        // error leads nowhere.
        addmain();
    }

    /**
     * For video id X the result is the thumbnail host path followed by X and "/0.jpg".
     */
    public String getThumb(String videoId) {
        return "https://img.youtube.com/vi/" + videoId + "/0.jpg";
    }

    /**
     * Returns paging to its starting state. Because isFirstTime becomes true, the next non-empty
     * page re-sets the adapter and triggers another ad load.
     */
    public void resetAllFlag() {
        start = 1;
        end = 12;
        totalCount = 12;
        // The adapter is not notified here. The grid only picks up the cleared list when
        // setAlbumAdapter later re-sets or notifies it.
        list.clear();
        isFirstTime = true;
    }

    public void getSongRetro() {
        // Builds the service from ApiClient on each call. Every argument is sent as a string:
        // start, end, totalCount and the constant "3".
        Call<DSongListResponse> call = ApiClient.getClient().create(ApiInterface.class)
                .getyoutubevideolist(DAPIs.getyoutubevideolist, start + "", end + "",
                        totalCount + "", "3");
        // enqueue runs the request in the background. Retrofit on Android delivers these callbacks
        // on the main thread, so the views can be touched directly inside them.
        call.enqueue(new Callback<DSongListResponse>() {
            @Override
            public void onResponse(Call<DSongListResponse> call, Response<DSongListResponse> response) {
                // The refresh spinner stops on every response, including bodies that are null or
                // whose result is not "1".
                swipe_view.setRefreshing(false);
                // Only a body with result "1" is used. Any other body changes nothing, including
                // the adapter's isLoading flag.
                if (response.body() != null && response.body().getResult().equals("1")) {
                    if (response.body().getData().size() > 0) {
                        // isLoading is set true after a non-empty page and false after an empty
                        // one. The adapter fires load-more only while it is true.
                        listAdapter.isLoading = true;
                        // New items go after whatever the list already holds. After a swipe
                        // refresh that is only fetched pages, because the seed entries were
                        // cleared.
                        list.addAll(response.body().getData());
                        setAlbumAdapter();
                        ((DMainActivity) context).showAdd();
                    } else {
                        listAdapter.isLoading = false;
                    }
                }
            }

            @Override
            public void onFailure(Call<DSongListResponse> call, Throwable t) {
                // Logged with an empty tag. start and end keep their advanced values, so the next
                // load-more moves on from them.
                Log.e("", t.toString());
                swipe_view.setRefreshing(false);

            }
        });
    }

    /**
     * Chooses between a full rebind on the first page after creation or reset, and a plain notify
     * for every later page.
     */
    private void setAlbumAdapter() {
        if (isFirstTime) {
            isFirstTime = false;
            // Setting the same adapter again makes the RecyclerView drop and rebind all rows,
            // which also reflects the earlier list.clear().
            rvSongList.setAdapter(listAdapter);
            // The ad loaded after the first fetched page uses the no-argument variant, so its
            // close and error callbacks do nothing.
            addmain();
        } else {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * position indexes list as it is at the moment of the tap, meaning the shuffled seed order
     * plus any appended pages.
     */
    DOnlistClick onlistClick = new DOnlistClick() {
        @Override
        public void onListClick(int position) {
            ((DMainActivity) context).showAdd();
            Intent intent = new Intent(context, DVideoPlayerActivity.class);
            intent.putExtra("url", list.get(position).getYoutubevideo_videourl());
            intent.putExtra("name", list.get(position).getYoutubevideo_name());
            // This is the fragment's own startActivity, which needs the fragment to be attached to
            // its activity.
            startActivity(intent);
            // The player has already been launched above, so the ad flow used here must not open
            // it again on close or error.
            addmain();
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    // Loads an interstitial and opens the player for the given item once the ad errors or closes.
    public void addmain(int pos) {
        // Each call rebuilds all callback objects, and their bodies capture pos.
        onVideoEnded = new OnVideoEnded() {
            @Override
            public void videoEnded() {
            }
        };

        onAdLoaded = new OnAdLoaded() {
            @Override
            public void adLoaded(String placementId) {
                // The ad is shown as soon as it finishes loading, with no check on whether the
                // fragment is still visible.
                interstitial.showAd();
            }
        };

        onAdError = new OnAdError() {
            @Override
            public void adError(String error) {

                // pos is read only when this callback fires, so it indexes list as it is then, not
                // as it was when addmain was called.
                Intent intent = new Intent(context, DVideoPlayerActivity.class);
                intent.putExtra("url", list.get(pos).getYoutubevideo_videourl());
                intent.putExtra("name", list.get(pos).getYoutubevideo_name());
                // Started through the stored context rather than the fragment, so this path does
                // not depend on the fragment still being attached.
                context.startActivity(intent);

            }
        };

        onAdClosed = new OnAdClosed() {
            @Override
            public void onAdClosed() {
                // The close path opens the same item as the error path, so the player opens after
                // either outcome of the ad.
                Intent intent = new Intent(context, DVideoPlayerActivity.class);
                intent.putExtra("url", list.get(pos).getYoutubevideo_videourl());
                intent.putExtra("name", list.get(pos).getYoutubevideo_name());
                context.startActivity(intent);

            }
        };

        onAdClicked = new OnAdClicked() {
            @Override
            public void adClicked() {
            }
        };

        // A new Interstitial replaces the field on every call. The placement string is passed
        // unchanged to the Appnext constructor.
        interstitial = new Interstitial(context, "YOUR_APPNEXT_PLACEMENT_ID");

        interstitial.setOnAdClickedCallback(onAdClicked);
        interstitial.setOnAdClosedCallback(onAdClosed);
        interstitial.setOnAdErrorCallback(onAdError);
        interstitial.setOnAdLoadedCallback(onAdLoaded);

        // Loading is asynchronous and its outcome arrives only through the callbacks registered
        // just above, which is why they are set before this call.
        interstitial.loadAd();

    }
    /**
     * Same ad flow as addmain(int), but closing the ad or an ad error does nothing. It is used on
     * setup and on the first loaded page, where no item is waiting to play, and on a tap, which
     * has already opened the player itself.
     */
    public void addmain() {
        onVideoEnded = new OnVideoEnded() {
            @Override
            public void videoEnded() {
            }
        };

        onAdLoaded = new OnAdLoaded() {
            @Override
            public void adLoaded(String placementId) {
                // The ad is shown as soon as it loads, the same as in addmain(int).
                interstitial.showAd();
            }
        };

        onAdError = new OnAdError() {
            @Override
            public void adError(String error) {


            }
        };

        onAdClosed = new OnAdClosed() {
            @Override
            public void onAdClosed() {


            }
        };

        onAdClicked = new OnAdClicked() {
            @Override
            public void adClicked() {
            }
        };

        // Replaces any interstitial built by an earlier call, including one that may still be
        // loading.
        interstitial = new Interstitial(context, "YOUR_APPNEXT_PLACEMENT_ID");

        interstitial.setOnAdClickedCallback(onAdClicked);
        interstitial.setOnAdClosedCallback(onAdClosed);
        interstitial.setOnAdErrorCallback(onAdError);
        interstitial.setOnAdLoadedCallback(onAdLoaded);

        // Starts the asynchronous load. Only the loaded callback has an effect, which is to show
        // the ad.
        interstitial.loadAd();

    }



}
