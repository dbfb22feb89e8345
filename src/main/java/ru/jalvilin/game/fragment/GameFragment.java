/*
 * Takes the player past sign-in. The VK control opens SectionFragment for section 0 at once when
 * VKSdk already holds a login; otherwise it starts the VK login and leaves the next step to the
 * activity. The Facebook control starts a login whose result comes back through onActivityResult
 * into callbackManager. The callback registered in onCreateView then records the lead through
 * MainActivity.addLeed and opens the same section.
 */
package ru.jalvilin.game.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.vk.sdk.VKSdk;

import java.util.Arrays;

import ru.jalvilin.game.MainActivity;
import ru.jalvilin.game.R;

/**
 * The quiz's first screen: sign in with VK or Facebook, then the quiz starts at "Россия".
 */
public class GameFragment extends Fragment {
    private CallbackManager callbackManager;

    public static GameFragment newInstance() {
        GameFragment fragment = new GameFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView registers the login callback with it and before any
        // result reaches onActivityResult.
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_game, container, false);
        root.findViewById(R.id.vk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a token the VK login runs first; MainActivity.onActivityResult then adds
                // the lead and, seeing this screen, opens the quiz.
                if (VKSdk.isLoggedIn()) {
                    ((MainActivity) getActivity()).replaceFragment(SectionFragment.newInstance(0, "Россия"), true);
                } else {
                    VKSdk.login(getActivity(), "wall", "photos", "email");
                }
            }
        });
        // LoginManager.getInstance() is process-wide; the callback is registered again on each
        // view build, always against this fragment's callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // The login can finish after this fragment has left its activity; then no lead is
                // added and the screen stays.
                if (GameFragment.this.getActivity() != null) {
                    ((MainActivity) GameFragment.this.getActivity()).addLeed(result);
                    ((MainActivity) GameFragment.this.getActivity()).replaceFragment(SectionFragment.newInstance(0, "Россия"), true);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
        root.findViewById(R.id.fb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing the fragment, not the activity, brings the login result back to this
                // fragment's onActivityResult.
                LoginManager.getInstance().logInWithReadPermissions(GameFragment.this, Arrays.asList("public_profile", "email"));
            }
        });
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the Facebook SDK turn the result into a call on the callback registered in
        // onCreateView.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
