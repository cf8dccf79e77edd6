/*
 * Draws a close icon: a translucent grey circle with a white X made of one horizontal line drawn
 * twice, rotated about the view's centre.
 */
package com.mineto.interstitial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class CloseButtonView extends View {

    private Paint paint;

    public CloseButtonView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(Color.parseColor("#88A6AAAF"));
        // The radius is 40% of the width. For example, a view 100 px wide gets a 40 px circle
        // centred at (50, 50).
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() * 4 / 10, paint);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(4);

        // The rotations are undone by restore, so they do not affect later drawing on this canvas.
        canvas.save();

        // Rotations pivot on (width/2, width/2), which is the centre when the view is square, as
        // it is at 25 by 25 dp in the interstitial. The line turned 45 degrees and then 90 degrees
        // more forms the two strokes.
        canvas.rotate(45, getWidth() / 2, getWidth() / 2);
        canvas.drawLine(getWidth() / 4, getHeight() / 2, getWidth() * 3 / 4, getHeight() / 2, paint);
        canvas.rotate(90, getWidth() / 2, getWidth() / 2);
        canvas.drawLine(getWidth() / 4, getHeight() / 2, getWidth() * 3 / 4, getHeight() / 2, paint);

        canvas.restore();

    }
}
