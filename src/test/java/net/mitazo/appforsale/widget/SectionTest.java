/*
 * Checks how a Section loads its row from the synced b_iblock_section table. It counts as a
 * section only when another row names it as parent. It takes its title from NAME and fills a child
 * AfsTextView bound to NAME. A Section built in code without attributes still loads after the
 * shared database handle has been reset to null.
 */
package net.mitazo.appforsale.widget;

import net.mitazo.appforsale.CatalogTest;
import net.mitazo.appforsale.R;
import net.mitazo.appforsale.database.DatabaseHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SectionTest extends CatalogTest {

    /**
     * Builds a Section with one text child bound to NAME. setID is followed by
     * notifyDataSetChanged, and the tests call both before reading the title or children.
     */
    private Section section(int id) {
        Section section = new Section(context(), attrs());
        AfsTextView name = new AfsTextView(context(), attrs(R.attr.FIELD, "NAME"));
        section.addView(name);
        section.setID(id);
        section.notifyDataSetChanged();
        return section;
    }

    @Test
    public void onlyASectionWithChildrenIsASection() throws Exception {
        sync("{'response':{'insert':{'b_iblock_section':[{'ID':1,'IBLOCK_ID':1,'NAME':'Root'},"
                + "{'ID':2,'IBLOCK_ID':1,'IBLOCK_SECTION_ID':1,'NAME':'Leaf'}]}}}");

        Section root = section(1);
        assertTrue(root.isSection());
        assertEquals("Root", root.getTitle());
        assertEquals("Root", ((AfsTextView) root.getChildAt(0)).getText().toString());

        // No row names 2 as its IBLOCK_SECTION_ID, so it is a leaf.
        assertFalse(section(2).isSection());
    }

    @Test
    public void aSectionBuiltInCodeOpensTheDatabaseItself() throws Exception {
        sync("{'response':{'insert':{'b_iblock_section':[{'ID':1,'IBLOCK_ID':1,'NAME':'Root'}]}}}");
        // As in a new process, where this section is the first to reach the database.
        DatabaseHelper.database = null;
        Section section = new Section(context());
        section.setID(1);
        section.notifyDataSetChanged();
        assertEquals("Root", section.getTitle());
    }
}
