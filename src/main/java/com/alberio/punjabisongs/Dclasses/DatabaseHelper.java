/*
 * Keeps favourite songs in a local SQLite table. addContact stores all six fields of a DData,
 * hasContact asks whether its id is stored, and deleteContact removes that id. All three match
 * rows only by youtubevideo_ID, so the other fields of the DData passed to hasContact or
 * deleteContact are ignored. The database is opened on the first of these calls.
 */
package com.alberio.punjabisongs.Dclasses;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alberio.punjabisongs.Dmodel.DData;

/**
 * The favourite songs, one row a song, keyed by its youtubevideo_ID.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "punjabisongs.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_FAVOURITE = "favourite";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // youtubevideo_ID is the primary key, so a song has at most one row; the other five
        // columns are free text.
        db.execSQL("CREATE TABLE " + TABLE_FAVOURITE + " (youtubevideo_ID TEXT PRIMARY KEY, "
                + "youtubevideo_moviename TEXT, youtubevideo_name TEXT, youtubevideo_image TEXT, "
                + "youtubevideo_videourl TEXT, youtubevideo_videoid TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any change of version drops every stored favourite and leaves a new empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVOURITE);
        onCreate(db);
    }

    public void addContact(DData data) {
        ContentValues values = new ContentValues();
        values.put("youtubevideo_ID", data.getYoutubevideo_ID());
        values.put("youtubevideo_moviename", data.getYoutubevideo_moviename());
        values.put("youtubevideo_name", data.getYoutubevideo_name());
        values.put("youtubevideo_image", data.getYoutubevideo_image());
        values.put("youtubevideo_videourl", data.getYoutubevideo_videourl());
        values.put("youtubevideo_videoid", data.getYoutubevideo_videoid());
        // CONFLICT_REPLACE makes a second add of the same id overwrite that row with the new
        // fields instead of failing, so liking a song twice still leaves one row.
        getWritableDatabase().insertWithOnConflict(TABLE_FAVOURITE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean hasContact(DData data) {
        // Counts the rows with this id; any count above zero means the song is a favourite.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_FAVOURITE, "youtubevideo_ID = ?",
                new String[]{data.getYoutubevideo_ID()}) > 0;
    }

    public void deleteContact(DData data) {
        getWritableDatabase().delete(TABLE_FAVOURITE, "youtubevideo_ID = ?",
                new String[]{data.getYoutubevideo_ID()});
    }
}
