/*
 * Checks a ListSection filled from a synced catalogue with a root section and three children. An
 * OnUpdate broadcast before any value is set leaves the list as it was. Setting the value to the
 * root reloads the list with its children, and only one OnUpdate receiver stays registered.
 */
package net.mitazo.appforsale.widget;

import android.app.Activity;
import android.content.Intent;

import net.mitazo.appforsale.CatalogTest;
import net.mitazo.appforsale.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ListSectionTest extends CatalogTest {

    @Test
    public void anUpdateBeforeAnyValueKeepsTheListAndANewValueReloadsItListeningOnce() throws Exception {
        sync("{'response':{'insert':{'b_iblock_section':[{'ID':1,'IBLOCK_ID':1,'NAME':'Root'},"
                + "{'ID':2,'IBLOCK_ID':1,'IBLOCK_SECTION_ID':1,'NAME':'A'},{'ID':3,'IBLOCK_ID':1,'IBLOCK_SECTION_ID':1,'NAME':'B'},"
                + "{'ID':4,'IBLOCK_ID':1,'IBLOCK_SECTION_ID':1,'NAME':'C'}]}}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListSection list = new ListSection(activity, attrs(R.attr.itemLayout, "@layout/item_section"));
        activity.setContentView(list);
        activity.sendBroadcast(new Intent("OnUpdate"));
        idle(10);
        assertEquals(1, list.getAdapter().getItemCount());

        list.setValue(1);
        // Sections 2, 3 and 4 name 1 as IBLOCK_SECTION_ID, so value 1 yields 3 items.
        assertEquals(3, list.getAdapter().getItemCount());
        // Only one OnUpdate receiver exists after both the attach and setValue.
        assertEquals(1, shadowOf(activity.getApplication()).getReceiversForIntent(new Intent("OnUpdate")).size());
    }
}
