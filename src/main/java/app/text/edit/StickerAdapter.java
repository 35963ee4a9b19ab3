/*
 * Feeds an adapter view with one image per entry of the given int array, loading each entry with
 * Glide into a newly inflated row. Tapping an image builds a StickerView from that resource and
 * adds it to the square editing screen's sticker layout and items list. It then makes the new
 * sticker the only one in edit mode and closes the screen's dialog. The callback passed in must be
 * that screen, because the click handler casts it.
 */
package app.text.edit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.listener.StickerListener;

import com.bumptech.glide.Glide;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.Activity_Square;
import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.R;

public class StickerAdapter extends BaseAdapter {
    public Activity activity;
    public StickerCallback callback;
    public int layoutId;
    public int[] stickerIds;

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public StickerAdapter(Activity activity, int layoutId, int[] stickerIds, StickerCallback stickerCallback) {
        this.activity = activity;
        this.layoutId = layoutId;
        callback = stickerCallback;
        this.stickerIds = stickerIds;
    }

    @Override
    public int getCount() {
        // One row per array entry; an empty array gives an empty view, and a null array throws
        // here.
        return stickerIds.length;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call instead of reusing the recycled view, which is why the
        // lint warning is suppressed.
        final View row = LayoutInflater.from(this.activity).inflate(this.layoutId, viewGroup, false);
        final ImageView imageView = (ImageView) row.findViewById(R.id.imgStickerItem);
        // The view's id carries the resource id, so the click handler can read back which image
        // was tapped without keeping the position.
        imageView.setId(this.stickerIds[i]);
        Glide.with(this.activity).load(this.stickerIds[i]).placeholder(R.drawable.eff_no_load).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = imageView.getId();
                // Throws ClassCastException if the callback given to the constructor is not the
                // square screen.
                Activity_Square square = (Activity_Square) StickerAdapter.this.callback;
                // add a new sticker with the clicked image and make it the one being edited
                StickerView sticker = new StickerView(square);
                sticker.setImageResource(id);
                sticker.setOperationListener(new StickerListener(square, sticker));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
                // Adding with params that fill the layout makes the sticker view as large as the
                // sticker layout, so its first size change centres the bitmap in that whole area.
                square.stickerLayout.addView(sticker, params);
                square.items.add(sticker);
                StickerView current = square.currentSticker;
                // Clears the old sticker's edit mode so that only one sticker shows its border and
                // buttons at a time.
                if (current != null) {
                    current.setInEdit(false);
                }
                square.currentSticker = sticker;
                sticker.setInEdit(true);
                // Raising it above the stickers already there lets it draw on top and receive
                // touches first.
                square.currentSticker.bringToFront();
                if (square.dialog.isShowing()) {
                    square.dialog.dismiss();
                }
            }
        });
        return row;
    }
}
