/*
 * Shows the two child categories that CGame returns for a section and moves deeper when one is
 * tapped. A category whose LEFT_MARGIN equals RIGHT_MARGIN - 1 opens its questions in
 * ElementFragment; any other category opens another SectionFragment. The title builds up as a
 * breadcrumb joined by " > ".
 */
package ru.jalvilin.game.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.List;

import ru.jalvilin.game.MainActivity;
import ru.jalvilin.game.R;
import ru.jalvilin.game.model.Section;
import ru.jalvilin.game.utils.CGame;

public class SectionFragment extends Fragment {
    private Integer section_id;
    private String title;
    /**
     * Must hold at least two entries, because onCreateView reads indexes 0 and 1.
     */
    private List<Section> arSection;

    public static SectionFragment newInstance(Integer section_id, String title) {
        Bundle args = new Bundle();
        args.putInt("section_id", section_id);
        args.putString("title", title);
        SectionFragment fragment = new SectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        section_id = getArguments().getInt("section_id");
        title = getArguments().getString("title");
        arSection = CGame.getInstance().getSection(section_id);
        // Only section 0 logs the game start and calls start on the activity, then calls stop 3000
        // ms later. The check guards against the fragment having detached by then.
        if(this.section_id==0) {
            GoogleAnalytics.getInstance(getContext()).newTracker("Начал игру в викторину");

            ((MainActivity) getActivity()).start();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(getActivity()!=null)
                        ((MainActivity) getActivity()).stop();
                }
            }, 3000);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(title);

        View root = inflater.inflate(R.layout.content_section, container, false);

        LinearLayout category1=(LinearLayout) root.findViewById(R.id.category1);
        category1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectSection(arSection.get(0));
            }
        });
        ImageView category1_picture = (ImageView) root.findViewById(R.id.category1_picture);
        // PICTURE is used as a drawable resource ID.
        category1_picture.setImageResource(arSection.get(0).PICTURE);
        ((TextView) root.findViewById(R.id.category1_name)).setText(arSection.get(0).NAME);

        LinearLayout category2=(LinearLayout) root.findViewById(R.id.category2);
        category2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectSection(arSection.get(1));
            }
        });
        ImageView category2_picture = (ImageView) root.findViewById(R.id.category2_picture);
        category2_picture.setImageResource(arSection.get(1).PICTURE);
        ((TextView) root.findViewById(R.id.category2_name)).setText(arSection.get(1).NAME);

        return root;
    }

    private void selectSection(Section section){
        // Example: margins 4 and 5 open ElementFragment, while 4 and 9 open a SectionFragment. A
        // title "A" with category "B" becomes "A > B". The ElementFragment path passes true to
        // replaceFragment, and the SectionFragment path passes false.
        if(section.LEFT_MARGIN == section.RIGHT_MARGIN-1){
            GoogleAnalytics.getInstance(getContext()).newTracker("Выбрал категорию: "+title+" > "+section.NAME);

            Log.e("section_id", "ElementFragment selectSection "+ section.LEFT_MARGIN+" "+ section.RIGHT_MARGIN);
            ((MainActivity) getActivity()).replaceFragment(ElementFragment.newInstance(section.ID, title + " > " + section.NAME), true);
        }
        else{
            Log.e("section_id", "SectionFragment selectSection "+ section.LEFT_MARGIN+" "+ section.RIGHT_MARGIN);
            ((MainActivity) getActivity()).replaceFragment(SectionFragment.newInstance(section.ID, title + " > " + section.NAME), false);
        }
    }
}
