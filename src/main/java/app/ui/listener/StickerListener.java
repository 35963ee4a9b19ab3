package app.ui.listener;

import app.text.edit.StickerItem;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.Activity_Square;

public class StickerListener implements StickerItem.StickerViewListener {

    public final Activity_Square square;
    public final StickerItem sticker;

    public StickerListener(Activity_Square square, StickerItem sticker) {
        this.square = square;
        this.sticker = sticker;
    }

    @Override
    public void onSelect(StickerItem item) {
        // Expects a selected item to exist already. It leaves edit mode before the new item is
        // selected and raised.
        square.selectedItem.setInEdit(false);
        square.selectedItem = item;
        square.selectedItem.setInEdit(true);
        square.selectedItem.bringToFront();
    }

    @Override
    public void onRemove() {
        // Removed from both the list and the layer so the two stay in step.
        square.items.remove(sticker);
        square.itemsLayer.removeView(sticker);
    }

    @Override
    public void onMove(StickerItem item) {

    }
}
