/*
 * Opens vbft.db at version 1 and creates its one table of transfer records the first time the
 * database is opened. The DAO holds this helper and reaches the table through it. getInstance
 * keeps a single manager tied to the application context and builds a new one when a different
 * application context comes in.
 */
package com.welnovel.filetransmission.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The module's database: one table of transfer records, reached through its DAO. There is one
 * manager per application.
 */
public class VbftDatabaseManager extends SQLiteOpenHelper {
    private static VbftDatabaseManager instance;

    private final Context app;
    /**
     * This is built during field initialisation with this passed in; the DAO only stores the
     * helper, so no database is opened here.
     */
    private final TransmissionRecordDao transmissionRecordDao = new TransmissionRecordDao(this);

    private VbftDatabaseManager(Context app) {
        super(app, "vbft.db", null, 1);
        this.app = app;
    }

    public static synchronized VbftDatabaseManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The instance is replaced when the application context differs. synchronized stops two
        // threads from each creating a manager.
        if (instance == null || instance.app != app) {
            instance = new VbftDatabaseManager(app);
        }
        return instance;
    }

    public TransmissionRecordDao getTransmissionRecordDao() {
        return transmissionRecordDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TransmissionRecordDao.TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER,"
                + " file_type INTEGER, file_path TEXT, name TEXT, phone_number TEXT, time_str TEXT, duration INTEGER)");
    }

    /**
     * Nothing needs migrating while the version passed to the constructor stays 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
