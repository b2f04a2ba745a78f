// Stand-in for LitePal (org.litepal), which no registry here serves: the entry point the App calls,
// holding the one SQLite database of the models (crud.DataSupport).
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LitePal {
    private static final String DB_NAME = "litepal.db";
    private static Context sContext;
    private static SQLiteOpenHelper sHelper;

    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != sContext) {
            // A new Application (a new process, or a new test) must not reuse the old one's handle.
            if (sHelper != null) {
                sHelper.close();
                sHelper = null;
            }
            sContext = app;
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sContext == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        if (sHelper == null) {
            sHelper = new SQLiteOpenHelper(sContext, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Tables are made per model class on first use.
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }
}
