/*
 * Carries one contest stage from photo choice to a posted photo. The gallery picker returns to
 * onActivityResult, which decodes the image. By the stored "user" value it then either uploads the
 * image to VK and posts it on the wall, or opens a Facebook share dialog with it. Both paths end
 * in posted(), which raises the stored game2 counter and opens FinishFragment.
 */
package ru.jalvilin.game.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.vk.sdk.api.VKApi;
import com.vk.sdk.api.VKApiConst;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.VKResponse;
import com.vk.sdk.api.methods.VKApiWall;
import com.vk.sdk.api.photo.VKImageParameters;
import com.vk.sdk.api.photo.VKUploadImage;

import net.mitazo.appforsale.utils.Prefs;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import ru.jalvilin.game.MainActivity;
import ru.jalvilin.game.R;

/**
 * One contest stage: the chosen photo goes onto the wall of the network the player signed in
 * with, and a posted photo moves game2 on by one.
 */
public class StartFragment extends Fragment {
    /**
     * Request code that tells picker results apart from share results arriving at the same
     * onActivityResult.
     */
    private static final int PICK_PHOTO = 1;
    private CallbackManager callbackManager;

    public static StartFragment newInstance(boolean start) {
        Bundle args = new Bundle();
        args.putBoolean("start", start);
        StartFragment fragment = new StartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        // With start set the photo choice opens at once; otherwise it waits for the control.
        if (savedInstanceState == null && getArguments().getBoolean("start")) {
            // The saved-state check keeps a recreated fragment, after a rotation for example, from
            // opening the picker a second time.
            pickPhoto();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The stage label counts from one: a game2 of 0 reads "Идея 1 из 10", and once posted()
        // raises it to 1 the next StartFragment reads "Идея 2 из 10".
        View root = inflater.inflate(R.layout.fragment_start, container, false);
        ((TextView) root.findViewById(R.id.stage)).setText("Идея " + (new Prefs(getContext()).getInt("game2") + 1) + " из 10");
        root.findViewById(R.id.photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickPhoto();
            }
        });
        return root;
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Started from the fragment, so the pick returns to this fragment's onActivityResult under
        // PICK_PHOTO.
        startActivityForResult(intent, PICK_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to callbackManager first, so a share dialog result reaches the
        // callback registered in post.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, does nothing and leaves the stage and game2 as
        // they were.
        if (requestCode == PICK_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            post(data.getData());
        }
    }

    /**
     * Posts the photo to the wall named by the "user" pref ("vk..." or "fb..."). Only a success
     * moves on; a cancel or a failure leaves the stage as it is.
     */
    private void post(Uri uri) {
        Bitmap photo;
        // If the image cannot be read, nothing is posted and game2 is unchanged.
        try {
            photo = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
        } catch (IOException e) {
            return;
        }
        // The text after the first two characters is used as the VK owner id; a value starting
        // with neither "vk" nor "fb" posts nothing.
        final String user = new Prefs(getContext()).getString("user");
        final String message = "Моя идея №" + (new Prefs(getContext()).getInt("game2") + 1) + " с LADA XRAY #LADAGAME #LADA #XRAY";
        if (user.startsWith("vk")) {
            // Uploads as JPEG at quality 0.9. For a "user" of "vk12345" the owner id is 12345;
            // text after the prefix that is not a number throws NumberFormatException here.
            VKRequest upload = VKApi.uploadWallPhotoRequest(new VKUploadImage(photo, VKImageParameters.jpgImage(0.9f)), Long.parseLong(user.substring(2)), 0);
            upload.executeWithListener(new VKRequest.VKRequestListener() {
                @Override
                public void onComplete(VKResponse response) {
                    try {
                        // The first saved photo's owner_id and id make the attachment: owner_id
                        // 12345 and id 678 give "photo12345_678".
                        JSONObject saved = response.json.getJSONArray("response").getJSONObject(0);
                        VKRequest post = new VKApiWall().post(VKParameters.from(
                                VKApiConst.OWNER_ID, user.substring(2),
                                VKApiConst.MESSAGE, message,
                                VKApiConst.ATTACHMENTS, "photo" + saved.getString("owner_id") + "_" + saved.getString("id")));
                        // Only onComplete is overridden, so posted() runs after a completed wall
                        // post alone.
                        post.executeWithListener(new VKRequest.VKRequestListener() {
                            @Override
                            public void onComplete(VKResponse response) {
                                posted();
                            }
                        });
                    } catch (JSONException e) {
                        // A reply without those fields ends the stage here, with no wall post and
                        // game2 unchanged.
                        e.printStackTrace();
                    }
                }
            });
        } else if (user.startsWith("fb")) {
            // Built on the fragment, so its result comes back to this fragment's onActivityResult
            // and from there to callbackManager.
            ShareDialog shareDialog = new ShareDialog(this);
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    posted();
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException error) {
                }
            });
            shareDialog.show(new SharePhotoContent.Builder()
                    .addPhoto(new SharePhoto.Builder().setBitmap(photo).build())
                    .build());
        }
    }

    private void posted() {
        // The result can arrive after the fragment has left its activity.
        if (getActivity() != null) {
            Prefs prefs = new Prefs(getContext());
            // Read, then write: a game2 of 2 becomes 3, and the next stage shows "Идея 4 из 10".
            prefs.putInt("game2", prefs.getInt("game2") + 1);
            ((MainActivity) getActivity()).replaceFragment(FinishFragment.newInstance(), true);
        }
    }
}
