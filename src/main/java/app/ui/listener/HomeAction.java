package app.ui.listener;

import b.e.b.a.a.q;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.Activity_Home;

/**
 * Callback a is empty; the activity is held but not used.
 */
public class HomeAction extends q.a_2 {

    public final Activity_Home activity;

    public HomeAction(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }
}
