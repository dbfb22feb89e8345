/*
 * Inflates the layout whose resource id comes from the fragment's arguments. When the root is an
 * AfsViewGroup, it hands that view the ID argument and sets the shared main activity's title to
 * the view's title with its HTML markup stripped.
 */
package net.mitazo.appforsale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.mitazo.appforsale.widget.AfsViewGroup;

public class BaseFragment extends Fragment  {

    /**
     * Both values go into the arguments bundle so they survive fragment recreation; putInt unboxes
     * them, so passing null throws NullPointerException.
     */
    public static BaseFragment newInstance(Integer resource, Integer ID) {
        Bundle args = new Bundle();
        args.putInt("resource", resource);
        args.putInt("ID", ID);
        BaseFragment fragment = new BaseFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getArguments().getInt("resource"), container, false);

        if(root instanceof  AfsViewGroup){
            ((AfsViewGroup) root).setValue(getArguments().getInt("ID"));
            AFSApplication.mainActivity.setTitle( Html.fromHtml(((AfsViewGroup) root).getTitle()).toString() );
        }
        return root;
    }




}
