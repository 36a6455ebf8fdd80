// Stand-in for ActiveAndroid's Application: opens the app's SQLite database as the app starts.
package com.activeandroid.app;

import android.database.sqlite.SQLiteDatabase;

public class Application extends android.app.Application {
    public static SQLiteDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        // The database name is fixed in this stub; real ActiveAndroid reads it from the AA_DB_NAME
        // manifest entry and falls back to this name only when that entry is absent.
        database = openOrCreateDatabase("Application.db", MODE_PRIVATE, null);
    }
}
