/*
 * Lists element ids from the database as rows of a RecyclerView, each row an Element inflated from
 * itemLayout, with an optional header row bound to element_id. The constructor queries active
 * elements of IBLOCK_ID. setValue closes that cursor, runs one of four queries chosen by FIELD and
 * the value, then has the adapter rebind. The Adapter reads the shared cursor field by position
 * and gives each row Element its id and a refresh. While the list is attached, an "OnUpdate"
 * broadcast repeats setValue with the last value.
 */
package net.mitazo.appforsale.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.mitazo.appforsale.R;
import net.mitazo.appforsale.database.DatabaseStorage;

public class ListElement extends RecyclerView implements AfsViewGroup {

    /**
     * Null means section mode, where setValue lists the elements of a section; a FIELD from the
     * layout switches to listing elements whose property value matches.
     */
    private String FIELD = null;

    private Integer IBLOCK_ID = null;
    private Integer SECTION_ID = null;
    /**
     * Sort clauses shared by every query: SORT ascending, then ID descending among equal SORT
     * values.
     */
    private String ELEMENT_SORT_FIELD = "BE.SORT";
    private String ELEMENT_SORT_ORDER = "asc";
    private String ELEMENT_SORT_FIELD2 = "BE.ID";
    private String ELEMENT_SORT_ORDER2 = "desc";
    /**
     * Current result set of element ids; the adapter reads its count and rows, so it must stay
     * open whenever the list can bind.
     */
    private Cursor cursor;
    Integer layout = 0;

    String field = "BE.ID";
    private Adapter adapter;
    /**
     * Id parsed from the last setValue; the header row is bound to it.
     */
    Integer element_id = 0;
    Integer header_layout = 0;
    BroadcastReceiver receiver;

    /**
     * Last value given to setValue, kept for the receiver and for getTitle.
     */
    Object value;

    public ListElement(Context context) {
        super(context);
    }

    public ListElement(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Load attributes
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ListElement, 0, 0);

        try {
            IBLOCK_ID = a.getInteger(R.styleable.ListElement_IBLOCK_ID, 0);
            SECTION_ID = a.getInteger(R.styleable.ListElement_SECTION_ID, 0);
            if (a.hasValue(R.styleable.ListElement_FIELD)) {
                FIELD = a.getString(R.styleable.ListElement_FIELD);
            }
            layout = a.getResourceId(R.styleable.ListElement_itemLayout, 0);
            header_layout = a.getResourceId(R.styleable.ListElement_header_layout, 0);
        } finally {
            a.recycle();
        }

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Before any setValue there is no value to apply again.
                if (value != null) setValue(value);
            }
        };

        // Tells RecyclerView that item changes don't change its own size, so it can skip relayout
        // of itself.
        setHasFixedSize(true);

        adapter = new Adapter();
        setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);

        setItemAnimator(new DefaultItemAnimator());

        // Initial list before any setValue: active elements of IBLOCK_ID, which is 0 when the
        // attribute is absent.
        cursor = new DatabaseStorage(getContext()).Query("SELECT BE.ID FROM b_iblock_element BE WHERE BE.ACTIVE = 'Y' AND BE.IBLOCK_ID = " + IBLOCK_ID + " ORDER BY " + ELEMENT_SORT_FIELD + " " + ELEMENT_SORT_ORDER + ", " + ELEMENT_SORT_FIELD2 + " " + ELEMENT_SORT_ORDER2);
    }

    public ListElement(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(receiver, new IntentFilter("OnUpdate"));
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }


    @Override
    public String getTitle() {
        String t = "";
        // With FIELD set, the caption is the name of the element whose id is value, except for one
        // FIELD that has a fixed caption; with FIELD null, it is the name of the section whose id
        // is value. Each query falls back to a fixed default when no row matches, as when value is
        // still null and ID = null matches nothing.
        if (FIELD != null) {
            if (FIELD.equals("PROPERTY_9999999")) {
                t = "Избранное";
            } else {
                t = "Новости";
                Cursor c = new DatabaseStorage(getContext()).Query("SELECT NAME FROM b_iblock_element WHERE ID =  " + value);
                if (c.moveToFirst()) {
                    t = c.getString(c.getColumnIndex("NAME"));
                }
                c.close();
            }
        } else {
            t = "Новости";
            Cursor c = new DatabaseStorage(getContext()).Query("SELECT NAME FROM b_iblock_section WHERE ID =  " + value);
            if (c.moveToFirst()) {
                t = c.getString(c.getColumnIndex("NAME"));
            }
            c.close();
        }
        return t;
    }

    @Override
    public String getField() {
        // Always the BE.ID column name, not the FIELD attribute.
        return field;
    }


    @Override
    public void setValue(Object value) {
        this.value = value;
        Log.e("Element", field + " Setvalue " + value);
        // The value must be a number or numeric text; the same value is also pasted into the SQL
        // below.
        element_id = Integer.valueOf(value.toString());
        // The old result set is closed before being replaced; every branch below assigns a new
        // cursor.
        cursor.close();

        // FIELD "PROPERTY_9999999" lists active elements whose property 9999999 equals value, and
        // any other FIELD uses property 51. With no FIELD, value 0 lists active elements with no
        // section, and any other value lists active elements linked to that section through
        // b_iblock_section_element.
        if (FIELD != null) {
            if (FIELD.equals("PROPERTY_9999999")) {
                cursor = new DatabaseStorage(getContext()).Query("SELECT BE.ID FROM b_iblock_element BE INNER JOIN b_iblock_element_property BEP ON BE.ID = BEP.IBLOCK_ELEMENT_ID AND BEP.IBLOCK_PROPERTY_ID = 9999999 " + "WHERE BE.ACTIVE = 'Y' AND BEP.VALUE = " + value + " ORDER BY " + ELEMENT_SORT_FIELD + " " + ELEMENT_SORT_ORDER + ", " + ELEMENT_SORT_FIELD2 + " " + ELEMENT_SORT_ORDER2);
            } else {
                cursor = new DatabaseStorage(getContext()).Query("SELECT BE.ID FROM b_iblock_element BE INNER JOIN b_iblock_element_property BEP ON BE.ID = BEP.IBLOCK_ELEMENT_ID AND BEP.IBLOCK_PROPERTY_ID = 51 " + "WHERE BE.ACTIVE = 'Y' AND BEP.VALUE = " + value + " ORDER BY " + ELEMENT_SORT_FIELD + " " + ELEMENT_SORT_ORDER + ", " + ELEMENT_SORT_FIELD2 + " " + ELEMENT_SORT_ORDER2);
            }
        } else {
            if (Integer.valueOf(value.toString()) == 0) {
                cursor = new DatabaseStorage(getContext()).Query("SELECT BE.ID FROM b_iblock_element BE WHERE BE.ACTIVE = 'Y' AND BE.IBLOCK_SECTION_ID IS NULL ORDER BY " + ELEMENT_SORT_FIELD + " " + ELEMENT_SORT_ORDER + ", " + ELEMENT_SORT_FIELD2 + " " + ELEMENT_SORT_ORDER2);
            } else {
                cursor = new DatabaseStorage(getContext()).Query("SELECT BE.ID FROM b_iblock_element BE INNER JOIN b_iblock_section_element BSE ON (BSE.IBLOCK_ELEMENT_ID = BE.ID) " + "WHERE BE.ACTIVE = 'Y' AND BSE.IBLOCK_SECTION_ID =" + value + " ORDER BY " + ELEMENT_SORT_FIELD + " " + ELEMENT_SORT_ORDER + ", " + ELEMENT_SORT_FIELD2 + " " + ELEMENT_SORT_ORDER2);
            }
        }
        // The new cursor replaces the closed one, and every row is rebound from it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public Integer getResource() {
        return null;
    }

    public class Adapter extends RecyclerView.Adapter<ListElement.Adapter.ViewHolder> {

        private LayoutInflater inflater;

        public Adapter() {
            this.inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * The root view of both item layouts must be an Element, since the constructor casts
             * it.
             */
            public Element element;

            public ViewHolder(View itemView) {
                super(itemView);
                element = (Element) itemView;
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // View type 1 comes only from the header position; every other position uses
            // itemLayout.
            if (viewType == 0) {
                return new ViewHolder(inflater.inflate(layout, viewGroup, false));
            } else {
                return new ViewHolder(inflater.inflate(header_layout, viewGroup, false));
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {

            // The header shows element_id, which is 0 before any setValue.
            if (header_layout != 0 && position == 0) {
                viewHolder.element.setID(element_id);
                viewHolder.element.notifyDataSetChanged();
            } else {
                // With a header, the cursor row is one behind the position: position 3 reads row
                // 2.
                int row = position;
                if (header_layout != 0) {
                    row = position - 1;
                }
                cursor.moveToPosition(row);
                viewHolder.element.setID(cursor.getInt(cursor.getColumnIndex("ID")));
                viewHolder.element.notifyDataSetChanged();
            }

        }

        @Override
        public int getItemViewType(int position) {
            if (header_layout != 0 && position == 0) {
                return 1;
            }
            return 0;
        }

        @Override
        public int getItemCount() {
            // For example, 5 cursor rows give 5 items, or 6 with a header.
            if (header_layout == 0) {
                return cursor.getCount();
            } else {
                return cursor.getCount() + 1;
            }
        }
    }

    /**
     * Depth-first collector of Section views: a Section that is a ViewGroup is added and then
     * searched too, and the list passed in is filled and returned.
     */
    private List<Section> getChild(List<Section> sections, ViewGroup viewGroup) {
        for (Integer index = 0; index < viewGroup.getChildCount(); index++) {
            View child = viewGroup.getChildAt(index);

            if (child instanceof ViewGroup) {
                if (child instanceof Section) {
                    sections.add((Section) child);
                }
                getChild(sections, (ViewGroup) child);
            } else {
                if (child instanceof Section) {
                    sections.add((Section) child);
                }
            }
        }
        return sections;
    }
}
