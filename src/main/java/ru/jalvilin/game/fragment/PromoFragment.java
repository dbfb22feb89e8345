/*
 * Shows the contest screen. The rules control asks MainActivity to show the rules, and the accept
 * control stores acceptance and swaps this screen for a StartFragment through
 * MainActivity.replaceFragment.
 */
package ru.jalvilin.game.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.mitazo.appforsale.utils.Prefs;

import ru.jalvilin.game.MainActivity;
import ru.jalvilin.game.R;

/**
 * The photo contest with its rules; accepting them starts the first stage.
 */
public class PromoFragment extends Fragment {

    public static PromoFragment newInstance() {
        PromoFragment fragment = new PromoFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_promo, container, false);
        root.findViewById(R.id.rules).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).showRules();
            }
        });
        root.findViewById(R.id.accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "accept" flag is written as 1 before the swap, and newInstance(true) makes
                // the new StartFragment open the photo picker as soon as it is first created.
                new Prefs(getContext()).putInt("accept", 1);
                ((MainActivity) getActivity()).replaceFragment(StartFragment.newInstance(true), true);
            }
        });
        return root;
    }
}
