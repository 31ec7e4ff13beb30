/*
 * Checks two gallery screens. Gallery2Activity has image and video grids on a ViewPager, chosen by
 * the TabValue extra or by the header tabs; GalleryNCVScreenActivity has a single grid. Grids are
 * located by their adapter class, and the marked tab by its pink text color. Taps are verified
 * through the intent they start, whose pos extra must be the tapped item's index. Each test resets
 * media, then reloads after creating files, so the grid counts asserted equal the files that test
 * made.
 */
package lordabex.nightvisionlight.darkeffects.effects.activities;

import static lordabex.nightvisionlight.darkeffects.effects.activities.TestMedia.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import app.gallery.*;
import lordabex.nightvisionlight.darkeffects.R;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @Before
    public void setUp() {
        reset();
    }

    /**
     * A null tabValue leaves the extra off, and the first test shows this opens page 0. The
     * controller is returned so a test can pause and resume.
     */
    private static ActivityController<Gallery2Activity> open(String tabValue) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery2Activity.class);
        if (tabValue != null) intent.putExtra("TabValue", tabValue);
        ActivityController<Gallery2Activity> controller = Robolectric.buildActivity(Gallery2Activity.class, intent).setup();
        idle();
        return controller;
    }

    private static RecyclerView grid(Gallery2Activity activity, Class<?> adapter) {
        // Both pages' RecyclerViews sit in the hierarchy at once, as the empty-grid test shows, so
        // the adapter class is what tells them apart.
        return find(activity.getWindow().getDecorView(), RecyclerView.class, r -> adapter.isInstance(r.getAdapter()));
    }

    /** Which header tab is marked (pink text): 0 images, 1 videos. */
    private static int marked(Gallery2Activity activity) {
        int pink = ContextCompat.getColor(activity, R.color.bright_pink);
        boolean image = activity.<TextView>findViewById(R.id.imageTabText).getCurrentTextColor() == pink;
        boolean video = activity.<TextView>findViewById(R.id.videoTabText).getCurrentTextColor() == pink;
        // Exactly one tab may be pink. Equal flags mean neither or both are marked, and the test
        // fails.
        assertNotEquals(image, video);
        return video ? 1 : 0;
    }

    private static int page(Gallery2Activity activity) {
        return activity.<ViewPager>findViewById(R.id.viewPager).getCurrentItem();
    }

    @Test
    public void imageGridShowsPicturesAndTapOpensViewerAtThatPicture() throws Exception {
        picture("20240101.jpg", 40, 30);
        picture("20240102.png", 40, 30);
        picture("20240103.jpg", 40, 30);
        reload();
        Gallery2Activity activity = open(null).get();
        assertEquals(0, page(activity));
        RecyclerView images = grid(activity, ImageAdapter.class);
        // Three children for three pictures, the png included.
        assertEquals(3, images.getChildCount());

        images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnail).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewNCVScreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("pos", -1));
        assertFalse(started.getBooleanExtra("isTabVideo", true));
    }

    @Test
    public void tabValueVideoOpensVideoPageAndTapOpensViewerOnTheVideo() throws Exception {
        video("20240101.mp4");
        video("20240102.mp4");
        reload();
        Gallery2Activity activity = open("VIDEO").get();
        assertEquals(1, page(activity));
        assertEquals(1, marked(activity));
        RecyclerView videos = grid(activity, VideoAdapter.class);
        assertEquals(2, videos.getChildCount());
        TextView name = videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        // Position 0 holds the later-named file, so videos are listed in descending name order.
        assertEquals("20240102.mp4", name.getText().toString());

        videos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnail).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, started.getIntExtra("pos", -1));
        assertTrue(started.getBooleanExtra("isTabVideo", false));
        // The viewer also receives TabValue, alongside pos and isTabVideo.
        assertEquals("VIDEO", started.getStringExtra("TabValue"));
    }

    @Test
    public void emptyGridsShowTheEmptyViewAndHeaderTabsSwitchPages() {
        Gallery2Activity activity = open("IMAGE").get();
        // Starting on the IMAGE page, the loop switches to videos and then back to images. With no
        // media, each grid has one child, the empty view holding emptyText.
        for (int tab : new int[]{1, 0}) {
            RecyclerView grid = grid(activity, tab == 1 ? VideoAdapter.class : ImageAdapter.class);
            assertEquals(1, grid.getChildCount());
            assertNotNull(grid.getChildAt(0).findViewById(R.id.emptyText));
            activity.findViewById(tab == 1 ? R.id.videoTabLayout : R.id.imageTabLayout).performClick();
            idle();
            assertEquals(tab, page(activity));
            assertEquals(tab, marked(activity));
        }
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gridShowsWhatMediaStoreHoldsWhenShownAgain() throws Exception {
        picture("20240101.jpg", 40, 30);
        reload();
        ActivityController<Gallery2Activity> controller = open(null);
        assertEquals(1, grid(controller.get(), ImageAdapter.class).getChildCount());
        // Pause, add a picture and resume. The count going from 1 to 2 shows the grid is read
        // again on resume, not only at creation.
        controller.pause();
        picture("20240102.jpg", 40, 30);
        reload();
        controller.resume();
        idle();
        assertEquals(2, grid(controller.get(), ImageAdapter.class).getChildCount());
    }

    @Test
    public void gridGalleryOpensThePictureTappedPastTheSpacerRows() throws Exception {
        // Twelve pictures, so spacer rows appear in the grid between pictures.
        for (int i = 0; i < 12; i++) picture(String.format("2024%04d.jpg", i), 20, 20);
        reload();
        GalleryNCVScreenActivity activity = Robolectric.buildActivity(GalleryNCVScreenActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // picture 10 sits at adapter position 11, after the spacer row before picture 9; even
        // pictures go through the return transition, odd ones straight to the viewer
        for (int[] tile : new int[][]{{11, 10}, {0, 0}, {1, 1}}) {
            // RecyclerView binds holders only near the visible range. Without scrolling,
            // findViewHolderForAdapterPosition could return null for position 11.
            grid.scrollToPosition(tile[0]);
            idle();
            // Each tile pair is an adapter position and the picture index the viewer must receive
            // as pos.
            grid.findViewHolderForAdapterPosition(tile[0]).itemView.findViewById(R.id.grid_item_thumbnail).performClick();
            idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(PhotoViewNCVScreenActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(tile[1], intent.getIntExtra("pos", -1));
        }
    }
}
