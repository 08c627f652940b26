/*
 * A single callback with no arguments; the code that implements it decides what it sets off.
 */
package com.alberio.punjabisongs.Dinterfaces;

public interface DOnLoadMoreListener {
    void onLoadMore();
}
