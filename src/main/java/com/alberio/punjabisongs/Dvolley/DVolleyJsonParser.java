/*
 * Holds the Context passed to its constructor and nothing else.
 */
package com.alberio.punjabisongs.Dvolley;

import android.content.Context;

/**
 * Parser for the demo screen's Volley replies, made with the screen's Context.
 */
public class DVolleyJsonParser {
    private Context context;

    public DVolleyJsonParser(Context context) {
        this.context = context;
    }
}
