/*
 * Builds the start menu in code as a vertical LinearLayout of three buttons, each starting its
 * screen with its label as the "name" extra. Quiz opens QuizQuestions, while Wall Papers and
 * Puzzle share WallpaperGridMenu.
 */
package com.allania.movies.songs.vijayakanthvideos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout menu = new LinearLayout(this);
        menu.setOrientation(LinearLayout.VERTICAL);
        // Each listener captures its own name, so a button always sends its own label.
        for (final String name : new String[]{"Wall Papers", "Puzzle", "Quiz"}) {
            Button button = new Button(this);
            button.setText(name);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The grid reads "name" to tell the wallpapers from the puzzle.
                    startActivity(new Intent(MainActivity.this, name.equals("Quiz")
                            ? QuizQuestions.class : WallpaperGridMenu.class).putExtra("name", name));
                }
            });
            menu.addView(button);
        }
        // The layout is set as a view, not a resource, so MainActivityTest finds it as the content
        // frame's first child.
        setContentView(menu);
    }
}
