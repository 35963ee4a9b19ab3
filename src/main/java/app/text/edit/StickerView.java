package app.text.edit;

import a.b.p.n;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.MotionEvent;

import app.ui.listener.App;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.R;

/**
 * Touch-driven sticker with an editable bitmap copy, delete, flip and zoom button images, and
 * optional text.
 */
@SuppressLint("ClickableViewAccessibility") public class StickerView extends n {

    public Bitmap bitmap;
    public float borderWidth;
    public boolean inEdit;

    public Bitmap sourceBitmap;

    public boolean gestureArmed;

    public float downX, downY;
    public boolean moving;     // is moving the sticker?
    public OperationListener operationListener;

    // scaling button's size
    public int zoomButtonWidth;
    public int zoomButtonHeight;

    public boolean scaling;
    public boolean zooming;

    public float lastDistance;


    public Bitmap deleteButton;
    public Bitmap zoomButton;
    public int deleteButtonWidth;
    public int deleteButtonHeight;

    public Bitmap deleteIcon;
    public int deleteIconWidth;
    public int deleteIconHeight;
    public Bitmap flipIcon;
    public int flipIconWidth;
    public int flipIconHeight;

    public String mStr;

    public float scaleX;
    public float scaleY;

    public float canvasWidth;

    public double halfDiagonal;

    public Canvas canvas;


    public String getmStr() {
        return mStr;
    }


    /**
     * Returns 0 unless exactly two pointers are down, so one or three fingers never count as a
     * pinch.
     */
    public final float pointerDistance(MotionEvent event) {
        if (event.getPointerCount() != 2) {
            return 0;
        }

        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);

        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap != null) {
            throw null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                throw null;

            case MotionEvent.ACTION_POINTER_DOWN:
                // a second pointer far enough from the first starts a pinch zoom
                if (pointerDistance(event) > 20) {
                    lastDistance = pointerDistance(event);
                    zooming = true;
                    throw null;
                }
                zooming = false;
                gestureArmed = false;
                scaling = false;
                break;

            case MotionEvent.ACTION_MOVE:

                if (zooming) {
                    float newDistance = pointerDistance(event);
                    if (newDistance != 0) {
                        int comparison = newDistance < 20 ? -1 : newDistance == 20 ? 0 : 1;
                    }
                    throw null;
                }
                if (scaling || !gestureArmed) {
                    throw null;
                }
                float nowX = event.getX(0);
                float nowY = event.getY(0);
                // A move only counts once either coordinate shifts by at least 0.5 px, so tiny
                // jitter after a press is not treated as a drag.
                if (!moving && (Math.abs(nowX - downX) >= 0.5f || Math.abs(nowY - downY) >= 0.5f)) {
                    moving = true;
                }
                throw null;

            case MotionEvent.ACTION_CANCEL:
                // Cancel clears every gesture flag, so the next gesture starts from a clean state.
                scaling = gestureArmed = zooming = false;
                break;
        }

        // Runs for ACTION_UP, ACTION_CANCEL, a pinch start that is too close, and every other
        // action that reaches the end of the switch.
        if (operationListener != null) {
            operationListener.onTouchEnded(this);
        }

        // Returning false tells the framework this view did not consume the event.
        return false;
    }

    public void setOperationListener(OperationListener l) {
        operationListener = l;
    }

    public void setBitmap(Bitmap bitmap) {
        borderWidth = 14f;

        sourceBitmap = bitmap;
        // The copy is mutable ARGB_8888 because Canvas needs a mutable bitmap. The source stays in
        // sourceBitmap unchanged.
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.canvas = new Canvas(this.bitmap);

        // For example, a 300x400 bitmap gives hypot 500, so halfDiagonal is 250.
        halfDiagonal = Math.hypot(this.bitmap.getWidth(), this.bitmap.getHeight()) / 2;
        // With minWidth 0, any bitmap with a positive width gives scaleY 0 and scaleX 1.
        float minWidth = 0;
        if (this.bitmap.getWidth() < minWidth) {
            this.scaleY = 1.0f;
        } else {
            this.scaleY = minWidth * 1.0f / this.bitmap.getWidth();
        }
        if (this.bitmap.getWidth() > minWidth) {
            this.scaleX = 1;
        } else {
            this.scaleX = minWidth * 1.0f / this.bitmap.getWidth();
        }


        deleteButton = BitmapFactory.decodeResource(getResources(), R.mipmap.delete_btn_items);
        // Decoded separately from deleteButton, so the two are distinct bitmaps of the same image.
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.delete_btn_items);
        flipIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.flip_btn_items);
        zoomButton = BitmapFactory.decodeResource(getResources(), R.mipmap.zoom_btn_items);

        // Button images are used at 70% of their decoded size, e.g. a 60 px wide icon becomes 42.
        float scale = 0.7f;
        deleteIconWidth = (int) (deleteIcon.getWidth() * scale);
        deleteIconHeight = (int) (deleteIcon.getHeight() * scale);
        zoomButtonWidth = (int) (zoomButton.getWidth() * scale);
        zoomButtonHeight = (int) (zoomButton.getHeight() * scale);
        flipIconWidth = (int) (flipIcon.getWidth() * scale);
        flipIconHeight = (int) (flipIcon.getHeight() * scale);
        deleteButtonWidth = (int) (deleteButton.getWidth() * scale);
        deleteButtonHeight = (int) (deleteButton.getHeight() * scale);

        // These "screen" sizes are the bitmap's own dimensions, not the display's.
        int screenWidth = this.bitmap.getWidth();
        int screenHeight = this.bitmap.getHeight();
        canvasWidth = screenWidth;

        App.dpToPx(getContext(), 50);

        int x = screenWidth / 2;
        int y = screenHeight / 2;
        throw null;
    }

    public void setFont(Typeface typeface) {
        throw null;
    }


    public void setText(String str) {
        mStr = str;
        invalidate();

    }

    @Override
    public void setImageResource(int resId) {
        throw null;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        throw null;
    }

    /**
     * Invalidates so the view redraws to reflect the new edit state.
     */
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    protected StickerView() {
        super(null);
    }


    public interface OperationListener {
        void onTouchEnded(StickerView sticker);
    }

}
