/*
 * Collects one download's fields through setters and getImgList; save then writes them as a single
 * new row. Every save opens the database, creates the table if it is missing, inserts the row and
 * closes the database again, so no connection or state is shared between calls.
 */
package com.fentalix.pptedit.entity;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fentalix.pptedit.App;

import org.json.JSONArray;

import java.util.ArrayList;

/** A downloaded course file, kept as a row of the download table in the app's database. */
public class DownloadEntity {
    private String type;
    private String sourceUrl;
    private String title;
    private String imgPath;
    private String localPath;
    /**
     * Final and never replaced. Callers add slide URLs to the list returned by getImgList before
     * calling save.
     */
    private final ArrayList<String> imgList = new ArrayList<>();

    public void setType(String type) {
        this.type = type;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public ArrayList<String> getImgList() {
        return imgList;
    }

    /** Stores this download as a new row; the image list is kept as a JSON array. */
    public boolean save() {
        SQLiteDatabase db = App.getContext().openOrCreateDatabase("pptedit.db", Context.MODE_PRIVATE, null);
        try {
            // IF NOT EXISTS lets the first save on a fresh install create the table, and later
            // saves reuse it. Because the id is AUTOINCREMENT, saving the same entity twice gives
            // two rows.
            db.execSQL("CREATE TABLE IF NOT EXISTS download (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT,"
                    + " sourceUrl TEXT, title TEXT, imgPath TEXT, localPath TEXT, imgList TEXT)");
            ContentValues values = new ContentValues();
            // A field that was never set is stored as SQL NULL.
            values.put("type", type);
            values.put("sourceUrl", sourceUrl);
            values.put("title", title);
            values.put("imgPath", imgPath);
            values.put("localPath", localPath);
            // A list of a.png and b.png is stored as the JSON array text of those two strings, and
            // an empty list gives []. JSONArray writes each slash escaped with a backslash.
            values.put("imgList", new JSONArray(imgList).toString());
            // insert returns -1 on failure instead of throwing, and that maps to false.
            return db.insert("download", null, values) != -1;
        } finally {
            // Closing in finally releases the database even when execSQL or insert throws.
            db.close();
        }
    }
}
