package com.mineto.nativead;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.mineto.sdk.util.ParamEncoder;

/**
 * The AdChoice icon: a small round mark, DEFAULT_SIZE_DP square unless told otherwise. Containers
 * leave it at its own size.
 */
public class AdChoiceView extends View {
    private static final int DEFAULT_SIZE_DP = 15;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AdChoiceView(Context context) {
        super(context);
        paint.setColor(Color.parseColor("#2196F3"));
    }

    protected int getIconWidthDp() {
        return DEFAULT_SIZE_DP;
    }

    protected int getIconHeightDp() {
        return DEFAULT_SIZE_DP;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                resolveSize(ParamEncoder.dpToPx(getContext(), getIconWidthDp()), widthMeasureSpec),
                resolveSize(ParamEncoder.dpToPx(getContext(), getIconHeightDp()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
