/*
 * Handles a tap in the icon list by showing the icon at that position in the square screen's main
 * image, then closes the dialog if it is still showing.
 */
package app.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import app.text.edit.ResourceIds;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.Activity_Square;

public class SquareItemClickListener implements AdapterView.OnItemClickListener {

    public final Activity_Square square;

    public SquareItemClickListener(Activity_Square square) {
        this.square = square;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes ResourceIds.iconIds directly, so the list's adapter must present items
        // in the same order and count as that array.
        square.mainImage.setImageResource(ResourceIds.iconIds[position]);
        if (square.dialog.isShowing()) {
            square.dialog.dismiss();
        }
    }
}
