/*
 * Exercises the full-screen viewer, opened at pos over the images or, when isTabVideo is set, over
 * the videos. It checks the counter, bar toggling, sharing, deletion through a system
 * confirmation, the edit round trip and video playback. FakeMedia is registered under the media
 * authority so the viewer's row lookup and delete request reach it. It records what they asked for
 * in static lists that onCreate clears. A deletion takes effect only when RESULT_OK comes back, so
 * tests remove the file themselves before reporting it.
 */
package lordabex.nightvisionlight.darkeffects.effects.activities;

import static lordabex.nightvisionlight.darkeffects.effects.activities.TestMedia.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.*;

import app.camera.MediaStore2;
import lordabex.nightvisionlight.darkeffects.R;
import widget.PhotoImageView;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewTest {

    /** The system's media provider: every path queried is row 42; a delete request answers with its confirmation. */
    public static class FakeMedia extends ContentProvider {
        /**
         * Static, so test methods can read what the viewer sent without a provider instance.
         * onCreate empties both lists each time setUp registers the provider.
         */
        static final List<String> queried = new ArrayList<>();
        static final List<Uri> toDelete = new ArrayList<>();

        @Override public boolean onCreate() { queried.clear(); toDelete.clear(); return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Records the first selection argument, which the delete test matches against the
            // file's absolute path.
            queried.add(args[0]);
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            // Every query answers with one row whose _id is 42. That number reappears at the end
            // of the URI sent for deletion.
            cursor.addRow(new Object[]{"42"});
            return cursor;
        }

        @Override public Bundle call(String method, String arg, Bundle extras) {
            ClipData uris = extras.getParcelable("clip_data", ClipData.class);
            // The delete request carries its URIs as ClipData under "clip_data". Each is recorded
            // in order.
            for (int i = 0; i < uris.getItemCount(); i++) toDelete.add(uris.getItemAt(i).getUri());
            Bundle result = new Bundle();
            // The answer is an immutable PendingIntent under "result". The tests see it come back
            // as the activity's last IntentSenderRequest.
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent("confirm"), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Kept in MediaStore2 order, so pictures[i] is the file at pos i.
     */
    private File[] pictures;
    private ActivityController<PhotoViewNCVScreenActivity> controller;

    @Before
    public void setUp() throws Exception {
        reset();
        // MediaStore2 lists newest name first: index 0 is c, 1 is b, 2 is a
        pictures = new File[]{picture("c.jpg", 40, 30), picture("b.png", 40, 30), picture("a.jpg", 40, 30)};
        reload();
        Robolectric.setupContentProvider(FakeMedia.class, "media");
    }

    /** A viewer left alive would page over MediaStore2 as the next test refills it. */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private PhotoViewNCVScreenActivity open(int pos, boolean video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewNCVScreenActivity.class)
                .putExtra("pos", pos).putExtra("isTabVideo", video);
        controller = Robolectric.buildActivity(PhotoViewNCVScreenActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    private static String counter(Activity activity) {
        // The counter reads current over total, counting from 1. For example, pos 1 of 3 shows
        // "2/3".
        return activity.<TextView>findViewById(R.id.counter_text).getText().toString();
    }

    @Test
    public void opensAtPositionSwipeMovesCounterTapTogglesBarsShareSendsCurrentItem() {
        PhotoViewNCVScreenActivity activity = open(1, false);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", counter(activity));
        pager.setCurrentItem(2);
        idle();
        assertEquals("3/3", counter(activity));

        // The first PhotoImageView in the pager. Each tap switches both bars between GONE and
        // VISIBLE.
        View page = find(pager, PhotoImageView.class, v -> true);
        page.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.top_bar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_bar).getVisibility());
        page.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_bar).getVisibility());

        activity.findViewById(R.id.share_button).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // After the swipe, index 2 is a.jpg. It is shared as a content URI under the app's
        // provider authority, not as a file path.
        assertEquals(Uri.parse("content://lordabex.nightvisionlight.darkeffects.provider/pictures/a.jpg"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteApprovedBySystemDropsEntryAndShowsNextItem() {
        PhotoViewNCVScreenActivity activity = open(1, false);
        activity.findViewById(R.id.delete_button).performClick();
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        // Image deletions use request code 1010, and video deletions 1011, as asserted below.
        assertEquals(1010, request.requestCode);
        assertEquals(pictures[1].getAbsolutePath(), FakeMedia.queried.get(0));
        // The URI sent for deletion is built from row 42 under the external images path.
        assertEquals("content://media/external/images/media/42", FakeMedia.toDelete.get(0).toString());

        // the system removes the file once the user approves, then answers OK
        assertTrue(pictures[1].delete());
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        idle();
        assertFalse(MediaStore2.getInstance().getImagePaths().contains(pictures[1].getAbsolutePath()));
        // Deleting index 1 of 3 leaves two items, and the next one moves into position 1, so the
        // counter shows "2/2".
        assertEquals("2/2", counter(activity));
        assertEquals("Image deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deletingTheLastItemClosesTheViewerAndDeclineKeepsIt() throws Exception {
        File only = video("20240101.mp4");
        reload();
        PhotoViewNCVScreenActivity activity = open(0, true);
        activity.findViewById(R.id.delete_button).performClick();
        int requestCode = shadowOf(activity).getLastIntentSenderRequest().requestCode;
        assertEquals(1011, requestCode);

        // A declined request keeps the video listed and the viewer open.
        shadowOf(activity).callOnActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        assertEquals(1, MediaStore2.getInstance().getVideoCount());
        assertFalse(activity.isFinishing());

        assertTrue(only.delete());
        shadowOf(activity).callOnActivityResult(requestCode, Activity.RESULT_OK, null);
        assertEquals(0, MediaStore2.getInstance().getVideoCount());
        assertEquals("Video deleted", ShadowToast.getTextOfLatestToast());
        // With OK and the only video gone, no item is left and the viewer finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editOpensEditorAndItsResultReloadsAtFirstPage() throws Exception {
        PhotoViewNCVScreenActivity activity = open(2, false);
        activity.findViewById(R.id.edit_button).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EditPhotoNCVScreenActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The editor receives the pos the viewer was showing.
        assertEquals(2, edit.intent.getIntExtra("pos", -1));

        // Created before the result arrives, so the reload sees four pictures. "d" sorts first in
        // descending name order.
        picture("d.jpg", 40, 30); // the editor saved a new picture
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, null);
        idle();
        // After an edit result, the viewer reloads at index 0, showing "1/4".
        assertEquals(0, activity.<ViewPager>findViewById(R.id.view_pager).getCurrentItem());
        assertEquals("1/4", counter(activity));
    }

    @Test
    public void videoPagePlayButtonOpensPlayerWithThePath() throws Exception {
        File video = video("20240101.mp4");
        reload();
        PhotoViewNCVScreenActivity activity = open(0, true);
        assertEquals("1/1", counter(activity));
        // Videos cannot be edited, so the edit button is INVISIBLE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.edit_button).getVisibility());

        // The play control is found by its tag, which holds the video's absolute path. That same
        // path is passed to the player under "path".
        find(activity.findViewById(R.id.view_pager), View.class, v -> video.getAbsolutePath().equals(v.getTag())).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoViewNCVScreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), started.getStringExtra("path"));
    }
}
