/*
 * Shows one wallpaper full screen. A new ImageGridAdapter rebuilds the sorted path list, so the
 * "position" extra (0 when absent) names the same file as in the grid, and Glide loads that file
 * from the app's assets.
 */
package com.allania.movies.songs.vijayakanthvideos;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class FullScreenImage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_screen_image);
        ImageGridAdapter wallpapers = new ImageGridAdapter(this);
        wallpapers.loadItems();
        Glide.with(this).load("file:///android_asset/" + wallpapers.getItem(
                getIntent().getIntExtra("position", 0))).into((ImageView) findViewById(R.id.fullimage));
    }
}
