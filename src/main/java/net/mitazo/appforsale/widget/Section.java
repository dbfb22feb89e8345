/*
 * Binds one row of b_iblock_section, picked with setID, to the AfsView descendants of this layout.
 * notifyDataSetChanged collects those descendants, adds the field name of each AfsTextView and
 * AfsImageView to a SELECT, and writes each returned column into its view. It also keeps the row's
 * title and its LEFT_MARGIN and RIGHT_MARGIN. It runs on attach and again each time ListSection
 * binds a row.
 */
package net.mitazo.appforsale.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.mitazo.appforsale.R;
import net.mitazo.appforsale.database.DatabaseStorage;

public class Section extends LinearLayout implements AfsViewGroup {
    /**
     * Filled by getChild and read twice by notifyDataSetChanged: once to build the column list and
     * once to set the values.
     */
    private List<View> views = new ArrayList<>();
    Integer resource=0;
    String title="";

    /**
     * Set only after a query returns a row; isSection reads both.
     */
    private Integer LEFT_MARGIN,RIGHT_MARGIN;
    public Integer element_id;
    private Context context;

    /**
     * Returns false when LEFT_MARGIN equals RIGHT_MARGIN - 1: 4 and 5 give false, while 4 and 9
     * give true. Call it only after a row has loaded, because before that both fields are null.
     */
    public Boolean isSection(){
        return LEFT_MARGIN.intValue() == (RIGHT_MARGIN.intValue() - 1) ? false : true;
    }

    public Section(Context context) {
        super(context);
        this.context=context;
        Log.e("Element", "Element(Context context)");
    }
    public Section(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every constructor stores context, which notifyDataSetChanged passes to DatabaseStorage.
        this.context=context;
        // If the resource attribute is absent, getResource returns 0.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Section,0, 0);
        try {
            resource=a.getResourceId(R.styleable.Section_resource, 0);
        } finally {
            a.recycle();
        }
    }
    public Section(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        Log.e("Element", "Element(Context context, AttributeSet attrs, int defStyleAttr)");
    }

    public void setID(Integer id){
        this.element_id=id;
        Log.e("Element", "setID");
    }

    public void notifyDataSetChanged(){
        getChild(this);//Получить все дочерние View
        //Сформировать SQL-запрос
        String sql="";
        for(View view : views) {
            // Example: children with fields PICTURE and TEXT produce ", PICTURE, TEXT", so the
            // query becomes "SELECT ID, NAME AS TITLE, LEFT_MARGIN, RIGHT_MARGIN, PICTURE, TEXT
            // FROM ...".
            if (view instanceof AfsTextView) sql+= ", " +((AfsTextView)view).getField();
            if (view instanceof AfsImageView) sql+= ", " +((AfsImageView)view).getField();
        }
        DatabaseStorage database = new DatabaseStorage(context);
        Cursor cursor = database.Query("SELECT ID, NAME AS TITLE, LEFT_MARGIN, RIGHT_MARGIN"+sql+" FROM b_iblock_section WHERE ID = "+ element_id);
        //Обновить компоненты
        if(cursor.moveToFirst()){
            LEFT_MARGIN=cursor.getInt(cursor.getColumnIndex("LEFT_MARGIN"));
            RIGHT_MARGIN=cursor.getInt(cursor.getColumnIndex("RIGHT_MARGIN"));
            title = cursor.getString(cursor.getColumnIndex("TITLE"));
            for(View view : views) {
                if (view instanceof AfsTextView)((AfsTextView)view).setValue(cursor.getString(cursor.getColumnIndex(((AfsTextView)view).getField())));
                // Image views take the column as an int, while text views take it as a string.
                if (view instanceof AfsImageView)((AfsImageView)view).setValue(cursor.getInt(cursor.getColumnIndex(((AfsImageView)view).getField())));
            }
        }
        cursor.close();
    }

    @Override
    protected void onAttachedToWindow() {
        Log.e("Element", "onAttachedToWindow");
        // Skipped in the layout editor because it opens the database.
        if(!isInEditMode())
            notifyDataSetChanged();
        super.onAttachedToWindow();
    }

    private void getChild(ViewGroup groupView){
        for(Integer i=0; i<groupView.getChildCount(); i++) {
            View view = groupView.getChildAt(i);
            // ViewGroups are searched but never added, so only leaf views that implement AfsView
            // are collected.
            if (view instanceof ViewGroup)
                getChild((ViewGroup) view);
            else if (view instanceof AfsView) views.add(view);
        }
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getField() {
        return null;
    }

    @Override
    public void setValue(Object value) {

    }

    @Override
    public Integer getResource() {
        return resource;
    }
}
