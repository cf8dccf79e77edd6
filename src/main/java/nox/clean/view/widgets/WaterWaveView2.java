package nox.clean.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WaterWaveView2 extends View {
    private int width;
    private int height;
    private Paint paint;
    private Path wavePath;
    private int warnThreshold = 90;
    private WarnDefin warnType = WarnDefin.gt; //定义预警模式
    /**
     * 进度
     */
    private int progress = 0;
    private List<WaveStyle> waves = new ArrayList<>();

    public enum WarnDefin {gt, lt}

    class WaveStyle {
        private int normalColor;
        private int warnColor;
        private int speed;
        private int amplitude;//振幅
        private Point origin;

        WaveStyle(int normalColor, int warnColor, int speed, int amplitude, Point v) {
            this.normalColor = normalColor;
            this.warnColor = warnColor;
            this.speed = speed;
            this.amplitude = amplitude;
            this.origin = v;
        }

        public Point getOrigin() {
            return origin;
        }

        public int getAmplitude() {
            return amplitude;
        }

        public int getSpeed() {
            return speed;
        }

        public int getNormalColor() {
            return normalColor;
        }

        public int getWarnColor() {
            return warnColor;
        }
    }


    public WaterWaveView2(Context context) {
        this(context, null);
    }

    public WaterWaveView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterWaveView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        waves.add(new WaveStyle(Color.parseColor("#0cffffff"), Color.parseColor("#FF2400"), 15, 130, new Point(0, height / 2)));
        waves.add(new WaveStyle(Color.parseColor("#0cffffff"), Color.parseColor("#88FF2400"), -15, 130, new Point(0, height / 2)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureSize(400, widthMeasureSpec);
        height = measureSize(400, heightMeasureSpec);
    }

    private int measureSize(int defaultSize, int measureSpec) {
        int realSize;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.AT_MOST) {
            realSize = size;
        } else if (mode != MeasureSpec.UNSPECIFIED) {//EXACTLY
            if (mode == MeasureSpec.EXACTLY) {
                realSize = size;
            } else {
                realSize = defaultSize;
            }
        } else {//UNSPECIFIED
            realSize = defaultSize;
        }
        return realSize;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        wavePath = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setStyle(Paint.Style.FILL);//填充
        TextPaint textPaint = new TextPaint();//为了写字而准备的画笔,把写字和画图用了不同的画笔
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xFF000000);
        textPaint.setTextSize(32);
        textPaint.setStyle(Paint.Style.FILL); //填充

        textPaint.setTextAlign(Paint.Align.CENTER);//文字居中
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (WaveStyle style : waves) {
            Point v = style.getOrigin();
            v.y = height / 2;
            //波浪区域
            int waveItem = 260; //波浪一个"半波"的控制点间距
            wavePath.moveTo(v.x, v.y);//移动到初始状态
            //波浪
            for (int i = 1, side = 1; i <= 6; i++, side += 2) { //六个"半波",即三个完整的波浪
                if (i % 2 == 0) {
                    wavePath.quadTo(v.x + waveItem * side, v.y + style.getAmplitude(), v.x + waveItem * 2 * i, v.y);
                } else {
                    //quadTo是2阶贝塞尔曲线
                    wavePath.quadTo(v.x + waveItem * side, v.y - style.getAmplitude(), v.x + waveItem * 2 * i, v.y);
                }
            }
            /* 下面的lineTo()使得填充整个波浪区域 */
            wavePath.lineTo(width, height); //连到右下方
            wavePath.lineTo(v.x, height);   //连到左下方
            wavePath.lineTo(v.x, v.y);      //左上方
            wavePath.close();

            paint.setColor((warnType == WarnDefin.gt ? 1 : 0) == (progress > warnThreshold ? 1 : 0) ? style.getWarnColor() : style.getNormalColor());
            canvas.drawPath(wavePath, paint);//画路径
            if(v.x + style.getSpeed() >= 0){
                v.x = -4 * waveItem;
            }
            if (v.x < -4 * waveItem) {
                v.x += 4 * waveItem;
            }
            v.x += style.getSpeed();
            wavePath.reset();
        }
        postInvalidateDelayed(30);
    }

    /**
     * @param type      warnType.gt/lt
     * @param threshold 阈值
     */
    public void setWarnProgress(WarnDefin type, int threshold) {
        warnType = type;
        warnThreshold = threshold;
    }

    public void setProgress(int progress) {
        if (progress > 100 || progress < 0) {
            throw new RuntimeException(getClass().getName() + "进度值须在[0,100]");
        }
        this.progress = progress;
        invalidate();
    }
}
