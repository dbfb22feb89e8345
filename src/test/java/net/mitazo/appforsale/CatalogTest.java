/*
 * Base for catalogue tests on AppTest under Robolectric. sync applies a JSON reply to the app
 * database, rows flattens a query into one string for assertions, and attrs builds XML attributes
 * for widget constructors.
 */
package net.mitazo.appforsale;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;

import com.google.gson.Gson;

import net.mitazo.appforsale.api.method.Sync;
import net.mitazo.appforsale.database.DatabaseStorage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;

import ru.jalvilin.game.AppTest;

/**
 * Feeds sync replies (JSON, read the way the app reads them) into the database and reads rows back.
 */
public abstract class CatalogTest extends AppTest {

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected void sync(String json) throws Exception {
        // Gson's fromJson parses leniently, so the tests can use single quotes; CreateDatabase
        // then writes the parsed Sync.
        new DatabaseStorage(context()).CreateDatabase(new Gson().fromJson(json, Sync.class));
    }

    /** Columns joined by ',' and rows by ';'. */
    protected String rows(String sql) {
        StringBuilder out = new StringBuilder();
        Cursor cursor = new DatabaseStorage(context()).Query(sql);
        while (cursor.moveToNext()) {
            if (out.length() > 0) out.append(';');
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                // A NULL column comes back from getString as null and is appended as "null"; a
                // query with no rows gives an empty string.
                out.append(i > 0 ? "," : "").append(cursor.getString(i));
            }
        }
        cursor.close();
        return out.toString();
    }

    /** Pairs of attribute id and value. */
    protected AttributeSet attrs(Object... pairs) {
        AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        // Arguments must alternate an Integer id and a String; an odd count or any other types
        // throw.
        for (int i = 0; i < pairs.length; i += 2) {
            builder.addAttribute((Integer) pairs[i], (String) pairs[i + 1]);
        }
        return builder.build();
    }
}
