/*
 * A single callback that carries the tapped item's position as an int.
 */
package com.alberio.punjabisongs.Dinterfaces;

public interface DOnlistClick {
    void onListClick(int position);
}
