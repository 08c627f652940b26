/*
 * Binds a list of song entries to a RecyclerView, showing a song row for each non-null entry and a
 * progress row for each null entry. Tapping a row passes its position to the click callback. The
 * heart button adds or removes the song in the database helper and then broadcasts the favourites
 * refresh action. Scrolling to the last position while isLoading is true calls the load-more
 * listener once.
 */
package com.alberio.punjabisongs.Dadpters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.alberio.punjabisongs.DUtils.DUtilities;
import com.alberio.punjabisongs.Dclasses.DAppConstant;
import com.alberio.punjabisongs.Dclasses.DProgressWheel;
import com.alberio.punjabisongs.Dclasses.DatabaseHelper;
import com.alberio.punjabisongs.Dinterfaces.DOnLoadMoreListener;
import com.alberio.punjabisongs.Dinterfaces.DOnlistClick;
import com.alberio.punjabisongs.Dlike.DLikeButton;
import com.alberio.punjabisongs.Dlike.DOnLikeListener;
import com.alberio.punjabisongs.Dmodel.DData;
import com.alberio.punjabisongs.R;

import java.util.ArrayList;

public class DSongListAdapter extends RecyclerView.Adapter {
    private DOnLoadMoreListener onLoadMoreListener;
    /**
     * Returned by getItemViewType for non-null entries; onCreateViewHolder inflates a song row for
     * this type and a progress row for any other type.
     */
    public static int VIEW_NORMAL = 1;
    public static int VIEW_PROG = 2;
    private Context context;
    ArrayList<DData> songList;
    String from;
    /**
     * Both are recomputed on every scroll event and are read only by the scroll listener.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * Arms the load-more trigger: the scroll listener calls onLoadMore only while this is true and
     * clears it afterwards, so the caller must set it true again before another load can fire.
     */
    public boolean isLoading;
    DatabaseHelper databaseHelper;
    DOnlistClick onlistClick;
    ImageLoader imageLoader;
    DisplayImageOptions options;

    /**
     * The scroll trigger is attached only if the RecyclerView already has a LinearLayoutManager,
     * so the layout manager must be set before this adapter is built or load-more never fires. The
     * from value decides heart visibility in onBindViewHolder.
     */
    public DSongListAdapter(Context context, RecyclerView recyclerView, final ArrayList<DData> listofsongs, String from, DOnlistClick onlistClick) {
        this.context = context;
        this.songList = listofsongs;
        this.from = from;
        this.onlistClick = onlistClick;
        databaseHelper = new DatabaseHelper(context);
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = songList.size();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Example: with 20 entries, the trigger fires when the last visible position
                    // reaches 19 and isLoading is true.
                    if (isLoading && lastVisibleItem == totalItemCount - 1) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        isLoading = false;
                    }
                }
            });
        }
        imageLoader = ImageLoader.getInstance();
        // The image loader is a shared singleton, configured here with default settings before the
        // first image is shown.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        options = DUtilities.getDisplayOptions();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_NORMAL) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.song_list_item, parent, false);

            vh = new MyViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.matrial_progress_vertical, parent, false);

            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        // Progress rows get no binding; only song rows are filled in.
        if (viewholder instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) viewholder;
            holder.txt_songname.setText(songList.get(position).getYoutubevideo_name());
            holder.txt_movieName.setText(songList.get(position).getYoutubevideo_moviename());
            imageLoader.displayImage(songList.get(position).getYoutubevideo_image(), holder.ivSong, options);
            holder.relmain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures the position the row had when it was bound and reports
                    // that index.
                    onlistClick.onListClick(position);
                }
            });
            // The comparison ignores case; any value other than "list" hides the heart.
            if (from.equalsIgnoreCase("list")) {
                holder.heart_button.setVisibility(View.VISIBLE);
            } else {
                holder.heart_button.setVisibility(View.GONE);
            }
            // Set on every bind because holders are recycled. Otherwise a reused row would keep
            // the previous song's heart and listener.
            holder.heart_button.setLiked(databaseHelper.hasContact(songList.get(position)));
            holder.heart_button.setOnLikeListener(new DOnLikeListener() {
                @Override
                public void liked(DLikeButton likeButton) {
                    databaseHelper.addContact(songList.get(position));
                    // Sent after each add or remove so that receivers of this action can reload
                    // their favourites.
                    Intent intent = new Intent(DAppConstant.RefreshFav);
                    context.sendBroadcast(intent);
                }

                @Override
                public void unLiked(DLikeButton likeButton) {
                    databaseHelper.deleteContact(songList.get(position));
                    Intent intent = new Intent(DAppConstant.RefreshFav);
                    context.sendBroadcast(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return songList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading placeholder. For example, 10 songs followed by one null
        // give 11 items, and the last one shows the progress wheel.
        return songList.get(position) == null ? VIEW_PROG : VIEW_NORMAL;
    }

    public void setOnLoadMoreListener(DOnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Holds the song row's views, looked up once when each row is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSong;
        TextView txt_songname, txt_movieName;
        RelativeLayout relmain;
        DLikeButton heart_button;

        MyViewHolder(View v) {
            super(v);
            ivSong = v.findViewById(R.id.ivSong);
            txt_songname = v.findViewById(R.id.txt_songname);
            txt_movieName = v.findViewById(R.id.txt_movieName);
            relmain = v.findViewById(R.id.relmain);
            heart_button = v.findViewById(R.id.heart_button);
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public DProgressWheel progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progress_wheel);
        }
    }
}
