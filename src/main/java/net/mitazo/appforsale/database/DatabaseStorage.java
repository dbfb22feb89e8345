/*
 * Applies a sync response to the local SQLite database and then rebuilds the nested-set numbering
 * of the section trees it touched. CreateDatabase reads the response's insert object by
 * reflection. Each public array field names a table, and each element's public fields name its
 * columns. Rows are upserted through one compiled statement per table, and the IDs listed in the
 * delete object are then removed. All of this runs in one transaction. Afterwards TreeReSort
 * renumbers every iblock that received sections. The response's timestamp_x is stored in Prefs
 * only when no exception escaped, so the next sync request sends it.
 */
package net.mitazo.appforsale.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;

import net.mitazo.appforsale.api.method.Sync;
import net.mitazo.appforsale.utils.Prefs;

public class DatabaseStorage {

    /**
     * Handle from DatabaseHelper.getInstance. Every method here reads and writes through it.
     */
    private SQLiteDatabase db;
    /**
     * Used to send the section broadcasts and to open Prefs for the sync timestamp.
     */
    private Context context;

    public void exec(String sql) {
        db.execSQL(sql);
    }

    /**
     * Logs the SQL and runs it with no bound arguments. The caller owns the returned cursor and
     * must close it.
     */
    public Cursor Query(String sql) {
        Log.e("Query", sql);
        return db.rawQuery(sql, null);
    }

    public Cursor Query(String sql, String[] selectionArgs) {
        Log.e("Query", sql);
        return db.rawQuery(sql, selectionArgs);
    }
    public DatabaseStorage(Context context) {
        this.context = context;
        db = DatabaseHelper.getInstance(context);
        // With synchronous=OFF, SQLite does not wait for data to reach the disk before a write
        // returns. This speeds up the bulk inserts done in CreateDatabase.
        db.setLockingEnabled(false);
        db.execSQL("PRAGMA synchronous=OFF");
    }

    /**
     * Does nothing but log when response is null. IllegalAccessException comes from the reflective
     * field reads and propagates after the transaction is rolled back.
     */
    public void CreateDatabase(Sync arResult) throws IllegalAccessException {
        Log.e("Log","start create database");
        if (arResult.response != null){
            db.beginTransaction();
            try {
                // Holds the IBLOCK_ID of every inserted section. Being a set, each tree is
                // re-sorted only once, in first-seen order.
                LinkedHashSet<Integer> iblock_id = new LinkedHashSet<Integer>();
                if (arResult.response.insert != null){
                    // Each public field's name is used directly as a table name. Its value must be
                    // an Object array, or the cast fails.
                    for (Field table : arResult.response.insert.getClass().getFields()){
                        Log.e("LOG", table.getName());
                        Object[] items = (Object[]) table.get(arResult.response.insert);
                        if (items != null){
                            // These two tables are emptied before their rows are inserted, so
                            // after this sync they hold only this response's rows. The other
                            // tables are merged by INSERT OR REPLACE.
                            switch (table.getName()){
                                case "b_hlblock_entity":
                                    db.delete("b_hlblock_entity", null, null);
                                    break;
                                case "b_iblock_section_property":
                                    db.delete("b_iblock_section_property", null, null);
                                    break;
                            }
                            // An empty array names no columns and has no rows to add.
                            if (items.length == 0) continue;
                            // The column list comes from the first row's public fields. Every row is
                            // bound in this same field order.
                            Field[] fields = items[0].getClass().getFields();
                            // An extra SEARCHABLE_CONTENT column and placeholder are added only
                            // for elements and sections.
                            String FieldSearch = "";
                            String ParamSearch = "";
                            // Example: element fields ID and NAME give "INSERT or REPLACE INTO
                            // b_iblock_element (ID,NAME,SEARCHABLE_CONTENT) VALUES (?,?,?)".
                            if (table.getName().equals("b_iblock_element")){
                                FieldSearch = ",SEARCHABLE_CONTENT";
                                ParamSearch = ",?";
                            }
                            if (table.getName().equals("b_iblock_section")){
                                FieldSearch = ",SEARCHABLE_CONTENT";
                                ParamSearch = ",?";
                            }
                            Log.e("LOG", "INSERT or REPLACE INTO " + table.getName() + " ("+implode(fields)+FieldSearch+") VALUES ("+param(fields)+ParamSearch+")");
                            SQLiteStatement statement = db.compileStatement("INSERT or REPLACE INTO " + table.getName() + " ("+implode(fields)+FieldSearch+") VALUES ("+param(fields)+ParamSearch+")");
                            try {
                                for (Object item : items){
                                    // SQLite bind indices start at 1.
                                    Integer index = 1;
                                    // implode used items[0]'s class. Each item is bound by its own
                                    // class's field list, so both lists must come out in the same
                                    // order.
                                    for (Field property : item.getClass().getFields()){
                                        // Null binds SQL NULL, Integer binds as long and Float as
                                        // double. Any other type is cast to String, which throws
                                        // ClassCastException if it is not a String.
                                        if (property.get(item) == null){
                                            statement.bindNull(index);
                                        } else if (property.getType() == Integer.class){
                                            statement.bindLong(index, (Integer) property.get(item));
                                        } else if (property.getType() == Float.class){
                                            statement.bindDouble(index, (Float) property.get(item));
                                        } else {
                                            statement.bindString(index, (String) property.get(item));
                                        }
                                        // After the loop, index points one past the last field,
                                        // which is the SEARCHABLE_CONTENT slot.
                                        ++index;
                                    }
                                    /* Для поиска */
                                    if (table.getName().equals("b_iblock_element")){
                                        String NAME = "";
                                        String PREVIEW_TEXT = "";
                                        // Search text is NAME and PREVIEW_TEXT upper-cased and
                                        // joined by a space. For example, NAME "Tea" with no
                                        // preview gives "TEA ".
                                        if (((Sync.Response.Insert.JIBlockElement) item).NAME != null) NAME = ((Sync.Response.Insert.JIBlockElement) item).NAME.toUpperCase();
                                        if (((Sync.Response.Insert.JIBlockElement) item).PREVIEW_TEXT != null) PREVIEW_TEXT = ((Sync.Response.Insert.JIBlockElement) item).PREVIEW_TEXT.toUpperCase();
                                        statement.bindString(index, NAME +" "+ PREVIEW_TEXT);
                                    }

                                    if (table.getName().equals("b_iblock_section")){
                                        String NAME = "";
                                        if (((Sync.Response.Insert.JIBlockSection) item).NAME != null) NAME = ((Sync.Response.Insert.JIBlockSection) item).NAME.toUpperCase();
                                        // A section's search text is only its upper-cased name.
                                        statement.bindString(index, NAME);
                                    }

                                    statement.execute();
                                    // Resets the bindings so the next item starts from an empty
                                    // statement.
                                    statement.clearBindings();
                                    switch (table.getName()){
                                        case "b_iblock":

                                            break;
                                        case "b_iblock_section":
                                            // Sent for each section row as it is written, while
                                            // the transaction is still open.
                                            context.sendBroadcast(
                                                    new Intent("OnAfterEditSection")
                                                            .putExtra("ID", ((Sync.Response.Insert.JIBlockSection) item).ID)

                                            );
                                            // Remembers the tree so it can be renumbered after all
                                            // inserts and deletes.
                                            iblock_id.add(((Sync.Response.Insert.JIBlockSection) item).IBLOCK_ID);
                                            break;
                                        case "b_iblock_element":
                                            Integer IBLOCK_ELEMENT_ID = ((Sync.Response.Insert.JIBlockElement) item).ID;
                                            // Removes the element's old section links and property
                                            // values. Property rows with IBLOCK_PROPERTY_ID
                                            // 9999999 are kept.
                                            db.delete("b_iblock_section_element", "IBLOCK_ELEMENT_ID = " + IBLOCK_ELEMENT_ID, null);
                                            db.delete("b_iblock_element_property", "IBLOCK_PROPERTY_ID != 9999999 AND IBLOCK_ELEMENT_ID = " + IBLOCK_ELEMENT_ID, null);
                                            break;
                                        case "b_iblock_property":
                                            // Removes the enum values of the upserted property.
                                            db.delete("b_iblock_property_enum", "PROPERTY_ID = " + ((Sync.Response.Insert.JIBlockProperty) item).ID, null);
                                            break;
                                    }
                                }
                            } finally {
                                // Runs even when binding throws, so the statement never outlives
                                // its table.
                                statement.close();
                            }
                        }
                    }
                }

                // Each public field names a table, and its value is an Integer array of IDs to
                // delete. Deletes run after inserts, so an ID present in both ends up removed.
                if (arResult.response.delete != null){
                    for (Field table : arResult.response.delete.getClass().getFields()){
                        Integer[] items = (Integer[]) table.get(arResult.response.delete);
                        if (items != null && items.length > 0){
                            for (Integer ID : items){
                                db.delete(table.getName(), "ID = " + ID,null);
                            }
                        }
                    }
                }

                // Renumbering happens after all writes so margins match the final rows. Only
                // iblocks with inserted sections are renumbered.
                for (Integer ID : iblock_id){
                    TreeReSort(ID, 0, 0, 0, "Y");
                }

                // Without this mark, endTransaction rolls back every insert and delete made by
                // this call.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

            if (arResult.response.timestamp_x != null) {
                new Prefs(context).putString("timestamp_x", arResult.response.timestamp_x);
            }
        }
        Log.e("Log","stop create database");

    }

    /**
     * Assigns nested-set margins by a depth-first walk. cnt is the next free number. The method
     * returns the next free number after this subtree, or 0 for the root call (id 0). Example: a
     * top-level section A with one child B. The root makes cnt 1; A gets LEFT 1; B gets LEFT 2,
     * then RIGHT 3, and returns 4; A gets RIGHT 4. Result: A is (1,4) and B is (2,3).
     */
    public int TreeReSort(int iblock_id, int id, int cnt, int depth, String active) {
        if (id > 0) {
            // RIGHT_MARGIN set here is provisional; it is overwritten once the children are
            // numbered.
            ContentValues values = new ContentValues();
            values.put("RIGHT_MARGIN", cnt);
            values.put("LEFT_MARGIN", cnt);
            db.update("b_iblock_section", values, "ID = " + id, null);
        }

        // id 0 selects the top-level sections, whose parent is NULL. Children are visited in SORT
        // order, then by NAME, which fixes the numbering order.
        Cursor records = db.rawQuery(
            "SELECT BS.ID, BS.ACTIVE FROM b_iblock_section BS "+
            "WHERE BS.IBLOCK_ID = " + iblock_id + " "+
            "AND "+(id > 0? "BS.IBLOCK_SECTION_ID = " + id : "BS.IBLOCK_SECTION_ID IS NULL" )+" "+
            "ORDER BY BS.SORT, BS.NAME"
        ,null);

        ++cnt;
        while(records.moveToNext()) {
            // A child is globally active only if it and every ancestor have ACTIVE "Y". The root
            // call starts with "Y".
            cnt = TreeReSort(iblock_id, records.getInt(records.getColumnIndex("ID")), cnt, depth + 1,  (active.equals("Y") && records.getString(records.getColumnIndex("ACTIVE")).equals("Y"))? "Y" : "N");
        }

        records.close();

        if (id != 0) {
            ContentValues values = new ContentValues();
            values.put("RIGHT_MARGIN", cnt);
            // Top-level sections get depth 1, because the root call passes depth 0 and children
            // receive depth + 1.
            values.put("DEPTH_LEVEL", depth);
            values.put("GLOBAL_ACTIVE", active);
            db.update("b_iblock_section", values, "ID = " + id, null);
            ++cnt;
        } else {
            // The root call reports no margin
            cnt = 0;
        }
        return cnt;
    }

    /**
     * Builds one "?" per field, comma-separated. Three fields give "?,?,?", and an empty array
     * gives "".
     */
    public String param(Field[] fields) {
        String param = "";
        Integer position = 0;
        for (Field item : fields){
            if (position > 0) param = param + ",";
            param = param + "?";
            position = position + 1;
        }
        return param;
    }
    /**
     * Joins the field names with commas in getFields order, matching the placeholders from param.
     */
    public String implode(Field[] fields) {
        String implode = "";
        Integer position = 0;
        for (Field item : fields){
            if (position > 0) implode = implode + ",";
            implode = implode + item.getName();
            position = position + 1;
        }
        return implode;
    }

}
