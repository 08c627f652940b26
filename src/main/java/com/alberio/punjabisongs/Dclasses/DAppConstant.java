package com.alberio.punjabisongs.Dclasses;

public class DAppConstant {
    /**
     * Broadcast action sent by the song list whenever a favourite is added or removed.
     */
    public static String RefreshFav = "com.refreshfav";
    public static String ifRefreshJob = "com.refreshJob";
}
