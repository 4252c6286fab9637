/*
 * SQLiteOpenHelper for the file cityguide.db at schema version 1. onCreate makes the item table
 * the first time the file opens, insertItem adds one row per call and cleanDB empties the table.
 */
package cz.jalmevel.cityguide;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cz.jalmevel.cityguide.entity.Item;

/**
 * The app's database: one table of the items that the XML import brings.
 */
public class Database extends SQLiteOpenHelper
{
    public Database(Context context)
    {
        super(context, "cityguide.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // There is no key or unique constraint, so importing the same guid twice stores two rows.
        db.execSQL("CREATE TABLE item (guid INTEGER, title TEXT, subtitle TEXT, iconId INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }

    public void cleanDB()
    {
        // A null where clause deletes every row but keeps the table.
        getWritableDatabase().delete("item", null, null);
    }

    public void insertItem(Item item)
    {
        ContentValues values = new ContentValues();
        values.put("guid", item.getGuid());
        values.put("title", item.getTitle());
        values.put("subtitle", item.getSubtitle());
        values.put("iconId", item.getIconId());
        getWritableDatabase().insert("item", null, values);
    }
}
