/*
 * Callback passed to the mobile ads SDK for the square screen and called once initialization
 * completes. Its field keeps the square activity reachable for as long as this listener is.
 */
package app.ui.listener;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.Activity_Square;

/**
 * Holds the activity, but callback onInitializationComplete does nothing with the result.
 */
public class SquareListener implements OnInitializationCompleteListener {

    public final Activity_Square square;

    public SquareListener(Activity_Square square) {
        this.square = square;
    }

    @Override
    public void onInitializationComplete(InitializationStatus result) {

    }
}
