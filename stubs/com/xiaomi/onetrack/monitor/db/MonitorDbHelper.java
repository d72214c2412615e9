// Stand-in for the OneTrack analytics SDK's MonitorDbHelper: the SQLite file with the app_stats and event_stats tables.
package com.xiaomi.onetrack.monitor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MonitorDbHelper extends SQLiteOpenHelper {
    public MonitorDbHelper(Context context) {
        super(context, "onetrack_monitor.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE app_stats (app_id TEXT, date INTEGER, stage TEXT, reason TEXT, count INTEGER)");
        db.execSQL("CREATE TABLE event_stats (app_id TEXT, date INTEGER, event TEXT, count INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
