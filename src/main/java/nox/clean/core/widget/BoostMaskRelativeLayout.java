package nox.clean.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BoostMaskRelativeLayout extends RelativeLayout {

    private Paint paint;
    private LinearGradient gradient;

    private int[] gradientColors;

    private boolean shaderReady;

    public BoostMaskRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BoostMaskRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        gradientColors = new int[]{
                Color.TRANSPARENT,
                Color.TRANSPARENT
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!shaderReady) {
            updateShader();
            shaderReady = true;
        }
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    private void updateShader() {
        gradient = new LinearGradient(0, 0, getWidth(), getHeight(),
                gradientColors,
                null,
                Shader.TileMode.MIRROR);
        paint.setShader(gradient);
    }

}
