package lordabex.nightvisionlight.darkeffects.effects.activities;

import static lordabex.nightvisionlight.darkeffects.effects.activities.TestMedia.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.camera.MediaStore2;
import lordabex.nightvisionlight.darkeffects.R;
import widget.PhotoImageView;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewTest {
    private File[] pictures;

    @Before
    public void setUp() throws Exception {
        TestMedia.reset();
        // MediaStore2 lists newest name first: index 0 is c, 1 is b, 2 is a
        pictures = new File[]{TestMedia.picture("c_20240103.jpg", 40, 30), TestMedia.picture("b_20240102.png", 40, 30),
                TestMedia.picture("a_20240101.jpg", 40, 30)};
        TestMedia.reload();
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
    }

    private ActivityController<PhotoViewNCVScreenActivity> controller;

    /** A viewer left alive would page over MediaStore2 as the next test refills it. */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private PhotoViewNCVScreenActivity open(int pos, boolean video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewNCVScreenActivity.class)
                .putExtra("pos", pos).putExtra("isTabVideo", video).putExtra("TabValue", video ? "VIDEO" : "IMAGE");
        controller = Robolectric.buildActivity(PhotoViewNCVScreenActivity.class, intent).setup();
        PhotoViewNCVScreenActivity activity = controller.get();
        idle();
        return activity;
    }

    private static String counter(Activity activity) {
        return activity.<TextView>findViewById(R.id.counter_text).getText().toString();
    }

    @Test
    public void opensAtPositionSwipeMovesCounterAndTapTogglesBars() {
        PhotoViewNCVScreenActivity activity = open(1, false);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", counter(activity));

        pager.setCurrentItem(2);
        idle();
        assertEquals("3/3", counter(activity));

        View page = TestMedia.find(pager, PhotoImageView.class, v -> true);
        page.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.top_bar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_bar).getVisibility());
        page.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_bar).getVisibility());
    }

    @Test
    public void shareSendsThePictureThroughTheFileProvider() {
        PhotoViewNCVScreenActivity activity = open(1, false);
        activity.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://lordabex.nightvisionlight.darkeffects.provider/pictures/b_20240102.png", uri.toString());
    }

    @Test
    public void deleteApprovedBySystemDropsEntryAndShowsNextItem() {
        PhotoViewNCVScreenActivity activity = open(1, false);
        activity.findViewById(R.id.delete_button).performClick();
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertEquals(1010, request.requestCode);
        assertEquals(pictures[1].getAbsolutePath(), FakeMediaProvider.queriedPaths.get(0));
        assertEquals("content://media/external/images/media/42", FakeMediaProvider.deleteRequests.get(0).toString());

        // the system's delete request removes the file once the user approves, then answers OK
        assertTrue(pictures[1].delete());
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        idle();
        assertEquals(2, MediaStore2.getInstance().getImageCount());
        assertFalse(MediaStore2.getInstance().getImagePaths().contains(pictures[1].getAbsolutePath()));
        assertEquals("2/2", counter(activity));
        assertEquals("Image deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deletingTheLastItemClosesTheViewerAndDeclineKeepsIt() throws Exception {
        TestMedia.reset();
        File only = TestMedia.video("20240101.mp4");
        TestMedia.reload();
        PhotoViewNCVScreenActivity activity = open(0, true);
        activity.findViewById(R.id.delete_button).performClick();
        int requestCode = shadowOf(activity).getLastIntentSenderRequest().requestCode;
        assertEquals(1011, requestCode);

        shadowOf(activity).callOnActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        assertEquals(1, MediaStore2.getInstance().getVideoCount());
        assertFalse(activity.isFinishing());

        assertTrue(only.delete());
        shadowOf(activity).callOnActivityResult(requestCode, Activity.RESULT_OK, null);
        assertEquals(0, MediaStore2.getInstance().getVideoCount());
        assertEquals("Video deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editOpensEditorAndItsResultReloadsAtFirstPage() throws Exception {
        PhotoViewNCVScreenActivity activity = open(2, false);
        activity.findViewById(R.id.edit_button).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EditPhotoNCVScreenActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(2, edit.intent.getIntExtra("pos", -1));
        assertEquals(100, edit.requestCode);

        TestMedia.picture("d_20240104.jpg", 40, 30); // the editor saved a new picture
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(0, activity.<ViewPager>findViewById(R.id.view_pager).getCurrentItem());
        assertEquals("1/4", counter(activity));
    }

    @Test
    public void videoPagePlayButtonOpensPlayerWithThePath() throws Exception {
        File video = TestMedia.video("20240101.mp4");
        TestMedia.reload();
        PhotoViewNCVScreenActivity activity = open(0, true);
        assertEquals("1/1", counter(activity));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.edit_button).getVisibility());

        ViewPager pager = activity.findViewById(R.id.view_pager);
        View play = TestMedia.find(pager, View.class, v -> video.getAbsolutePath().equals(v.getTag()));
        play.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoViewNCVScreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), started.getStringExtra("path"));
    }
}
