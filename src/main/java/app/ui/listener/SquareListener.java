package app.ui.listener;

import b.e.b.a.a.w.b_2;
import b.e.b.a.a.w.c_2;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.Activity_Square;

/**
 * Holds the activity, but callback a does nothing with the result.
 */
public class SquareListener implements c_2 {

    public final Activity_Square square;

    public SquareListener(Activity_Square square) {
        this.square = square;
    }

    @Override
    public void a(b_2 result) {

    }
}
