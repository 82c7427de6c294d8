/*
 * Drives the puzzle under Robolectric: a tap in the puzzle grid must start ActorPuzzle, then each
 * piece is dragged by synthetic touches and checked for snapping, locking and the solved toast.
 * openPuzzle builds the activity and idles the looper so the posted cutPieces has made the pieces;
 * place reads their margins.
 */
package com.allania.movies.songs.vijayakanthvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ActorPuzzleTest {

    /**
     * Assumes every child of the board is a PuzzlePiece, which holds because cutPieces adds
     * nothing else.
     */
    static ArrayList<PuzzlePiece> openPuzzle(int position) {
        ActorPuzzle puzzle = Robolectric.buildActivity(ActorPuzzle.class,
                new Intent().putExtra("position", position)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout board = puzzle.findViewById(R.id.puzzlelayout);
        ArrayList<PuzzlePiece> pieces = new ArrayList<>();
        for (int i = 0; i < board.getChildCount(); i++)
            pieces.add((PuzzlePiece) board.getChildAt(i));
        return pieces;
    }

    /** Touches the piece, moves the finger by (dx, dy) and lifts it. */
    static void drag(PuzzlePiece piece, int dx, int dy) {
        // The three events share one down time and end at the same point, so the piece moves by
        // exactly dx and dy, as pieceDroppedFarFromHomeStaysFree checks.
        piece.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        piece.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        piece.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
    }

    static RelativeLayout.LayoutParams place(PuzzlePiece piece) {
        return (RelativeLayout.LayoutParams) piece.getLayoutParams();
    }

    @Test
    public void piecesDraggedHomeLockAndTheLastSolvesThePuzzle() {
        WallpaperGridMenu menu = WallpaperGridMenuTest.openGrid("Puzzle").get();
        ((GridView) menu.findViewById(R.id.grid)).performItemClick(null, 1, 1);
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(ActorPuzzle.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("position", -1));

        // getNextStartedActivity only records the intent, so the puzzle is opened directly with
        // the same position.
        ArrayList<PuzzlePiece> pieces = openPuzzle(1);
        assertEquals(ActorPuzzle.ROWS * ActorPuzzle.COLUMNS, pieces.size());
        for (PuzzlePiece piece : pieces) {
            assertTrue(piece.enabled);
            assertNotEquals(piece.homeY, place(piece).topMargin);
            // Drops the piece 2 px right of and 2 px above home. For example, homeX 225 from
            // leftMargin 400 gives dx −173 and a drop at 227, which is close enough to snap
            // exactly home and lock.
            drag(piece, piece.homeX - place(piece).leftMargin + 2, piece.homeY - place(piece).topMargin - 2);
            assertFalse(piece.enabled);
            assertEquals(piece.homeX, place(piece).leftMargin);
            assertEquals(piece.homeY, place(piece).topMargin);
            // A locked piece ignores later drags.
            drag(piece, 50, 50);
            assertEquals(piece.homeX, place(piece).leftMargin);
        }
        assertEquals("Puzzle solved!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pieceDroppedFarFromHomeStaysFree() {
        PuzzlePiece piece = openPuzzle(0).get(0);
        int left = place(piece).leftMargin, top = place(piece).topMargin;
        // Half a piece width off home is too far to snap, so the piece stays free where it was
        // dropped.
        drag(piece, piece.homeX - left + piece.getWidth() / 2, piece.homeY - top);
        assertTrue(piece.enabled);
        assertEquals(piece.homeX + piece.getWidth() / 2, place(piece).leftMargin);
        drag(piece, -10, 20);
        assertEquals(piece.homeX + piece.getWidth() / 2 - 10, place(piece).leftMargin);
        assertEquals(piece.homeY + 20, place(piece).topMargin);
        // No toast at all, since one free piece can't solve the puzzle.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
