/*
 * Shows one bitmap that the user can drag, pinch, turn and mirror, keeping the placement in one
 * matrix that drawing, hit tests and corner math all read. setBitmap, or setImageResource and
 * setImageBitmap which call it, must run first: it builds the writable copy, the button icons and
 * the paints used by onDraw and onTouchEvent. The first layout after that centres the sticker.
 * While inEdit is set, onDraw outlines the sticker and places delete, flip and zoom buttons at the
 * top left, top right and bottom right corners. onTouchEvent tests touches against those rects and
 * reports delete, select and update through OperationListener.
 */
package app.text.edit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.listener.App;

import com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor.R;

@SuppressLint("ClickableViewAccessibility") public class StickerView extends AppCompatImageView {

    /**
     * Writable copy of sourceBitmap; it is the one drawn, and any text is painted onto it.
     */
    public Bitmap bitmap;
    public float borderWidth;
    public boolean inEdit;

    public Bitmap sourceBitmap;

    /**
     * Set when a touch lands on the bitmap body, so that later moves drag the sticker.
     */
    public boolean gestureArmed;

    public float downX, downY;
    public boolean moving;     // is moving the sticker?
    public OperationListener operationListener;

    // scaling button's size
    public int zoomButtonWidth;
    public int zoomButtonHeight;

    public boolean scaling;
    public boolean zooming;

    /**
     * Pinch spread at the last step; each move scales by new over old, so the change builds up one
     * step at a time.
     */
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

    /**
     * Half the bitmap's diagonal; for a 300 by 400 bitmap it is 250.
     */
    public double halfDiagonal;

    /**
     * Draws into the copy in bitmap, not view, coordinates.
     */
    public Canvas canvas;

    // Where the user put the bitmap: move, scale, turn and mirror, in view coordinates.
    public Matrix matrix = new Matrix();
    // Mirrored about the sticker's own upright axis, so the buttons keep their corners.
    public boolean mirrored;
    public float lastAngle;
    public RectF deleteRect = new RectF();
    public RectF flipRect = new RectF();
    public RectF zoomRect = new RectF();
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    public String getmStr() {
        return mStr;
    }


    /**
     * Gives 0 unless exactly two pointers are down, and touch handling reads 0 as no pinch; with
     * pointers at (0,0) and (30,40) it returns 50.
     */
    public final float pointerDistance(MotionEvent event) {
        if (event.getPointerCount() != 2) {
            return 0;
        }

        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);

        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * The angle in degrees of the line from the first pointer to the second.
     */
    public final float pointerAngle(MotionEvent event) {
        // Only valid with at least two pointers down; it is called only on a pinch start or during
        // a pinch.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    /**
     * The bitmap's corners, borderWidth outside it, as the user placed them: top left, top
     * right, bottom right, bottom left, then the centre.
     */
    public float[] corners() {
        // For a 100 by 50 bitmap with border 14 the unmapped points are (-14,-14), (114,-14),
        // (114,64), (-14,64) and the centre (50,25); mapping turns them into view coordinates.
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] points = {-borderWidth, -borderWidth, w + borderWidth, -borderWidth,
                w + borderWidth, h + borderWidth, -borderWidth, h + borderWidth, w / 2, h / 2};
        matrix.mapPoints(points);
        return points;
    }

    // Scales and turns the sticker about its centre.
    public void scaleAndTurn(float scale, float degrees) {
        // Both steps pivot on the sticker's centre in view coordinates, so the centre stays put
        // while size and angle change.
        float[] c = corners();
        matrix.postScale(scale, scale, c[8], c[9]);
        matrix.postRotate(degrees, c[8], c[9]);
        invalidate();
    }

    public static void centre(RectF rect, float x, float y, int width, int height) {
        // Centres a rect of the given size on a point; for x 100 and width 40 it spans 80 to 120.
        rect.set(x - width / 2f, y - height / 2f, x + width / 2f, y + height / 2f);
    }

    public boolean isInBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // Maps the touch back into bitmap space and tests it against the bitmap's bounds. The
        // border is not counted, and mirroring about the bitmap's own vertical centre maps those
        // bounds onto themselves.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first layout centres the new sticker in the view.
        if (bitmap != null && oldw == 0 && oldh == 0) {
            // canvasWidth is the bitmap width, so a 200 by 100 bitmap in a 1080 by 1080 view moves
            // by (440, 490). A bitmap set after the first layout is not centred.
            matrix.postTranslate((w - canvasWidth) / 2, (h - bitmap.getHeight()) / 2f);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap != null) {
            if (mStr != null) {
                // The copy is cleared and refilled from the unchanged source each frame, so text
                // does not pile up; the baseline is (height + textSize/2)/2, for example (200 +
                // 75)/2 = 137.5 for a 200-high bitmap and text size 150.
                this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                this.canvas.drawBitmap(sourceBitmap, 0, 0, null);
                this.canvas.drawText(mStr, canvasWidth / 2, (bitmap.getHeight() + textPaint.getTextSize() / 2) / 2, textPaint);
            }
            Matrix placed = new Matrix(matrix);
            if (mirrored) {
                // preScale flips in bitmap space before the user's placement, so the image mirrors
                // within its own outline rather than across the screen.
                placed.preScale(-1, 1, bitmap.getWidth() / 2f, 0);
            }
            canvas.drawBitmap(bitmap, placed, null);
            if (inEdit) {
                float[] c = corners();
                Path border = new Path();
                border.moveTo(c[0], c[1]);
                border.lineTo(c[2], c[3]);
                border.lineTo(c[4], c[5]);
                border.lineTo(c[6], c[7]);
                border.close();
                canvas.drawPath(border, borderPaint);
                // The button rects are set only here, so touch tests use their positions from the
                // last edit-mode draw, and they stay empty and miss every touch until that first
                // draw.
                centre(deleteRect, c[0], c[1], deleteButtonWidth, deleteButtonHeight);
                centre(flipRect, c[2], c[3], flipIconWidth, flipIconHeight);
                centre(zoomRect, c[4], c[5], zoomButtonWidth, zoomButtonHeight);
                canvas.drawBitmap(deleteIcon, null, deleteRect, null);
                canvas.drawBitmap(flipIcon, null, flipRect, null);
                canvas.drawBitmap(zoomButton, null, zoomRect, null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX(0);
                float y = event.getY(0);
                // Every new gesture starts with all modes cleared.
                scaling = zooming = moving = gestureArmed = false;
                downX = x;
                downY = y;
                // Buttons are tested before the body, in the order delete, flip, zoom, so a button
                // over the bitmap wins; returning true claims the gesture so the later events come
                // here.
                if (inEdit && deleteRect.contains(x, y)) {
                    if (operationListener != null) {
                        operationListener.onDelete();
                    }
                    return true;
                }
                if (inEdit && flipRect.contains(x, y)) {
                    mirrored = !mirrored;
                    invalidate();
                    return true;
                }
                if (inEdit && zoomRect.contains(x, y)) {
                    scaling = true;
                    return true;
                }
                if (bitmap != null && isInBitmap(x, y)) {
                    gestureArmed = true;
                    if (operationListener != null) {
                        operationListener.onSelect(this);
                    }
                    return true;
                }
                // Not on this sticker: the view falls through and returns false, so it gets no
                // more events of this gesture and views below can take it.
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN:
                // a second pointer far enough from the first starts a pinch zoom
                if (pointerDistance(event) > 20) {
                    lastDistance = pointerDistance(event);
                    lastAngle = pointerAngle(event);
                    zooming = true;
                    return true;
                }
                // A second finger too close to the first ends any drag or zoom under way.
                zooming = false;
                gestureArmed = false;
                scaling = false;
                break;

            case MotionEvent.ACTION_MOVE:

                if (zooming) {
                    float newDistance = pointerDistance(event);
                    if (newDistance != 0) {
                        // Only a spread above 20 pixels steps the pinch; the ratio works like
                        // this: moving from 100 to 120 pixels apart scales by 1.2.
                        int comparison = newDistance < 20 ? -1 : newDistance == 20 ? 0 : 1;
                        if (comparison > 0) {
                            float angle = pointerAngle(event);
                            scaleAndTurn(newDistance / lastDistance, angle - lastAngle);
                            lastDistance = newDistance;
                            lastAngle = angle;
                        }
                    }
                    return true;
                }
                // With neither the zoom button nor the body hit, moves are swallowed without
                // effect.
                if (scaling || !gestureArmed) {
                    if (scaling) {
                        // The zoom button follows the finger: the sticker scales by the change of
                        // its distance from the centre and turns by the change of its angle.
                        float[] c = corners();
                        float x0 = downX - c[8], y0 = downY - c[9];
                        float x1 = event.getX(0) - c[8], y1 = event.getY(0) - c[9];
                        // Down at (150,100) and now at (100,150) around a centre of (100,100)
                        // gives equal lengths and a quarter turn: scale 1, 90 degrees.
                        scaleAndTurn((float) (Math.hypot(x1, y1) / Math.hypot(x0, y0)), (float) Math.toDegrees(Math.atan2(y1, x1) - Math.atan2(y0, x0)));
                        // The reference point moves with the finger, so each move applies only its
                        // own step.
                        downX = event.getX(0);
                        downY = event.getY(0);
                    }
                    return true;
                }
                float nowX = event.getX(0);
                float nowY = event.getY(0);
                // The drag starts once the finger has moved half a pixel on either axis, and from
                // then on each move shifts by its own step.
                if (!moving && (Math.abs(nowX - downX) >= 0.5f || Math.abs(nowY - downY) >= 0.5f)) {
                    moving = true;
                }
                if (moving) {
                    matrix.postTranslate(nowX - downX, nowY - downY);
                    downX = nowX;
                    downY = nowY;
                    invalidate();
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
                scaling = gestureArmed = zooming = false;
                break;
        }

        // Reached by events no branch claimed, including finger up and cancel, so the listener
        // hears about each gesture's end.
        if (operationListener != null) {
            operationListener.onUpdate(this);
        }

        return false;
    }

    public void setOperationListener(OperationListener l) {
        operationListener = l;
    }

    public void setBitmap(Bitmap bitmap) {
        // Outline offset from the bitmap edge, in bitmap units before the matrix applies.
        borderWidth = 14f;

        sourceBitmap = bitmap;
        // The copy is mutable so that the canvas below can draw text onto it while the source
        // stays as given.
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.canvas = new Canvas(this.bitmap);

        halfDiagonal = Math.hypot(this.bitmap.getWidth(), this.bitmap.getHeight()) / 2;
        // With a threshold of 0 every real bitmap takes the else-branches: scaleY becomes 0 and
        // scaleX 1, and only scaleX reaches the matrix.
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
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.delete_btn_items);
        flipIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.flip_btn_items);
        zoomButton = BitmapFactory.decodeResource(getResources(), R.mipmap.zoom_btn_items);

        // Buttons are drawn at 70 percent of their decoded size, so a 100-pixel icon takes a
        // 70-pixel rect.
        float scale = 0.7f;
        deleteIconWidth = (int) (deleteIcon.getWidth() * scale);
        deleteIconHeight = (int) (deleteIcon.getHeight() * scale);
        zoomButtonWidth = (int) (zoomButton.getWidth() * scale);
        zoomButtonHeight = (int) (zoomButton.getHeight() * scale);
        flipIconWidth = (int) (flipIcon.getWidth() * scale);
        flipIconHeight = (int) (flipIcon.getHeight() * scale);
        deleteButtonWidth = (int) (deleteButton.getWidth() * scale);
        deleteButtonHeight = (int) (deleteButton.getHeight() * scale);

        int bitmapWidth = this.bitmap.getWidth();
        int bitmapHeight = this.bitmap.getHeight();
        canvasWidth = bitmapWidth;

        textPaint.setTextSize(App.dpToPx(getContext(), 50));
        textPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);

        int x = bitmapWidth / 2;
        int y = bitmapHeight / 2;
        // Resetting drops any earlier placement, so setting a new bitmap puts the sticker back at
        // its start.
        matrix.reset();
        matrix.postScale(scaleX, scaleX, x, y);
        invalidate();
    }

    public void setFont(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }


    public void setText(String text) {
        // Only stored here; onDraw paints it onto the copy on the next frame.
        mStr = text;
        invalidate();

    }

    @Override
    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setBitmap(bitmap);
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    protected StickerView() {
        super(null);
    }

    public StickerView(Context context) {
        super(context);
    }

    /**
     * onDelete comes from a delete-button tap, onSelect from a touch on the body, and onUpdate
     * from events that no branch claimed.
     */
    public interface OperationListener {
        void onDelete();

        void onSelect(StickerView sticker);

        void onUpdate(StickerView sticker);
    }

}
