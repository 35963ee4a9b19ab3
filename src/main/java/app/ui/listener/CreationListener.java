package app.ui.listener;

import b.e.b.a.a.w.b_2;
import b.e.b.a.a.w.c_2;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.Activity_Creation;

/**
 * Holds the activity, but callback a does nothing with the result.
 */
public class CreationListener implements c_2 {

    public final Activity_Creation activity;

    public CreationListener(Activity_Creation activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 result) {

    }
}
