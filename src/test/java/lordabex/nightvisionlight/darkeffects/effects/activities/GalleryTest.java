package lordabex.nightvisionlight.darkeffects.effects.activities;

import static lordabex.nightvisionlight.darkeffects.effects.activities.TestMedia.find;
import static lordabex.nightvisionlight.darkeffects.effects.activities.TestMedia.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.gallery.ImageAdapter;
import app.gallery.VideoAdapter;
import lordabex.nightvisionlight.darkeffects.R;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Before
    public void setUp() {
        TestMedia.reset();
    }

    private static Gallery2Activity open(String tabValue) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery2Activity.class);
        if (tabValue != null) intent.putExtra("TabValue", tabValue);
        Gallery2Activity activity = Robolectric.buildActivity(Gallery2Activity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static RecyclerView grid(Gallery2Activity activity, Class<?> adapter) {
        return find(activity.getWindow().getDecorView(), RecyclerView.class, r -> adapter.isInstance(r.getAdapter()));
    }

    private static int pink(TextView text) {
        return ContextCompat.getColor(text.getContext(), R.color.bright_pink) == text.getCurrentTextColor() ? 1 : 0;
    }

    @Test
    public void imageGridShowsPicturesAndTapOpensViewerAtThatPicture() throws Exception {
        TestMedia.picture("20240101_100000.jpg", 40, 30);
        TestMedia.picture("20240102_100000.png", 40, 30);
        TestMedia.picture("20240103_100000.jpg", 40, 30);
        TestMedia.reload();
        Gallery2Activity activity = open(null);

        assertEquals(0, activity.<ViewPager>findViewById(R.id.viewPager).getCurrentItem());
        RecyclerView images = grid(activity, ImageAdapter.class);
        assertEquals(3, images.getChildCount());
        assertNotNull(images.getChildAt(1).findViewById(R.id.thumbnail));

        images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnail).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewNCVScreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("pos", -1));
        assertFalse(started.getBooleanExtra("isTabVideo", true));
        assertEquals("IMAGE", started.getStringExtra("TabValue"));
    }

    @Test
    public void tabValueVideoOpensVideoPageAndTapOpensViewerOnTheVideo() throws Exception {
        TestMedia.video("20240101_100000.mp4");
        TestMedia.video("20240102_100000.mp4");
        TestMedia.reload();
        Gallery2Activity activity = open("VIDEO");

        assertEquals(1, activity.<ViewPager>findViewById(R.id.viewPager).getCurrentItem());
        assertEquals(1, pink(activity.findViewById(R.id.videoTabText)));
        assertEquals(0, pink(activity.findViewById(R.id.imageTabText)));
        RecyclerView videos = grid(activity, VideoAdapter.class);
        assertEquals(2, videos.getChildCount());
        TextView name = videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals("20240102_100000.mp4", name.getText().toString());

        videos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnail).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, started.getIntExtra("pos", -1));
        assertTrue(started.getBooleanExtra("isTabVideo", false));
        assertEquals("VIDEO", started.getStringExtra("TabValue"));
    }

    @Test
    public void emptyFoldersShowTheEmptyViewOnBothPages() {
        Gallery2Activity activity = open("IMAGE");
        assertEquals(0, activity.<ViewPager>findViewById(R.id.viewPager).getCurrentItem());
        for (Class<?> adapter : new Class<?>[]{ImageAdapter.class, VideoAdapter.class}) {
            RecyclerView grid = grid(activity, adapter);
            assertEquals(1, grid.getChildCount());
            assertNotNull(grid.getChildAt(0).findViewById(R.id.emptyText));
        }
    }

    @Test
    public void headerTabsSwitchPagesAndColoursAndBackFinishes() {
        Gallery2Activity activity = open(null);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        activity.findViewById(R.id.videoTabLayout).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, pink(activity.findViewById(R.id.videoTabText)));
        assertEquals(0, pink(activity.findViewById(R.id.imageTabText)));

        activity.findViewById(R.id.imageTabLayout).performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(1, pink(activity.findViewById(R.id.imageTabText)));
        assertEquals(0, pink(activity.findViewById(R.id.videoTabText)));

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageShowsWhatMediaStoreHoldsWhenShownAgain() throws Exception {
        TestMedia.picture("20240101_100000.jpg", 40, 30);
        TestMedia.reload();
        org.robolectric.android.controller.ActivityController<Gallery2Activity> controller =
                Robolectric.buildActivity(Gallery2Activity.class).setup();
        idle();
        assertEquals(1, grid(controller.get(), ImageAdapter.class).getChildCount());
        controller.pause();
        TestMedia.picture("20240102_100000.jpg", 40, 30);
        TestMedia.reload();
        controller.resume();
        idle();
        assertEquals(2, grid(controller.get(), ImageAdapter.class).getChildCount());
    }

    @Test
    public void gridGalleryOpensThePictureTappedPastTheSpacerRows() throws Exception {
        for (int i = 0; i < 12; i++) TestMedia.picture(String.format("2024%04d.jpg", i), 20, 20);
        TestMedia.reload();
        GalleryNCVScreenActivity activity = Robolectric.buildActivity(GalleryNCVScreenActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // picture 10 sits at adapter position 11, after the spacer row before picture 9
        for (int[] tile : new int[][]{{11, 10}, {0, 0}, {1, 1}}) {
            grid.scrollToPosition(tile[0]);
            idle();
            grid.findViewHolderForAdapterPosition(tile[0]).itemView.findViewById(R.id.grid_item_thumbnail).performClick();
            idle();
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            Intent intent = started == null ? shadowOf(activity).getNextStartedActivity() : started.intent;
            assertEquals(PhotoViewNCVScreenActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(tile[1], intent.getIntExtra("pos", -1));
        }
    }
}
