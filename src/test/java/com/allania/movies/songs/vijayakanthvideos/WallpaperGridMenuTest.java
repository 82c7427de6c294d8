/*
 * Tests the wallpaper grid screen under Robolectric with native graphics, so decoded images carry
 * real pixels. openGrid starts WallpaperGridMenu with a "name" extra and idles the looper, and
 * loadedImage polls until Glide has set a drawable. The tests check the title, that every
 * wallpaper asset becomes a cell, that a tap leads to FullScreenImage showing that file, and that
 * the up arrow finishes the screen.
 */
package com.allania.movies.songs.vijayakanthvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperGridMenuTest {

    static ActivityController<WallpaperGridMenu> openGrid(String name) {
        ActivityController<WallpaperGridMenu> grid = Robolectric.buildActivity(WallpaperGridMenu.class,
                new Intent().putExtra("name", name)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    /** Glide loads off the main thread: waits for the image it sets. */
    static BitmapDrawable loadedImage(ImageView view) throws InterruptedException {
        // Polls up to 200 rounds of 20 ms, about 4 s, and returns null if nothing was set.
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            // Idling delivers Glide's main-thread callback, and the sleep gives its background
            // load time.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return (BitmapDrawable) view.getDrawable();
    }

    @Test
    public void tapShowsThatWallpaperFullScreenAfterTheAd() throws Exception {
        WallpaperGridMenu activity = openGrid("Wall Papers").get();
        assertEquals("Wall Papers", activity.getSupportActionBar().getTitle().toString());
        GridView grid = activity.findViewById(R.id.grid);
        assertEquals(activity.getAssets().list("wallpapers").length, grid.getAdapter().getCount());

        // Position 2 is the third name in sorted order.
        grid.performItemClick(null, 2, 2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenImage.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("position", -1));

        // The full-screen activity is built from the exact intent the grid sent.
        FullScreenImage image = Robolectric.buildActivity(FullScreenImage.class, started).setup().get();
        BitmapDrawable shown = loadedImage((ImageView) image.findViewById(R.id.fullimage));
        // wallpaper3.png is a blue square on pale blue.
        int centre = shown.getBitmap().getPixel(shown.getBitmap().getWidth() / 2, shown.getBitmap().getHeight() / 2);
        // Color.rgb gives an opaque value, so the pixel must match exactly, alpha included.
        assertEquals(Color.rgb(30, 90, 200), centre);
    }

    @Test
    public void upArrowLeaves() {
        WallpaperGridMenu activity = openGrid("Wall Papers").get();
        // android.R.id.home is the action bar's up arrow.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
