/*
 * An ImageView that listens to its own taps. setLiked is the only place that keeps the flag and
 * the heart drawable in step; both the constructor and onClick go through it. A button reused for
 * another item keeps its last state until setLiked is called for the new item.
 */
package com.alberio.punjabisongs.Dlike;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.alberio.punjabisongs.R;

/**
 * The heart of a song row. A tap flips it between liked and not liked, shows which, and tells the
 * listener.
 */
public class DLikeButton extends ImageView implements View.OnClickListener {
    private boolean liked;
    private DOnLikeListener onLikeListener;

    public DLikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLiked(false);
        setOnClickListener(this);
    }

    /**
     * This changes the state and the image without calling the listener, so binding code can
     * restore a stored state without it counting as a tap.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
        setImageResource(liked ? R.drawable.heart_on : R.drawable.heart_off);
    }

    public void setOnLikeListener(DOnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped before the listener runs, so liked and unLiked see the new state.
        // With no listener set, a tap still toggles the image.
        setLiked(!liked);
        if (onLikeListener == null) {
            return;
        }
        if (liked) {
            onLikeListener.liked(this);
        } else {
            onLikeListener.unLiked(this);
        }
    }
}
