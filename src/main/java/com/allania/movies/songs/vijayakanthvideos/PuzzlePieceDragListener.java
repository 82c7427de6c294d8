/*
 * Drags a puzzle piece by rewriting its RelativeLayout margins as the finger moves, and snaps it
 * to its home margins when released close enough. The piece is then locked and the puzzle is
 * notified. Press stores the finger-to-margin offset in startRawX/startRawY, move applies it, and
 * release checks the distance to home.
 */
package com.allania.movies.songs.vijayakanthvideos;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class PuzzlePieceDragListener implements View.OnTouchListener {
   private float startRawX,startRawY;
    private ActorPuzzle puzzle;
    public PuzzlePieceDragListener(ActorPuzzle puzzle) {
        this.puzzle = puzzle;
    }
    /**
     * Re-adds the view at child index 0, so it is drawn before its siblings and placed pieces lie
     * beneath ones still being moved.
     */
    private void moveToTop(View view) {
        ViewGroup container = (ViewGroup)
                view.getParent();
        if (container != null) {
            container.removeView(view);
            container.addView(view, 0);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        // A piece snaps home when dropped within a tenth of its diagonal.
        final double distance=Math.sqrt(Math.pow(view.getWidth(),2)+Math.pow(view.getHeight(),2))/10;

        final PuzzlePiece piece=(PuzzlePiece) view;

        // A locked piece still consumes the touch by returning true, so no other listener handles
        // it.
        if (!piece.enabled)
            return true;
        RelativeLayout.LayoutParams parameters = (RelativeLayout.LayoutParams)view.getLayoutParams();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                // Offset between finger and margin. With the finger at raw 300 and leftMargin 250,
                // startRawX is 50, and moving the finger to 340 gives leftMargin 290, so the piece
                // does not jump under the finger.
                startRawX = x - parameters.leftMargin;
                startRawY = y - parameters.topMargin;
                piece.bringToFront();
                break;

            case MotionEvent.ACTION_MOVE:

                parameters.leftMargin = (int) (x - startRawX);
                parameters.topMargin = (int) (y - startRawY);
                view.setLayoutParams(parameters);

                break;

            case MotionEvent.ACTION_UP:
                int xDiff = StrictMath.abs(piece.homeX - parameters.leftMargin);
                int yDiff = StrictMath.abs(piece.homeY - parameters.topMargin);

                // Each axis is tested on its own against the limit. A 300x400 piece has a 500
                // diagonal, so both offsets must be at most 50 px.
                if (xDiff <= distance && yDiff <= distance) {
                    parameters.leftMargin = piece.homeX;
                    parameters.topMargin = piece.homeY;
                    piece.setLayoutParams(parameters);


                    // Locking before notifying means later touches on this piece are ignored while
                    // the puzzle reacts.
                    piece.enabled = false;

                    moveToTop(piece);


                    puzzle.onPiecePlaced();
                }
                break;
        }

        return true;
    }
}
