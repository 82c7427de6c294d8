/*
 * Shows a grid of images and opens the tapped one either as a full-screen wallpaper or as a
 * puzzle, depending on the "name" extra. For wallpapers, a loaded interstitial is shown first, and
 * the image opens from the ad's dismissal callback using the stored position. onResume loads a new
 * ad once the previous one is used up.
 */
package com.allania.movies.songs.vijayakanthvideos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class WallpaperGridMenu extends AppCompatActivity {
    AdRequest adRequest;
    /**
     * Set on each tap and read by the ad callback, which has no access to the clicked position.
     */
    int selectedPosition;
    private InterstitialAd interstitialAd;

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave like the back button.
        onBackPressed();
        return true;
    }

    public void loadInterstitialAd(){
       InterstitialAd.load(this, getString(R.string.adunitid), adRequest, new
               InterstitialAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            interstitialAd=null;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            interstitialAd=ad;
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    interstitialAd=null;
                    // The image opens only after the ad closes, so the ad never covers the opened
                    // screen.
                    Intent intent = new Intent(WallpaperGridMenu.this,
                            FullScreenImage.class);


                    intent.putExtra("position", selectedPosition);
                    startActivity(intent);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                   interstitialAd=null;
                   // Opens the image as a closed ad would.
                   onAdDismissedFullScreenContent();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }
            });
        }
    });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_gridmenu);
        Toolbar toolbarAppWallpaper=findViewById(R.id.toolbar);
        setSupportActionBar(toolbarAppWallpaper);
        setTitle(R.string.wallpapertitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {}
        });
         adRequest = new AdRequest.Builder().
                build();
        loadInterstitialAd();
        // A missing "name" extra leaves this null, and the equals calls below then throw
        // NullPointerException.
        final String category=getIntent().getStringExtra("name");
       // Any value other than "Wall Papers" gets the puzzle title.
       if (category.equals("Wall Papers")) setTitle(R.string.wallpapertitle);
        else
            setTitle(R.string.puzzletitle);

        final GridView grid = findViewById(R.id.grid);
        final ImageGridAdapter adapter = new ImageGridAdapter(WallpaperGridMenu.this);
        grid.setAdapter(adapter);
        // Items are loaded after the adapter is attached to the grid.
        adapter.loadItems();

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view,
                                    int position, long id) {
                selectedPosition=position;
                if (category.equals("Wall Papers")) {

                    Intent intent= new Intent(WallpaperGridMenu.this, FullScreenImage.class);


                    intent.putExtra("position", position);
                    // When an ad is ready, the intent built here is not started; the dismissal
                    // callback starts its own intent with selectedPosition.
                    if (interstitialAd != null) {interstitialAd.show(WallpaperGridMenu.this);


                    }

                    else
                    startActivity(intent);
                }
                else if (category.equals("Puzzle")){
                    // Puzzle taps open ActorPuzzle directly and never show the ad. Values other
                    // than "Wall Papers" and "Puzzle" do nothing.
                    Intent intent = new Intent(WallpaperGridMenu.this,
                            ActorPuzzle.class);


                    intent.putExtra("position", position);
                    startActivity(intent);
                }

            }
        });
    }
    @Override
    public void onResume() {
        // Reloads after an ad was shown or failed, so a later wallpaper tap can show one again.
        if (interstitialAd==null)
            loadInterstitialAd();
        super.onResume();
    }
}
