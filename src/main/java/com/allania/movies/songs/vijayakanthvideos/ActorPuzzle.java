/*
 * Builds a ROWS by COLUMNS jigsaw from the wallpaper chosen by the "position" extra. onCreate
 * resolves the asset path through a freshly loaded ImageGridAdapter and waits for the board's
 * layout before calling cutPieces. cutPieces slices the scaled picture and scatters the pieces,
 * each with its own drag listener, and onPiecePlaced counts placements toward the solved toast.
 */
package com.allania.movies.songs.vijayakanthvideos;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class ActorPuzzle extends AppCompatActivity {
    static final int ROWS = 3, COLUMNS = 3;
    int placedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actor_puzzle);
        final RelativeLayout board = findViewById(R.id.puzzlelayout);
        ImageGridAdapter wallpapers = new ImageGridAdapter(this);
        wallpapers.loadItems();
        // A missing extra means position 0; a position past the last wallpaper makes getItem
        // throw.
        final String imagePath = (String) wallpapers.getItem(getIntent().getIntExtra("position", 0));
        // The board's size is known once it is laid out.
        board.post(new Runnable() {
            @Override
            public void run() {
                cutPieces(board, imagePath);
            }
        });
    }

    /**
     * Fits the picture into the board's top half, its pieces' homes, and lays the pieces at random
     * in the bottom half, so none starts at home.
     */
    void cutPieces(RelativeLayout board, String imagePath) {
        Bitmap picture;
        try (InputStream stream = getAssets().open(imagePath)) {
            picture = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            // An unreadable picture leaves the board empty.
            return;
        }
        int width = board.getWidth(), half = board.getHeight() / 2;
        // Fits the picture in the top half. A 1080 by 1800 board and a 600 by 800 picture give
        // min(1.8, 1.125) = 1.125, so the picture becomes 675 by 900 and each piece 225 by 300.
        float scale = Math.min((float) width / picture.getWidth(), (float) half / picture.getHeight());
        int pieceWidth = (int) (picture.getWidth() * scale) / COLUMNS;
        int pieceHeight = (int) (picture.getHeight() * scale) / ROWS;
        // The picture is rescaled to exact multiples of the piece size so every slice stays inside
        // it; a remainder of up to two pixels each way is dropped.
        picture = Bitmap.createScaledBitmap(picture, pieceWidth * COLUMNS, pieceHeight * ROWS, true);
        Random random = new Random();
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                PuzzlePiece piece = new PuzzlePiece(this);
                piece.setImageBitmap(Bitmap.createBitmap(picture, column * pieceWidth,
                        row * pieceHeight, pieceWidth, pieceHeight));
                piece.homeX = column * pieceWidth;
                piece.homeY = row * pieceHeight;
                RelativeLayout.LayoutParams parameters =
                        new RelativeLayout.LayoutParams(pieceWidth, pieceHeight);
                // The bound keeps the piece inside the board: 1080 − 225 + 1 = 856 gives a
                // leftMargin from 0 to 855.
                parameters.leftMargin = random.nextInt(width - pieceWidth + 1);
                // Tops fall between half and 2·half − pieceHeight, while homeY is at most
                // 2·pieceHeight, which is below half, so no piece starts at home.
                parameters.topMargin = half + random.nextInt(half - pieceHeight + 1);
                piece.setOnTouchListener(new PuzzlePieceDragListener(this));
                board.addView(piece, parameters);
            }
        }
    }

    public void onPiecePlaced() {
        placedCount++;
        // Only the call that brings the count to exactly ROWS × COLUMNS shows the toast; later
        // calls show nothing.
        if (placedCount == ROWS * COLUMNS)
            Toast.makeText(getApplicationContext(), "Puzzle solved!", Toast.LENGTH_SHORT).show();
    }
}
