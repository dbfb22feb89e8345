/*
 * End screen for the game tracked by the "game2" preference. It hides the activity bar while shown
 * and restores it when the view is destroyed. The background drawable is chosen by a name built
 * from that preference.
 */
package ru.jalvilin.game.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.mitazo.appforsale.services.DataServiceHelper;
import net.mitazo.appforsale.utils.Prefs;

import ru.jalvilin.game.MainActivity;
import ru.jalvilin.game.R;

public class FinishFragment extends Fragment {
    public static FinishFragment newInstance() {
        FinishFragment fragment = new FinishFragment();
        return fragment;
    }

    public void onDestroyView() {
        ((MainActivity)getActivity()).showBar();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity)getActivity()).hideBar();
        View root = inflater.inflate(R.layout.content_make_your_x_finish, container, false);
        TextView start = (TextView) root.findViewById(R.id.start);
        // When game2 is 10, the start button is hidden and setGroup is called for the stored
        // "user" login, if there is one. Otherwise the button opens StartFragment.
        if(new Prefs(getContext()).getInt("game2")==10) {
            start.setVisibility(View.GONE);
            String login= new Prefs(getContext()).getString("user");
            if(login!=null) {
                Log.e("Log",login);
                new DataServiceHelper(getContext()).setGroup(login);
            }
        }else {
            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click can arrive after the fragment has detached from its activity.
                    if (FinishFragment.this.getActivity() != null)
                        ((MainActivity) FinishFragment.this.getActivity()).replaceFragment(StartFragment.newInstance(true), true);
                }
            });
        }
        ImageView bg = (ImageView) root.findViewById(R.id.bg);
        // Example: game2 = 3 looks up "bg_make_your_x_3"; if there is no drawable with that name,
        // getIdentifier returns 0.
        bg.setImageResource(getResources().getIdentifier("bg_make_your_x_" + new Prefs(getContext()).getInt("game2"), "drawable", getContext().getPackageName()));
        return root;
    }

}
