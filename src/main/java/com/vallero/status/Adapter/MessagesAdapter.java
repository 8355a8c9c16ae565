package com.vallero.status.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's database of categories and their status messages. It is created on first use from
 * the SQL in assets/status.sql, whose statements each end with a semicolon at the end of a line.
 */
public class MessagesAdapter {
    private static final String DATABASE_NAME = "status.db";
    private static final int DATABASE_VERSION = 1;

    private final DatabaseHelper helper;
    private SQLiteDatabase db;

    public MessagesAdapter(Context context) {
        helper = new DatabaseHelper(context);
    }

    public void open() {
        // Call before any query, as db stays null until then. The first call on a fresh install
        // creates the database from the asset.
        db = helper.getReadableDatabase();
    }

    public void close() {
        helper.close();
    }

    /** Every category, columns catagory and imagelink. */
    public Cursor Catagorylist() {
        return db.rawQuery("SELECT catagory, imagelink FROM catagory ORDER BY _id", null);
    }

    /** A row for each message of the category. */
    public Cursor getcount(String catagory) {
        // Only the number of rows matters here; each holds just an _id.
        return db.rawQuery("SELECT _id FROM status WHERE catagory = ?", new String[]{catagory});
    }

    /** The messages of the category, column status. */
    public Cursor Massagelist(String catagory) {
        return db.rawQuery("SELECT status FROM status WHERE catagory = ? ORDER BY _id", new String[]{catagory});
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        private final Context context;

        DatabaseHelper(Context context) {
            // onCreate runs only while no status.db exists, so later edits to the asset reach
            // fresh installs only.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            String sql;
            try (InputStream in = context.getAssets().open("status.sql")) {
                sql = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                // Throwing aborts the transaction onCreate runs in, so no half-filled database is
                // kept and the next open tries again.
                throw new IllegalStateException("assets/status.sql cannot be read", e);
            }
            // Splits where a semicolon ends a line, trailing blanks allowed: "A;\nB;\n" gives "A"
            // and "B", and the trailing empty piece is dropped by split.
            for (String statement : sql.split(";\\s*\n")) {
                // Skips whitespace-only pieces, such as blank text before the first statement.
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
