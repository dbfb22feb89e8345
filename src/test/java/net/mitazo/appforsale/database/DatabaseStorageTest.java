/*
 * Checks how DatabaseStorage applies sync replies. Insert lists replace rows by id and, for a
 * resent element, drop its old property and section links. Delete lists remove rows by id, and the
 * reply's timestamp goes into Prefs. Two tables are replaced whole, a failing row rolls back the
 * whole reply, and sections get nested-set numbers.
 */
package net.mitazo.appforsale.database;

import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import net.mitazo.appforsale.CatalogTest;
import net.mitazo.appforsale.utils.Prefs;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

public class DatabaseStorageTest extends CatalogTest {

    @Test
    public void aRowSentAgainReplacesTheStoredOne() throws Exception {
        sync("{'response':{'insert':{'b_iblock_element':["
                + "{'ID':1,'IBLOCK_ID':1,'NAME':'Old','PREVIEW_TEXT':'old'},{'ID':2,'IBLOCK_ID':1,'NAME':'Other'}]}}}");
        sync("{'response':{'insert':{'b_iblock_element':[{'ID':1,'IBLOCK_ID':1,'NAME':'New','PREVIEW_TEXT':'text'}]}}}");

        // SEARCHABLE_CONTENT is the upper-cased NAME, a space and PREVIEW_TEXT. Row 1 now reads
        // "NEW TEXT", and row 2, which has no preview text, ends in a bare space.
        assertEquals("1,New,NEW TEXT;2,Other,OTHER ",
                rows("SELECT ID, NAME, SEARCHABLE_CONTENT FROM b_iblock_element ORDER BY ID"));
    }

    @Test
    public void anElementSentAgainLosesItsLinksAndPropertiesExceptFavourite() throws Exception {
        // Element 1 starts with properties 51 and 9999999 and links to sections 10 and 11; element
        // 2 has property 51 and link 10.
        sync("{'response':{'insert':{"
                + "'b_iblock_element':[{'ID':1,'IBLOCK_ID':1,'NAME':'A'},{'ID':2,'IBLOCK_ID':1,'NAME':'B'}],"
                + "'b_iblock_element_property':[{'IBLOCK_ELEMENT_ID':1,'IBLOCK_PROPERTY_ID':51,'VALUE':'a'},"
                + "{'IBLOCK_ELEMENT_ID':1,'IBLOCK_PROPERTY_ID':9999999,'VALUE':'7'},"
                + "{'IBLOCK_ELEMENT_ID':2,'IBLOCK_PROPERTY_ID':51,'VALUE':'b'}],"
                + "'b_iblock_section_element':[{'IBLOCK_SECTION_ID':10,'IBLOCK_ELEMENT_ID':1},"
                + "{'IBLOCK_SECTION_ID':11,'IBLOCK_ELEMENT_ID':1},{'IBLOCK_SECTION_ID':10,'IBLOCK_ELEMENT_ID':2}]}}}");
        // Element 1 comes again with one new property and one new link in the same reply.
        sync("{'response':{'insert':{"
                + "'b_iblock_element':[{'ID':1,'IBLOCK_ID':1,'NAME':'A'}],"
                + "'b_iblock_element_property':[{'IBLOCK_ELEMENT_ID':1,'IBLOCK_PROPERTY_ID':52,'VALUE':'c'}],"
                + "'b_iblock_section_element':[{'IBLOCK_SECTION_ID':12,'IBLOCK_ELEMENT_ID':1}]}}}");

        // For element 1, property 51 and links 10 and 11 are gone, 9999999 stays, and 52 and 12
        // are added; element 2 keeps everything.
        assertEquals("1,52,c;1,9999999,7;2,51,b", rows("SELECT IBLOCK_ELEMENT_ID, IBLOCK_PROPERTY_ID, VALUE "
                + "FROM b_iblock_element_property ORDER BY IBLOCK_ELEMENT_ID, IBLOCK_PROPERTY_ID"));
        assertEquals("1,12;2,10", rows("SELECT IBLOCK_ELEMENT_ID, IBLOCK_SECTION_ID "
                + "FROM b_iblock_section_element ORDER BY IBLOCK_ELEMENT_ID, IBLOCK_SECTION_ID"));
    }

    @Test
    public void deleteListsRemoveRowsByIdAndTheTimestampIsKept() throws Exception {
        sync("{'response':{'timestamp_x':'2026-12-01 10:00:00','insert':{"
                + "'b_iblock_element':[{'ID':1,'IBLOCK_ID':1,'NAME':'A'},{'ID':2,'IBLOCK_ID':1,'NAME':'B'},{'ID':3,'IBLOCK_ID':1,'NAME':'C'}],"
                + "'b_iblock_section':[{'ID':10,'IBLOCK_ID':1,'NAME':'S'},{'ID':11,'IBLOCK_ID':1,'NAME':'T'}]}}}");
        // The reply's timestamp_x is kept in Prefs under the same key.
        assertEquals("2026-12-01 10:00:00", new Prefs(context()).getString("timestamp_x"));

        // A reply with nothing to insert.
        sync("{'response':{'timestamp_x':'2026-12-02 10:00:00','delete':{'b_iblock_element':[1,3],'b_iblock_section':[11]}}}");

        // Elements 1 and 3 and section 11 are deleted; element 2 and section 10 remain.
        assertEquals("2", rows("SELECT ID FROM b_iblock_element"));
        assertEquals("10", rows("SELECT ID FROM b_iblock_section"));
        // A later reply's timestamp replaces the stored one even when that reply inserts nothing.
        assertEquals("2026-12-02 10:00:00", new Prefs(context()).getString("timestamp_x"));
    }

    @Test
    public void hlblockAndSectionPropertyTablesAreReplacedWholeOnlyWhenSent() throws Exception {
        sync("{'response':{'insert':{"
                + "'b_hlblock_entity':[{'ID':1,'NAME':'A','TABLE_NAME':'a'},{'ID':2,'NAME':'B','TABLE_NAME':'b'}],"
                + "'b_iblock_section_property':[{'IBLOCK_ID':1,'SECTION_ID':10,'PROPERTY_ID':51},{'IBLOCK_ID':1,'SECTION_ID':11,'PROPERTY_ID':52}]}}}");
        sync("{'response':{'insert':{"
                + "'b_hlblock_entity':[{'ID':3,'NAME':'C','TABLE_NAME':'c'}],"
                + "'b_iblock_section_property':[{'IBLOCK_ID':1,'SECTION_ID':12,'PROPERTY_ID':53}]}}}");
        // The second reply's rows replace the tables, so ids 1 and 2 are gone rather than kept
        // beside 3.
        assertEquals("3", rows("SELECT ID FROM b_hlblock_entity"));
        assertEquals("12,53", rows("SELECT SECTION_ID, PROPERTY_ID FROM b_iblock_section_property"));

        // A reply that names neither table leaves both as they were.
        sync("{'response':{'insert':{'b_iblock_element':[{'ID':1,'IBLOCK_ID':1,'NAME':'A'}]}}}");
        assertEquals("3", rows("SELECT ID FROM b_hlblock_entity"));
        assertEquals("12,53", rows("SELECT SECTION_ID, PROPERTY_ID FROM b_iblock_section_property"));
    }

    @Test
    public void anEmptyArrayAddsNothingAndAFailedSyncLeavesNoTransactionOpen() throws Exception {
        sync("{'response':{'insert':{'b_iblock_element':[],'b_iblock_section':[{'ID':10,'IBLOCK_ID':1,'NAME':'S'}]}}}");
        // The empty element list neither fails nor blocks the section insert in the same reply.
        assertEquals("10", rows("SELECT ID FROM b_iblock_section"));

        // NAME is required, so the second row fails and the first goes back with it.
        try {
            sync("{'response':{'insert':{'b_iblock_element':[{'ID':1,'IBLOCK_ID':1,'NAME':'A'},{'ID':2,'IBLOCK_ID':1}]}}}");
            fail();
        } catch (SQLiteConstraintException expected) {
        }
        // The transaction is ended even though the sync threw.
        assertFalse(DatabaseHelper.database.inTransaction());
        // Row 1, inserted before the failing row, is rolled back too.
        assertEquals("", rows("SELECT ID FROM b_iblock_element"));
    }

    @Test
    public void theSourceTableStatementsBuildTheElementTableAndListsOfSeveralValues() {
        // A fresh in-memory database, so the statements run against nothing the app created.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL(BitrixSourceTable.CREATE_TABLE_B_IBLOCK_ELEMENT);
        db.execSQL("INSERT INTO b_iblock_element (ID, NAME, SHOW_COUNTER_START) VALUES (1, 'A', '2026-12-01')");
        db.execSQL(BitrixSourceTable.CREATE_TABLE_B_IBLOCK_PROPERTY_ENUM);
        db.execSQL(BitrixSourceTable.CREATE_INDEX_UX_IBLOCK_PROPERTY_ENUM);
        // Passes only if both rows, which share PROPERTY_ID 5, go in after the index is created.
        db.execSQL("INSERT INTO b_iblock_property_enum (ID, PROPERTY_ID, VALUE) VALUES (1, 5, 'Red'), (2, 5, 'Blue')");
        db.close();
    }

    @Test
    public void sectionTreesAreNumberedAsNestedSetsWithDepthAndInheritedActivity() throws Exception {
        // iblock 1: Root(1) > {d(6), e(4), B(2, inactive) > C(3)}, Alone(5); iblock 2: X(7).
        // Siblings go by SORT, then NAME.
        sync("{'response':{'insert':{'b_iblock_section':["
                + "{'ID':3,'IBLOCK_ID':1,'IBLOCK_SECTION_ID':2,'ACTIVE':'Y','SORT':100,'NAME':'C'},"
                + "{'ID':2,'IBLOCK_ID':1,'IBLOCK_SECTION_ID':1,'ACTIVE':'N','SORT':200,'NAME':'B'},"
                + "{'ID':1,'IBLOCK_ID':1,'ACTIVE':'Y','SORT':100,'NAME':'Root'},"
                + "{'ID':4,'IBLOCK_ID':1,'IBLOCK_SECTION_ID':1,'ACTIVE':'Y','SORT':100,'NAME':'e'},"
                + "{'ID':5,'IBLOCK_ID':1,'ACTIVE':'Y','SORT':200,'NAME':'Alone'},"
                + "{'ID':6,'IBLOCK_ID':1,'IBLOCK_SECTION_ID':1,'ACTIVE':'Y','SORT':100,'NAME':'d'},"
                + "{'ID':7,'IBLOCK_ID':2,'ACTIVE':'Y','SORT':100,'NAME':'X'}]}}}");

        // Within iblock 1 the numbering runs on across roots: Root spans 1 to 10 and Alone 11 to
        // 12. Root's children go d, e, B, because d and e have SORT 100 and d sorts before e. That
        // makes d 2 to 3, e 4 to 5, and B 6 to 9 holding C at 7 to 8. X in iblock 2 starts again
        // at 1. C is ACTIVE but gets GLOBAL_ACTIVE N under inactive B.
        assertEquals("1,1,10,1,Y;2,6,9,2,N;3,7,8,3,N;4,4,5,2,Y;5,11,12,1,Y;6,2,3,2,Y;7,1,2,1,Y",
                rows("SELECT ID, LEFT_MARGIN, RIGHT_MARGIN, DEPTH_LEVEL, GLOBAL_ACTIVE FROM b_iblock_section ORDER BY ID"));
    }
}
