/*
 * Checks which elements a ListElement's adapter shows, in what order, and its title, for a section
 * value, a property value, a broadcast update and a header row. Order is SORT ascending and then
 * ID descending: with SORT 100 for 2, 4, 5 and 6 and 200 for 1, the full active list reads
 * 6,5,4,2,1. Inactive element 3 never shows.
 */
package net.mitazo.appforsale.widget;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import net.mitazo.appforsale.CatalogTest;
import net.mitazo.appforsale.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class ListElementTest extends CatalogTest {

    @Before
    public void catalog() throws Exception {
        // 3 is inactive; 4 and 5 are linked to section 10 (5's own column says 11); 1, 2, 6 have no section.
        sync("{'response':{'insert':{"
                + "'b_iblock_element':[{'ID':1,'IBLOCK_ID':1,'SORT':200,'NAME':'One'},"
                + "{'ID':2,'IBLOCK_ID':1,'SORT':100,'NAME':'Two'},"
                + "{'ID':3,'IBLOCK_ID':1,'SORT':100,'NAME':'Three','ACTIVE':'N'},"
                + "{'ID':4,'IBLOCK_ID':1,'SORT':100,'NAME':'Four','IBLOCK_SECTION_ID':10},"
                + "{'ID':5,'IBLOCK_ID':1,'SORT':100,'NAME':'Five','IBLOCK_SECTION_ID':11},"
                + "{'ID':6,'IBLOCK_ID':1,'SORT':100,'NAME':'Six'}],"
                + "'b_iblock_element_property':["
                + "{'IBLOCK_ELEMENT_ID':1,'IBLOCK_PROPERTY_ID':9999999,'VALUE':'7'},"
                + "{'IBLOCK_ELEMENT_ID':3,'IBLOCK_PROPERTY_ID':9999999,'VALUE':'7'},"
                + "{'IBLOCK_ELEMENT_ID':4,'IBLOCK_PROPERTY_ID':9999999,'VALUE':'7'},"
                + "{'IBLOCK_ELEMENT_ID':6,'IBLOCK_PROPERTY_ID':9999999,'VALUE':'2'},"
                + "{'IBLOCK_ELEMENT_ID':3,'IBLOCK_PROPERTY_ID':51,'VALUE':'2'},"
                + "{'IBLOCK_ELEMENT_ID':5,'IBLOCK_PROPERTY_ID':51,'VALUE':'2'},"
                + "{'IBLOCK_ELEMENT_ID':6,'IBLOCK_PROPERTY_ID':51,'VALUE':'2'},"
                + "{'IBLOCK_ELEMENT_ID':4,'IBLOCK_PROPERTY_ID':51,'VALUE':'7'}],"
                + "'b_iblock_section':[{'ID':10,'IBLOCK_ID':1,'NAME':'Sec'}],"
                + "'b_iblock_section_element':[{'IBLOCK_SECTION_ID':10,'IBLOCK_ELEMENT_ID':3},"
                + "{'IBLOCK_SECTION_ID':10,'IBLOCK_ELEMENT_ID':4},{'IBLOCK_SECTION_ID':10,'IBLOCK_ELEMENT_ID':5}]}}}");
    }

    private ListElement list(Object... attrs) {
        return new ListElement(context(), attrs(attrs));
    }

    /** The element id each adapter position binds, the header marked with "H". */
    @SuppressWarnings("unchecked")
    private String shown(ListElement list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, type);
            adapter.onBindViewHolder(holder, i);
            // Item view type 1 marks the header; each holder's itemView is an Element whose
            // element_id gives the bound id.
            out.append(i > 0 ? "," : "").append(type == 1 ? "H" : "").append(((Element) holder.itemView).element_id);
        }
        return out.toString();
    }

    @Test
    public void withoutFieldItListsActiveElementsOfASectionOrWithoutOne() {
        ListElement list = list(R.attr.itemLayout, "@layout/item_news");
        // Value 0 selects the elements with no section link, 1, 2 and 6.
        list.setValue(0);
        assertEquals("6,2,1", shown(list));

        list.setValue(10);
        // Section 10 goes by its links, 3, 4 and 5, so 5 is listed though its own column says 11;
        // 3 is inactive and dropped.
        assertEquals("5,4", shown(list));
        // The title is the section's name.
        assertEquals("Sec", list.getTitle());
    }

    @Test
    public void withFieldItListsActiveElementsWhosePropertyHoldsTheValue() {
        ListElement favourites = list(R.attr.itemLayout, "@layout/item_news", R.attr.FIELD, "PROPERTY_9999999");
        // Property 9999999 holds 7 for elements 1, 3 and 4; without inactive 3 this gives 4 and
        // then 1 by SORT.
        favourites.setValue(7);
        assertEquals("4,1", shown(favourites));
        // This title is fixed text, not taken from the catalogue.
        assertEquals("Избранное", favourites.getTitle());

        // Any other FIELD matches property 51.
        ListElement linked = list(R.attr.itemLayout, "@layout/item_news", R.attr.FIELD, "PROPERTY_77");
        // Property 51 holds 2 for elements 3, 5 and 6, leaving 6 then 5. The title is the name of
        // element 2, the value itself.
        linked.setValue(2);
        assertEquals("6,5", shown(linked));
        assertEquals("Two", linked.getTitle());
    }

    @Test
    public void anUpdateBeforeAnyValueKeepsTheWholeIblock() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListElement list = new ListElement(activity, attrs(R.attr.itemLayout, "@layout/item_news", R.attr.IBLOCK_ID, "1"));
        activity.setContentView(list);
        // With no value set, the update lists every active element of IBLOCK_ID 1 whatever its
        // section.
        activity.sendBroadcast(new Intent("OnUpdate"));
        idle(10);
        assertEquals("6,5,4,2,1", shown(list));
    }

    @Test
    public void aHeaderRowShowsTheGivenElementAheadOfTheList() {
        ListElement list = list(R.attr.itemLayout, "@layout/item_news",
                R.attr.header_layout, "@layout/content_news_detail", R.attr.FIELD, "PROPERTY_51");
        list.setValue(2);
        // One header plus elements 6 and 5 make three items; the header binds element 2, the value
        // itself.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("H2,6,5", shown(list));
    }
}
