package nox.clean.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import nox.clean.R;

public class BoostTransLayout extends LinearLayout{

    private static final String TAG = "BoostTransLayout";

    private List<RectF> childRects;
    private List<Bitmap> iconBitmaps;
    private Paint paint;

    public BoostTransLayout(Context context) {
        super(context);
        init(context);
    }

    public BoostTransLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BoostTransLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        childRects = new ArrayList<>();
        iconBitmaps = new ArrayList<>();
        paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        iconBitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.main_junk, options));
        iconBitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.main_cpu, options));
        iconBitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.main_phone_booster, options));
        iconBitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.main_battery, options));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        childRects.clear();
        RectF childRect;
        int cur;
        ViewGroup child;
        ViewGroup wChild;
        View bChild;
        for (int i = 0; i < getChildCount(); i++) {
            child = (ViewGroup) getChildAt(i);
            for (int j = 0; j < child.getChildCount(); j++) {
                wChild = (ViewGroup) child.getChildAt(j);
                bChild = wChild.getChildAt(0);
                childRect = new RectF();
                cur = wChild.getLeft() + bChild.getLeft();
                childRect.set(cur, child.getTop() + wChild.getTop() + bChild.getTop(),
                        cur + bChild.getWidth(),
                        child.getTop() + wChild.getTop() + bChild.getTop() + bChild.getHeight());
                childRects.add(childRect);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xffffffff);
        for (int i = 0; i < childRects.size(); i++) {
            RectF rect = childRects.get(i);
            canvas.drawBitmap(
                    iconBitmaps.get(i),
                    null,
                    rect,
                    paint
            );
        }
    }
}
