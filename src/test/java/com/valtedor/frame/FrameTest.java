/*
 * Robolectric tests that run the activities against PictogramServer serving a temporary folder,
 * and check the results by pixel colour. png() writes 30×30 solid PNGs, optionally with a
 * transparent middle, into a folder laid out as <main id>/<category>/<frame>.png. Start.launch and
 * Start.await start the server and wait for the asynchronous loads. The tests cover browsing and
 * opening a frame, composing and saving in Edit_activity, downloading in PreviewFrameActivity, and
 * that activity's action-bar header.
 */
package com.valtedor.frame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtedor.frame.activity.Edit_activity;
import com.valtedor.frame.activity.MainActivity;
import com.valtedor.frame.activity.PreviewFrameActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Native graphics mode makes Bitmap compress, decode and getPixel work on real pixels, which every
 * colour assertion here needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameTest {

    /**
     * Gives each test a new empty folder and removes it after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void browseShowsTheCategoriesAndOpensAFrame() throws Exception {
        File data = folder.getRoot();
        // The top folder "2" is the main category id that MainActivity requests, as the frame URL
        // checked below also shows.
        png(new File(data, "2/Cats/Green.png"), Color.GREEN, false);
        png(new File(data, "2/Cats/Red.png"), Color.RED, false);
        png(new File(data, "2/Dogs/Black.png"), Color.BLACK, false);
        // Mice is an empty folder that makes a third category; it is removed before its frames are
        // requested.
        new File(data, "2/Mice").mkdir();
        MainActivity activity = Start.launch(data);

        ViewPager pager = activity.findViewById(R.id.viewpager);
        PagerAdapter pages = pager.getAdapter();
        // The server lists categories sorted by name, so the pages are Cats, Dogs, Mice.
        assertEquals(3, pages.getCount());
        assertEquals("Cats", pages.getPageTitle(0));
        assertEquals("Dogs", pages.getPageTitle(1));
        RecyclerView frames = activity.findViewById(R.id.recyclerview);
        // The first page is Cats, with its frames in file-name order: Green, then Red.
        assertEquals(2, frames.getChildCount());
        // Start.launch has already waited for the placeholders to go, so these are the loaded
        // thumbnails.
        assertEquals(Color.GREEN, Start.pixel((ImageView) frames.getChildAt(0)));
        assertEquals(Color.RED, Start.pixel((ImageView) frames.getChildAt(1)));

        frames.getChildAt(1).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(Edit_activity.class.getName(), edit.getComponent().getClassName());
        // The server resolves "files/<relative path>" against the source_list request URI, so the
        // host and the /Api/Home/ prefix come from the app's own request.
        assertEquals("http://pictogram.example/Api/Home/files/2/Cats/Red.png", edit.getStringExtra("imageUrl"));

        // gone by now: 404
        new File(data, "2/Mice").delete();
        // ViewPager builds one page on each side of the current one, so the Mice page (index 2) is
        // built only now, after its folder is gone.
        pager.setCurrentItem(1);
        // The most recently added child is taken to be the Mice page.
        View mice = pager.getChildAt(pager.getChildCount() - 1);
        // Passes once the page hides its progress bar after the failed request.
        Start.await(() -> mice.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    @Test
    public void editSavesThePickedPhotoUnderTheFrame() throws Exception {
        // A red frame with a transparent 10×10 block at (10,10); the photo is solid blue.
        File frame = png(folder.newFile("frame.png"), Color.RED, true);
        File photo = png(folder.newFile("photo.png"), Color.BLUE, false);
        // Here "imageUrl" is a local path, which Glide loads without the server.
        Edit_activity activity = Robolectric.buildActivity(Edit_activity.class, new Intent().putExtra("imageUrl", frame.getPath())).setup().get();
        ImageView ivFrame = activity.findViewById(R.id.iv_frame);
        // Glide loads asynchronously, so the test waits before composing.
        Start.await(() -> ivFrame.getDrawable() != null);

        activity.findViewById(R.id.btn_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Delivers the picked file's URI to onActivityResult with the same request code, as a real
        // picker would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        activity.findViewById(R.id.btn_save).performClick();

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewFrameActivity.class.getName(), preview.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(preview.getStringExtra("image"));
        // The corner keeps the frame's red and the centre shows the blue photo through the frame's
        // cleared middle, which proves the saved image layers both.
        assertEquals(Color.RED, saved.getPixel(0, 0));
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void downloadCopiesThePictureAndShowsTheToast() throws Exception {
        File picture = png(folder.newFile("framed.png"), Color.RED, true);
        PreviewFrameActivity activity = Robolectric.buildActivity(PreviewFrameActivity.class, new Intent().putExtra("image", picture.getPath())).setup().get();
        assertEquals(Color.RED, Start.pixel((ImageView) activity.findViewById(R.id.iv_dis)));

        activity.findViewById(R.id.loutDownload).performClick();
        // Download is expected to put exactly one copy in Frame_io, named Pic_ with three or four
        // digits and byte-identical to the source.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Frame_io").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Pic_\\d{3,4}\\.png"));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(saved[0].toPath()));
        // The toast uses the custom toast_layout view, and one media scan is requested for the new
        // file.
        assertEquals(R.id.toast_layout, ShadowToast.getLatestToast().getView().getId());
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size());

        // With the source deleted, a second download must request no new scan and must show a
        // toast that names the missing path.
        picture.delete();
        activity.findViewById(R.id.loutDownload).performClick();
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(picture.getPath()));
    }

    @Test
    public void headerShowsItsTitlesAndGoesBack() {
        // Built without an "image" extra, because only the header is under test.
        PreviewFrameActivity activity = Robolectric.buildActivity(PreviewFrameActivity.class).setup().get();
        activity.setHeaderView();
        View header = activity.getSupportActionBar().getCustomView();
        assertEquals("Save", ((TextView) header.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Download & Share", ((TextView) header.findViewById(R.id.action_bar_title)).getText().toString());

        // The navigation icon finishes the activity.
        header.findViewById(R.id.imgNavigation).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Fills a 30×30 bitmap with color; clearMiddle overwrites the block from (10,10) to (19,19)
     * with the zeros of new int[100] (stride 10), which are fully transparent.
     */
    private static File png(File file, int color, boolean clearMiddle) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        if (clearMiddle) {
            bitmap.setPixels(new int[100], 0, 10, 10, 10, 10, 10);
        }
        // Creates missing parent folders so nested category paths such as 2/Cats/ can be written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
