/*
 * Backs a GridView with the wallpaper assets, each cell a fixed-height ImageView that Glide fills
 * from the asset path. Callers must run loadItems first, as FullScreenImage and ActorPuzzle do,
 * because the list is empty until then.
 */
package com.allania.movies.songs.vijayakanthvideos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The wallpapers under assets/wallpapers, in name order. Each item is an asset path, and a
 * position means the same image in the grid, FullScreenImage and ActorPuzzle.
 */
public class ImageGridAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> items = new ArrayList<>();

    public ImageGridAdapter(Context context) {
        this.context = context;
    }

    public void loadItems() {
        // Clearing first lets loadItems run again without duplicating paths.
        items.clear();
        try {
            String[] names = context.getAssets().list("wallpapers");
            // The sort is plain string order: wallpaper10.png sorts before wallpaper2.png, and
            // positions follow this order.
            Arrays.sort(names);
            for (String name : names)
                items.add("wallpapers/" + name);
        } catch (IOException e) {
            // No wallpapers: the grid stays empty.
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside 0 to getCount() − 1 throws IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps the size and scale type it was given when it was made here.
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(context);
            // Converts 150 dp to pixels, truncated: a density of 1.5 gives 225.
            image.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (150 * context.getResources().getDisplayMetrics().density)));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Glide.with(context).load("file:///android_asset/" + items.get(position)).into(image);
        return image;
    }
}
