/*
 * Reacts to operations on one sticker on the square screen. Selecting a sticker moves edit mode
 * from the current sticker to the chosen one and raises it above the others. Deleting removes this
 * listener's own sticker from both the item list and the layout.
 */
package app.ui.listener;

import app.text.edit.StickerView;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.Activity_Square;

public class StickerListener implements StickerView.OperationListener {

    public final Activity_Square square;
    public final StickerView sticker;

    public StickerListener(Activity_Square square, StickerView sticker) {
        this.square = square;
        this.sticker = sticker;
    }

    @Override
    public void onSelect(StickerView item) {
        // currentSticker must be non-null before any selection, since edit mode is turned off on
        // it first.
        square.currentSticker.setInEdit(false);
        square.currentSticker = item;
        square.currentSticker.setInEdit(true);
        square.currentSticker.bringToFront();
    }

    @Override
    public void onDelete() {
        square.items.remove(sticker);
        square.stickerLayout.removeView(sticker);
    }

    @Override
    public void onUpdate(StickerView item) {

    }
}
