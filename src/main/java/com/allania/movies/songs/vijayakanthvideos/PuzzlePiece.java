/*
 * An ImageView that carries its target margins and a lock flag, which ActorPuzzle sets and its
 * drag listener reads and changes.
 */
package com.allania.movies.songs.vijayakanthvideos;

import android.content.Context;
import android.widget.ImageView;

/** One cut of the picture, moved by PuzzlePieceDragListener through its RelativeLayout margins. */
public class PuzzlePiece extends ImageView {
    /** The leftMargin and topMargin at which the piece stands in its place in the picture. */
    int homeX, homeY;
    /** True until the piece is placed; a placed piece no longer moves. */
    boolean enabled = true;

    public PuzzlePiece(Context context) {
        super(context);
    }
}
