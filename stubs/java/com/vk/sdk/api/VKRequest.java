// Stand-in for the VK Android SDK (a sign-in service): a request that waits until whoever plays VK answers it.
package com.vk.sdk.api;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class VKRequest {
    public static final List<VKRequest> waiting = new ArrayList<>();

    public final String methodName;
    public final VKParameters parameters;
    private VKRequestListener listener;

    public VKRequest(String methodName, VKParameters parameters) {
        this.methodName = methodName;
        this.parameters = parameters;
    }

    public void executeWithListener(VKRequestListener l) {
        listener = l;
        // The VK SDK sends the request to the VK API; this only queues it, and the listener runs
        // after respond or fail.
        waiting.add(this);
    }

    public void respond(JSONObject json) {
        waiting.remove(this);
        final VKResponse response = new VKResponse();
        response.json = json;
        response.request = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }

    public void fail(final VKError error) {
        waiting.remove(this);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    public static abstract class VKRequestListener {
        public void onComplete(VKResponse response) {
        }

        public void onError(VKError error) {
        }
    }
}
