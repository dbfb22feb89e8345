/*
 * Checks which image path AfsImageView requests from the test server: by view size for each
 * FILE_ID, and again after setValue changes the file on an attached view.
 */
package net.mitazo.appforsale.widget;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.squareup.okhttp.mockwebserver.RecordedRequest;

import net.mitazo.appforsale.CatalogTest;
import net.mitazo.appforsale.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class AfsImageViewTest extends CatalogTest {

    @Test
    public void smallViewsLoadThePreviewOthersTheDetailAndFileZeroNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        int[][] sizes = {{199, 80}, {80, 200}, {ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT}, {50, 50}};
        for (int i = 0; i < sizes.length; i++) {
            // FILE_ID runs 1, 2, 3, 0 over the four sizes. File 1 at 199 by 80 wants the preview,
            // file 2 at 80 by 200 and file 3 at full width want the detail, and file 0 wants
            // nothing.
            AfsImageView image = new AfsImageView(activity, attrs(R.attr.FILE_ID, String.valueOf((i + 1) % 4)));
            root.addView(image, new FrameLayout.LayoutParams(sizes[i][0], sizes[i][1]));
        }
        activity.setContentView(root);

        Set<String> paths = new TreeSet<>();
        for (int i = 0; i < 100 && paths.size() < 4; i++) {
            // Waits are short while expected paths are missing. Once three are in, a single 500 ms
            // wait that returns nothing ends the loop, and any fourth path would fail the
            // assertion.
            RecordedRequest request = server.takeRequest(paths.size() < 3 ? 50 : 500, TimeUnit.MILLISECONDS);
            if (request != null) paths.add(request.getPath());
            else if (paths.size() == 3) break;
            idle(10);
        }
        // The TreeSet sorts and deduplicates the paths, so request order and repeats do not
        // matter.
        assertEquals("[/upload/appforsale/detail/2.jpg, /upload/appforsale/detail/3.jpg, /upload/appforsale/preview/1.jpg]",
                paths.toString());
    }

    @Test
    public void anAttachedViewGivenAnotherFileShowsIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AfsImageView image = new AfsImageView(activity, attrs(R.attr.FILE_ID, "1"));
        activity.setContentView(image);
        image.setValue(5);

        String path;
        // Requests for file 1 may come first and are skipped; a 5 s wait with no request ends the
        // loop with a null path.
        do {
            idle(10);
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            path = request == null ? null : request.getPath();
        } while (path != null && !path.endsWith("/5.jpg"));
        assertEquals("/upload/appforsale/detail/5.jpg", path);
    }
}
