/*
 * Checks the menu's buttons in order: their labels, the screen each click starts and, for the two
 * grid screens, the "name" extra.
 */
package com.allania.movies.songs.vijayakanthvideos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonStartsItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The content frame's first child is the LinearLayout that MainActivity passes to
        // setContentView.
        ViewGroup menu = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String[][] expected = {{"Wall Papers", WallpaperGridMenu.class.getName()},
                {"Puzzle", WallpaperGridMenu.class.getName()}, {"Quiz", QuizQuestions.class.getName()}};
        assertEquals(expected.length, menu.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            Button button = (Button) menu.getChildAt(i);
            assertEquals(expected[i][0], button.getText().toString());
            button.performClick();
            // performClick runs the listener at once, and getNextStartedActivity takes the
            // recorded intents in order, so each pass reads the intent from its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(expected[i][1], started.getComponent().getClassName());
            if (i < 2)
                assertEquals(expected[i][0], started.getStringExtra("name"));
        }
    }
}
