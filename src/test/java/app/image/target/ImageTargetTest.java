package app.image.target;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import b.c.a.b_2;
import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageTargetTest {

    @Test
    public void loadedImageShowsAndFailureShowsPlaceholder() {
        Context context = RuntimeEnvironment.getApplication();
        ImageView view = new ImageView(context);
        b_2.d(context).j(R.drawable.cut_bg_01).i(R.drawable.eff_no_load).w(view);
        assertEquals(480, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        b_2.d(context).k("/missing.png").i(R.drawable.eff_no_load).w(view);
        assertEquals(96, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }
}
