/*
 * Builds an Element view tree by hand and checks that setValue fills each AfsTextView by its
 * FIELD, from a column or a PROPERTY_ value. This includes views inside a plain layout and inside
 * a nested Element.
 */
package net.mitazo.appforsale.widget;

import android.widget.LinearLayout;

import net.mitazo.appforsale.CatalogTest;
import net.mitazo.appforsale.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ElementTest extends CatalogTest {

    private AfsTextView text(String field) {
        return new AfsTextView(context(), attrs(R.attr.FIELD, field));
    }

    @Test
    public void anElementFillsColumnsPropertiesAndNestedElements() throws Exception {
        sync("{'response':{'insert':{"
                + "'b_iblock_element':[{'ID':1,'IBLOCK_ID':1,'NAME':'Car'},{'ID':2,'IBLOCK_ID':1,'NAME':'Engine'}],"
                + "'b_iblock_element_property':[{'IBLOCK_ELEMENT_ID':1,'IBLOCK_PROPERTY_ID':51,'VALUE':'Red'},"
                + "{'IBLOCK_ELEMENT_ID':1,'IBLOCK_PROPERTY_ID':60,'VALUE':'2'},"
                + "{'IBLOCK_ELEMENT_ID':2,'IBLOCK_PROPERTY_ID':51,'VALUE':'Blue'}]}}}");

        Element element = new Element(context(), attrs());
        LinearLayout box = new LinearLayout(context());
        AfsTextView name = text("NAME");
        box.addView(name);
        // The name view sits inside a plain LinearLayout, so binding reaches views below the
        // direct children.
        element.addView(box);
        AfsTextView colour = text("PROPERTY_51");
        element.addView(colour);
        // Property 60 holds the id of the element shown inside.
        Element inner = new Element(context(), attrs(R.attr.FIELD, "PROPERTY_60"));
        AfsTextView innerName = text("NAME");
        AfsTextView innerColour = text("PROPERTY_51");
        inner.addView(innerName);
        inner.addView(innerColour);
        element.addView(inner);

        // Binds element 1: NAME gives Car and PROPERTY_51 gives Red. The inner Element reads
        // PROPERTY_60, whose value is 2, and binds element 2, giving Engine and Blue.
        element.setValue(1);

        assertEquals("Car", name.getText().toString());
        assertEquals("Red", colour.getText().toString());
        // The title is the bound element's NAME.
        assertEquals("Car", element.getTitle());
        assertEquals("Engine", innerName.getText().toString());
        assertEquals("Blue", innerColour.getText().toString());
    }
}
