/*
 * Shows one row of b_iblock_element, chosen by element_id, through the AfsTextView, AfsImageView
 * and nested Element views inside it. notifyDataSetChanged collects those views and reads the
 * element's property rows into a map. It then reads the element row, with one column per plain
 * field, and hands each view its value; a nested Element receives a property value as its own id
 * and refreshes itself. Attaching registers a receiver for the "OnUpdate" broadcast and refreshes;
 * detaching unregisters it. Callers set the id with setID or setValue before a refresh reads it.
 */
package net.mitazo.appforsale.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.mitazo.appforsale.R;
import net.mitazo.appforsale.database.DatabaseStorage;

public class Element extends LinearLayout implements AfsViewGroup {

    public Integer element_id;
    private String FIELD;
    /**
     * Layout resource id from the resource attribute, 0 when absent; returned by getResource.
     */
    Integer resource = 0;
    String title = "";
    BroadcastReceiver receiver;
    /**
     * Views found by getChild; the list is cleared and rebuilt on each refresh, so repeated
     * refreshes don't collect duplicates.
     */
    private List<View> views = new ArrayList<>();
    private Context context;

    public Element(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public Element(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Load attributes
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.Element, 0, 0);

        try {
            resource = a.getResourceId(R.styleable.Element_resource, 0);
            FIELD = a.getString(R.styleable.Element_FIELD);

        } finally {
            a.recycle();
        }

        init();
    }

    public Element(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                notifyDataSetChanged();
            }
        };
    }

    public void setID(Integer id) {
        element_id = id;
        Log.e("Element", "setID");
    }

    protected void onDetachedFromWindow() {
        Log.e("Log", "Element " + element_id + " onDetachedFromWindow");
        // Pairs with the registration in onAttachedToWindow; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }

    protected void onAttachedToWindow() {
        Log.e("Log", "Element " + element_id + " onAttachedToWindow");
        super.onAttachedToWindow();
        getContext().registerReceiver(receiver, new IntentFilter("OnUpdate"));
        notifyDataSetChanged();
    }

    /**
     * Depth-first search that keeps AfsView and Element children without looking inside them, so a
     * nested Element's own views are left to its own refresh; any other ViewGroup is searched
     * recursively.
     */
    private void getChild(ViewGroup viewGroup) {
        for (Integer index = 0; index < viewGroup.getChildCount(); index++) {
            View child = viewGroup.getChildAt(index);

            if (child instanceof AfsView) {
                views.add(child);
            } else if (child instanceof Element) {
                views.add(child);
            } else if (child instanceof ViewGroup) {
                getChild((ViewGroup) child);
            }
        }
    }

    public String getTitle() {
        String t = "";

        // Reads the name straight from the database rather than from title; returns an empty
        // string when no row has this id.
        Cursor cursor = new DatabaseStorage(getContext()).Query("SELECT NAME FROM b_iblock_element WHERE ID =  " + element_id);
        if (cursor.moveToFirst()) {
            t = cursor.getString(cursor.getColumnIndex("NAME"));
        }
        cursor.close();


        return t;
    }

    @Override
    public String getField() {
        return FIELD;
    }

    @Override
    public void setValue(Object value) {
        // The value goes through toString and Integer.valueOf, and the refresh then reloads every
        // child for the new id.
        setID(Integer.valueOf(value.toString()));
        notifyDataSetChanged();
    }

    @Override
    public Integer getResource() {
        return resource;
    }

    public void notifyDataSetChanged() {
        if (!isInEditMode()) {

            String sql = "";

            views.clear();
            getChild(this);
            for (View view : views) {
                if (view instanceof AfsTextView) {
                    String field = ((AfsTextView) view).getField();
                    // Fields without "PROPERTY" become columns of the element query; property
                    // fields are filled from the property map instead. Each AfsTextView here must
                    // carry a FIELD, since its name is read directly.
                    if (!field.contains("PROPERTY")) {
                        Log.e("PROPERTY", field + " !contains PROPERTY");
                        sql += ", " + ((AfsTextView) view).getField();
                    } else {
                        Log.e("PROPERTY", field + " contains PROPERTY");
                    }
                }
                // Every image field is queried as a column, whatever its name.
                if (view instanceof AfsImageView) {
                    sql += ", " + ((AfsImageView) view).getField();
                }
            }
            HashMap<String, String> props = new HashMap<>();
            // Maps property id to value; when an id repeats, the later row wins.
            Cursor property = new DatabaseStorage(context).Query("SELECT IBLOCK_PROPERTY_ID, VALUE FROM b_iblock_element_property WHERE IBLOCK_ELEMENT_ID = " + element_id);

            while (property.moveToNext()) {
                props.put(property.getString(property.getColumnIndex("IBLOCK_PROPERTY_ID")), property.getString(property.getColumnIndex("VALUE")));
            }
            property.close();

            // With a text field X, an image field Y and element 7, this becomes SELECT ID, NAME AS
            // TITLE, X, Y FROM b_iblock_element WHERE ID = 7. Without a matching row, no child is
            // changed.
            Cursor cursor = new DatabaseStorage(context).Query("SELECT ID, NAME AS TITLE" + sql + " FROM b_iblock_element WHERE ID = " + element_id);
            if (cursor.moveToFirst()) {
                title = cursor.getString(cursor.getColumnIndex("TITLE"));
                for (View view : views) {
                    String field;
                    if (view instanceof AfsTextView) {

                        field = ((AfsTextView) view).getField();
                        if (!field.contains("PROPERTY")) {
                            ((AfsTextView) view).setValue(cursor.getString(cursor.getColumnIndex(field)));
                        } else {
                            // Drops the 9-character "PROPERTY_" prefix, so "PROPERTY_12" looks up
                            // property id "12"; a property missing from the map leaves the view
                            // untouched.
                            field = field.substring(9);
                            if (props.containsKey(field)) {
                                if (view instanceof Element) {
                                    ((Element) view).setValue(props.get(field));
                                } else {
                                    ((AfsTextView) view).setValue(props.get(field));
                                }
                            }
                        }
                    }
                    if (view instanceof AfsImageView) {
                        ((AfsImageView) view).setValue(cursor.getInt(cursor.getColumnIndex(((AfsImageView) view).getField())));
                    }
                    if (view instanceof Element) {
                        field = ((Element) view).getField();
                        // Nested Element fields are always treated as properties, so their FIELD
                        // needs the same 9-character prefix; the property value becomes the nested
                        // element's id.
                        field = field.substring(9);

                        if (props.containsKey(field)) {
                            ((Element) view).setValue(props.get(field));
                        }
                    }

                }
            }

            cursor.close();
        }

    }
}
