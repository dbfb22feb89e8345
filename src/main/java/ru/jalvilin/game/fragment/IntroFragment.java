/*
 * Full-screen intro that ElementFragment opens after a successful Facebook share. It hides the bar
 * while visible and restores it in onDestroyView. A tap anywhere on the root replaces it with
 * PromoFragment. onCreate creates an analytics tracker each time the fragment is created.
 */
package ru.jalvilin.game.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.GoogleAnalytics;

import ru.jalvilin.game.MainActivity;
import ru.jalvilin.game.R;

public class IntroFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleAnalytics.getInstance(getContext()).newTracker("Поделился результатом викторины");

    }

    public static IntroFragment newInstance() {
        IntroFragment fragment = new IntroFragment();
        return fragment;
    }

    public void onDestroyView() {
        ((MainActivity)getActivity()).showBar();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity)getActivity()).hideBar();
        View root = inflater.inflate(R.layout.content_make_your_x_intro, container, false);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).replaceFragment(PromoFragment.newInstance(), true);
            }
        });
        return root;
    }

}
