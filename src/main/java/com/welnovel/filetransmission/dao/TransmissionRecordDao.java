/*
 * Maps transfer records to rows of the transmission_record table through the given
 * SQLiteOpenHelper, asking it for a database on each call. insert writes seven data columns and
 * sets the entity's id from the new row id. Both reads share query, which orders by id, so earlier
 * inserts come first. delete removes each record by its id in a separate statement.
 */
package com.welnovel.filetransmission.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welnovel.filetransmission.entitys.TransmissionRecordEntity;

import java.util.ArrayList;
import java.util.List;

/** Stores, lists and removes transfer records, oldest first. */
public class TransmissionRecordDao {
    /**
     * The table name is package-visible because VbftDatabaseManager uses it when it creates the
     * table.
     */
    static final String TABLE = "transmission_record";

    private final SQLiteOpenHelper helper;

    TransmissionRecordDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /** Stores the record and gives it its new id. */
    public void insert(TransmissionRecordEntity entity) {
        ContentValues values = new ContentValues();
        values.put("type", entity.getType());
        values.put("file_type", entity.getFileType());
        values.put("file_path", entity.getFilePath());
        values.put("name", entity.getName());
        values.put("phone_number", entity.getPhoneNumber());
        values.put("time_str", entity.getTimeStr());
        values.put("duration", entity.getDuration());
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, and that value is stored
        // as the id without a check.
        entity.setId(helper.getWritableDatabase().insert(TABLE, null, values));
    }

    /** The records of one direction: 1 sent, 0 received. */
    public List<TransmissionRecordEntity> queryByType(int type) {
        return query("type = ?", new String[]{String.valueOf(type)});
    }

    public List<TransmissionRecordEntity> queryAll() {
        return query(null, null);
    }

    /**
     * There is no transaction: each record gets its own statement. An id that matches no row
     * deletes nothing, and an empty list does nothing.
     */
    public void delete(List<TransmissionRecordEntity> records) {
        SQLiteDatabase db = helper.getWritableDatabase();
        for (TransmissionRecordEntity record : records) {
            db.delete(TABLE, "id = ?", new String[]{String.valueOf(record.getId())});
        }
    }

    private List<TransmissionRecordEntity> query(String selection, String[] args) {
        List<TransmissionRecordEntity> list = new ArrayList<>();
        // The try-with-resources closes the cursor. Ordering by id lists rows oldest first, and a
        // null selection, as passed by queryAll, matches every row.
        try (Cursor c = helper.getReadableDatabase().query(TABLE, null, selection, args, null, null, "id")) {
            while (c.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing
                // from the table.
                TransmissionRecordEntity entity = new TransmissionRecordEntity(c.getInt(c.getColumnIndexOrThrow("type")),
                        c.getInt(c.getColumnIndexOrThrow("file_type")), c.getString(c.getColumnIndexOrThrow("file_path")),
                        c.getString(c.getColumnIndexOrThrow("name")), c.getString(c.getColumnIndexOrThrow("phone_number")),
                        c.getString(c.getColumnIndexOrThrow("time_str")), c.getLong(c.getColumnIndexOrThrow("duration")));
                // The id is set after construction because the entity's constructor takes no id.
                entity.setId(c.getLong(c.getColumnIndexOrThrow("id")));
                list.add(entity);
            }
        }
        return list;
    }
}
