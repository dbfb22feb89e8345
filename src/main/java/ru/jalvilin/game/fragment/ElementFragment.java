/*
 * Shows one quiz question for a section, or an end screen when CGame has no element left for it.
 * onCreate fetches the next Element from the CGame singleton. Choosing an answer records it on
 * that element and replaces this fragment with a new one for the same section, so CGame's state
 * decides what comes next. When no element is left, a result of exactly 8 shows the finish layout
 * with VK and Facebook share buttons. Any other result calls clear2 and shows a failure layout
 * that restarts the section when tapped.
 */
package ru.jalvilin.game.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.internal.ShareFeedContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.vk.sdk.VKSdk;

import net.mitazo.appforsale.utils.Prefs;

import ru.jalvilin.game.MainActivity;
import ru.jalvilin.game.R;
import ru.jalvilin.game.model.Element;
import ru.jalvilin.game.utils.CGame;

public class ElementFragment extends Fragment {
    /**
     * Null means no question remains, and onCreateView then shows an end screen.
     */
    private Element element=null;
    private String title;
    private Integer section_id;
    /**
     * Created in onCreate; the share dialog registers its callback here, and onActivityResult
     * forwards results to it.
     */
    private CallbackManager callbackManager;

    public static ElementFragment newInstance(Integer section_id, String title) {
        Bundle args = new Bundle();
        // The sign is dropped, so -5 is stored as 5.
        args.putInt("section_id", Math.abs(section_id));
        args.putString("title", title);
        ElementFragment fragment = new ElementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        section_id = getArguments().getInt("section_id");
        title = getArguments().getString("title");
        // Fetched once for each instance; the game moves on only by creating a new
        // ElementFragment.
        element = CGame.getInstance().getElement(section_id);
        callbackManager = CallbackManager.Factory.create();
    }

    public void onDestroyView() {
        ((MainActivity)getActivity()).showBar();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;

        if(element==null) {
            ((MainActivity)getActivity()).hideBar();
            // A result of exactly 8 takes the finish branch; every other value takes the failure
            // branch.
            if(CGame.getInstance().getResult(section_id)==8){
                root = inflater.inflate(R.layout.content_finish, container, false);
                GoogleAnalytics.getInstance(getContext()).newTracker("Победил в викторине");
                ImageView vk =(ImageView) root.findViewById(R.id.vk);
                vk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A logged-in user posts through the activity; otherwise VK login starts
                        // with the wall, photos and email scopes.
                        if(VKSdk.isLoggedIn()){
                            ((MainActivity)ElementFragment.this.getActivity()).VKPost();
                        }else {
                            VKSdk.login(ElementFragment.this.getActivity(), "wall", "photos", "email");
                        }
                    }
                });
                fb =(ImageView) root.findViewById(R.id.fb);
                fb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new dialog is created and registered on the shared callbackManager on
                        // every click.
                        ShareDialog shareDialog = new ShareDialog(ElementFragment.this);
                        ShareFeedContent content = new ShareFeedContent.Builder() //Здесь наполнение
                                .setLinkName("Ура! Я - Эксперт России!! Попробуй и ты свои силы!!! #LADAGAME #LADA #XRAY")
                                .setLink("https://play.google.com/store/apps/details?id=ru.jalvilin.game")
                                .setPicture("http://203.0.113.10/upload/status2.png")
                                .build();

                        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() { //Регистрация callback
                            @Override
                            public void onSuccess(Sharer.Result result) {
                                // The callback can arrive after the fragment has detached. On
                                // success it sets the "game1" preference to 1 and moves on to
                                // IntroFragment.
                                if(ElementFragment.this.getActivity()!=null) {
                                    new Prefs(ElementFragment.this.getContext()).putInt("game1", 1);
                                    ((MainActivity) ElementFragment.this.getActivity()).replaceFragment(IntroFragment.newInstance(), true);
                                }
                            }
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onError(FacebookException error) {
                            }
                        });
                        shareDialog.show(content); //Ну и в конце концов показываем
                    }
                });
            }else {
                // The failure screen resets game state with clear2. Tapping anywhere on it opens a
                // new ElementFragment for the same section.
                CGame.getInstance().clear2();
                GoogleAnalytics.getInstance(getContext()).newTracker("Равершил викторину с результатом: "+CGame.getInstance().getResult(section_id)+"/8");
                root = inflater.inflate(R.layout.content_game_fail, container, false);
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((MainActivity) getActivity()).replaceFragment(ElementFragment.newInstance(section_id, title), true);
                    }
                });
            }
        }else {
            ((MainActivity)getActivity()).showBar();
            getActivity().setTitle(title);

            // The question screen keeps the bar visible and uses the breadcrumb title from the
            // arguments.
            root = inflater.inflate(R.layout.content_question, container, false);
            ((TextView) root.findViewById(R.id.question)).setText(element.NAME);

            // Each of the four answer views passes its index, from 1 to 4, to reply.
            TextView answer1=(TextView) root.findViewById(R.id.answer1);
            answer1.setText(element.ANSWER_1);
            answer1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reply(1);
                }
            });

            TextView answer2=(TextView) root.findViewById(R.id.answer2);
            answer2.setText(element.ANSWER_2);
            answer2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reply(2);
                }
            });

            TextView answer3=(TextView) root.findViewById(R.id.answer3);
            answer3.setText(element.ANSWER_3);
            answer3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reply(3);
                }
            });

            TextView answer4=(TextView) root.findViewById(R.id.answer4);
            answer4.setText(element.ANSWER_4);
            answer4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reply(4);
                }
            });
        }
        return root;
    }

    /**
     * Records the chosen answer, 1 to 4, on element, then reloads the same section so CGame can
     * supply the next element.
     */
    private void reply(Integer answer){
        element.ANSWER_YOUR=answer;
        ((MainActivity) getActivity()).replaceFragment(ElementFragment.newInstance(this.section_id, title), true);
    }

    /**
     * Queries the single MediaStore DATA column and returns it from the first row, closing the
     * cursor in every case. A missing column throws from getColumnIndexOrThrow, and an empty
     * result throws at getString.
     */
    public String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri,  proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    ImageView fb;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook share callbacks fire only after the activity result is passed on here.
        callbackManager.onActivityResult(requestCode, resultCode, data); //Это в onActivityResult Фрагмента из которого вызывается Шаринг

    }

}
