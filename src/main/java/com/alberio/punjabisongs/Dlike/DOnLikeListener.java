/*
 * The two calls a DLikeButton makes after a tap; each passes the button, already in its new state.
 */
package com.alberio.punjabisongs.Dlike;

public interface DOnLikeListener {
    void liked(DLikeButton likeButton);

    void unLiked(DLikeButton likeButton);
}
