package app.ui.listener;

import b.e.b.a.a.q;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.Activity_Creation;

/**
 * Callback a is empty; the activity is held but not used.
 */
public class CreationAction extends q.a_2 {

    public final Activity_Creation activity;

    public CreationAction(Activity_Creation activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }
}
