/*
 * Helpers shared with FrameTest, plus a start() test that prints the page titles and frame URLs
 * for the stubs/pictograms folder. launch starts PictogramServer, builds MainActivity and waits
 * until every first-page thumbnail has replaced the placeholder. pixel reads a view's top-left
 * colour, and await drives the main looper until a condition holds or fails the test.
 */
package com.valtedor.frame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtedor.frame.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.function.BooleanSupplier;

import server.PictogramServer;

// The start (mvn -B test -Dtest=Start): MainActivity on the stand-in server with the sample data.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * launch treats a thumbnail whose top-left pixel has this colour as not yet loaded, so a frame
     * of exactly this colour would never count as loaded.
     */
    static final int PLACEHOLDER = 0xFFBDBDBD; // pholder.png

    @Test
    public void start() throws Exception {
        MainActivity activity = launch(new File("stubs/pictograms"));
        PagerAdapter pages = ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter();
        for (int i = 0; i < pages.getCount(); i++) {
            System.out.println("Page: " + pages.getPageTitle(i));
        }
        RecyclerView frames = activity.findViewById(R.id.recyclerview);
        System.out.println("First page's frames, thumbnails shown:");
        for (int i = 0; i < frames.getChildCount(); i++) {
            // Each click starts Edit_activity, and getNextStartedActivity takes that intent off
            // the queue, so each URL is printed once.
            frames.getChildAt(i).performClick();
            System.out.println("Frame: " + shadowOf(activity).getNextStartedActivity().getStringExtra("imageUrl"));
        }
    }

    // starts the stand-in server on data, then MainActivity, and waits until the first page's thumbnails show
    static MainActivity launch(File data) throws Exception {
        // Must come before building the activity, whose onCreate sends the category request.
        PictogramServer.start(data);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> {
            RecyclerView frames = activity.findViewById(R.id.recyclerview);
            // Keeps waiting until the adapter exists and every item has a child view.
            if (frames == null || frames.getAdapter() == null || frames.getChildCount() < frames.getAdapter().getItemCount()) {
                return false;
            }
            for (int i = 0; i < frames.getChildCount(); i++) {
                if (pixel((ImageView) frames.getChildAt(i)) == PLACEHOLDER) {
                    return false;
                }
            }
            return true;
        });
        return activity;
    }

    static int pixel(ImageView view) {
        // Assumes the drawable is a BitmapDrawable; any other drawable throws ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    // idles the main looper, with short sleeps, until the condition holds
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Tries at most 200 rounds of 50 ms, about 10 s. idle runs main-looper work such as the
        // callbacks posted by Retrofit and Glide.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Checks the condition once more and fails the test if it still does not hold.
        assertTrue(condition.getAsBoolean());
    }
}
