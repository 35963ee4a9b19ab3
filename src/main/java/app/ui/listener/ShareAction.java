package app.ui.listener;

import b.e.b.a.a.q;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.Activity_Share;

/**
 * Callback a is empty; the activity is held but not used.
 */
public class ShareAction extends q.a_2 {

    public final Activity_Share activity;

    public ShareAction(Activity_Share activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }
}
