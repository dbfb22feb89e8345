/*
 * Lists the active rows of b_iblock_section that sit under one parent section as a vertical
 * RecyclerView, with one Section view per row. The styled attributes give the block ID, the
 * starting section ID and the item layout, and setValue can switch the section later. Each attach
 * registers a receiver for the "OnUpdate" broadcast and builds a fresh SQL filter, cursor and
 * Adapter; each detach unregisters that receiver. The Adapter reads only the ID column by
 * position, and each Section then queries its own columns.
 */
package net.mitazo.appforsale.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.mitazo.appforsale.R;
import net.mitazo.appforsale.database.DatabaseStorage;

public class ListSection extends RecyclerView implements AfsViewGroup {
    private  String ELEMENT_SORT_FIELD="sort", ELEMENT_SORT_ORDER="asc", ELEMENT_SORT_FIELD2="name", ELEMENT_SORT_ORDER2="asc";
    /**
     * Resource ID of the layout inflated for every row; ViewHolder casts the inflated root to
     * Section, so that root must be a Section.
     */
    Integer layout=0;
    /**
     * Shared with Adapter, which reads its row count and its rows from it; a new cursor always
     * arrives with a new Adapter.
     */
    private Cursor cursor;
    private Adapter adapter;

    /**
     * A value of 0 or less adds no block filter to the query.
     */
    private Integer IBLOCK_ID;
    /**
     * A value of 0 selects top-level rows (IBLOCK_SECTION_ID IS NULL); any other value selects the
     * children of that ID.
     */
    private Integer SECTION_ID;

    /**
     * The last value given to setValue, kept so the "OnUpdate" receiver can replay it.
     */
    Object value;

    @Override
    public String getField() {
        return null;
    }

    @Override
    public void setValue(Object value) {
        this.value= value;
        // value.toString() must parse as an integer or this throws NumberFormatException; for
        // example "12" selects section 12.
        setSectionID(Integer.valueOf(value.toString()));
        // While attached, re-running the attach path (its receiver taken off first, as it registers
        // again) rebuilds the SQL, the cursor and the adapter for the new section. Otherwise the
        // next attach does it.
        if (ViewCompat.isAttachedToWindow(this)) {
            getContext().unregisterReceiver(receiver);
            onAttachedToWindow();
        }
    }

    @Override
    public Integer getResource() {
        return null;
    }

    public ListSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each attribute left out of the XML falls back to 0.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.ListSection,0, 0);
        try {
            IBLOCK_ID = a.getInteger(R.styleable.ListSection_IBLOCK_ID, 0);
            SECTION_ID = a.getInteger(R.styleable.ListSection_SECTION_ID, 0);
            layout = a.getResourceId(R.styleable.ListSection_itemLayout, 0);
        } finally {
            a.recycle();
        }
        // On an "OnUpdate" broadcast the list reloads with the last value passed to setValue, if
        // there is one.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (value != null) setValue(value);

            }
        };
    }

    public void setSectionID(Integer section_id){
        SECTION_ID=section_id;
    }

    BroadcastReceiver receiver;


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(receiver,
                new IntentFilter("OnUpdate"));
        // In the layout editor the receiver is still registered, but no database is opened and no
        // adapter is set.
        if (!isInEditMode()) {

            String strSql = "";
            // Example: IBLOCK_ID 3 and SECTION_ID 0 append " AND (IBLOCK_ID = 3) AND
            // (IBLOCK_SECTION_ID IS NULL)" after ACTIVE = 'Y'.
            if(IBLOCK_ID > 0){
                strSql +=" AND (IBLOCK_ID = "+IBLOCK_ID+")";
            }

            if(SECTION_ID ==0)
                strSql +=" AND (IBLOCK_SECTION_ID IS NULL)";
            else
                strSql +=" AND (IBLOCK_SECTION_ID = "+ SECTION_ID +")";

            DatabaseStorage database = new DatabaseStorage(getContext());
            // The cursor stays open as the adapter's only data source until the next attach replaces
            // it. Each row carries just the ID, and Section loads the rest.
            if (cursor != null) cursor.close();
            cursor = database.Query("SELECT ID FROM b_iblock_section WHERE ACTIVE = 'Y'"+ strSql);

            setHasFixedSize(true);
            adapter = new Adapter();
            setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            setLayoutManager(layoutManager);
            setItemAnimator(new DefaultItemAnimator());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Balances the registerReceiver in onAttachedToWindow, which runs on every attach.
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }

    @Override
    public String getTitle() {
        // Returned when the query finds no row whose ID is SECTION_ID.
        String result="Выбор города";
        DatabaseStorage database = new DatabaseStorage(getContext());
        Cursor cursor = database.Query("SELECT NAME FROM b_iblock_section WHERE ID = "+ SECTION_ID);
        if(cursor.moveToFirst()){
            result=cursor.getString(cursor.getColumnIndex("NAME"));
        }
        cursor.close();
        return result;
    }

    public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        private LayoutInflater inflater;

        public Adapter() {
            this.inflater = (LayoutInflater) ListSection.this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ViewHolder(inflater.inflate(layout, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            // Adapter positions map one-to-one onto cursor rows, so position 0 is the first row
            // the query returned.
            cursor.moveToPosition(position);
            viewHolder.section.setID(cursor.getInt(cursor
                    .getColumnIndex("ID")));
            // Recycled holders get a new ID here, so the Section has to query again to show that
            // row's data.
            viewHolder.section.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // The count comes from the cursor, so a new cursor needs a new Adapter, and
            // onAttachedToWindow creates both together.
            return cursor.getCount();
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            public Section section;
            public ViewHolder(View v) {
                super(v);
                section = (Section) v;
            }
        }
    }
}
