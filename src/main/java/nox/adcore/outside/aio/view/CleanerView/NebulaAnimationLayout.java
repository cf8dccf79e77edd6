/*
 * Draws a particle effect in which copies of one drawable fly from random points toward the view
 * centre, paced by a repeating ValueAnimator. The caller must call createAnimator and start the
 * animator it returns. Each update invalidates the view, and onDraw reads the animated fraction,
 * spawns zero or one particle while the fraction is below 0.8, and redraws all particles. When the
 * fraction drops, a new repeat has begun and the particle list is cleared. Cancelling the
 * animator, or detaching the view while it runs, clears the effect.
 */
package nox.adcore.outside.aio.view.CleanerView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import nox.clean.R;

public class NebulaAnimationLayout extends View {

    private static final String TAG = "NebulaAnimationLayout";
    private Context context;
    private Random random;
    private List<Particle> particles;
    private Matrix matrix;
    private Bitmap bitmap;
    private Paint paint;
    private ValueAnimator animator;
    /**
     * The fraction from the previous frame, kept only to detect a restart.
     */
    private float lastValue;

    public NebulaAnimationLayout(Context context) {
        super(context);
        init(context);
    }

    public NebulaAnimationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        particles = new ArrayList<>();
        random = new Random();
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cleanersdk_ic_nebula);
        matrix = new Matrix();
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (animator != null && (animator.isRunning() || animator.isStarted())) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until createAnimator has run and its animator has been started.
        if (animator == null || !animator.isStarted()) {
            return;
        }
        float value = (Float) animator.getAnimatedValue();
        // The animation restarted: drop the particles of the previous cycle.
        if (value < lastValue) {
            lastValue = 0;
            particles.clear();
        }
        // nextInt(2) yields 0 or 1, so a particle is spawned on about half the frames. Spawning
        // stops once the interpolated fraction reaches 0.8.
        if (value < 0.8) {
            int particleCount = random.nextInt(2);
            for (int i = 0; i < particleCount; i++) {
                Particle particle = createParticle(value);
                particles.add(particle);
            }
        }

        for (Particle particle : particles) {
            paint.setAlpha(particle.alpha);
            // Moves linearly from the start point at the particle's startTime to the centre at
            // fraction 1. For example, with startTime 0.2, startX 100, centerX 500 and value 0.6:
            // (500·0.4 + 100·0.4) / 0.8 = 300, which is halfway.
            float x = (particle.centerX * (value - particle.startTime) + particle.startX * (1 - value)) / (1 - particle.startTime);
            float y = (particle.centerY * (value - particle.startTime) + particle.startY * (1 - value)) / (1 - particle.startTime);
            float distance = (float) Math.sqrt((Math.abs(x - particle.centerX)) * (Math.abs(x - particle.centerX)) + (Math.abs(y - particle.centerY)) * (Math.abs(y - particle.centerY)));

            // Particles closer to the centre than twice the bitmap width are not drawn, but they
            // stay in the list until the cycle restarts.
            if (distance > bitmap.getWidth() * 2) {
                matrix.setTranslate(x, y);
                // Translates first and then applies preScale, so the bitmap scales around its own
                // top-left corner, which sits at (x, y).
                matrix.preScale(particle.scale, particle.scale);
                canvas.drawBitmap(bitmap, matrix, paint);
            }

        }
        lastValue = value;
    }

    /**
     * Each call replaces the stored animator and does not start it. RESTART combined with INFINITE
     * means only cancel ends the animation.
     */
    public ValueAnimator createAnimator(long duration) {
        animator = ValueAnimator.ofFloat(0f, 1.0f).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // After a cancel, isStarted is false, so the invalidated onDraw returns early and
                // the view is left empty.
                particles.clear();
                invalidate();
            }
        });
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }

    private Particle createParticle(float startTime) {
        Particle particle = new Particle();
        // Alpha ranges from 128 to 255.
        particle.alpha = random.nextInt(128) + 128;
        // getWidth() / 2 is an integer, and randomOffset lies in [-1, 1), so startX = centerX -
        // offsetX falls within the view. Before layout the width is 0 and every particle starts at
        // the origin.
        particle.offsetX = getWidth() / 2 * randomOffset();
        particle.offsetY = getHeight() / 2 * randomOffset();

        particle.centerX = getWidth() / 2;
        particle.centerY = getHeight() / 2;
        particle.startX = particle.centerX - particle.offsetX;
        particle.startY = particle.centerY - particle.offsetY;
        // Scale ranges from 0.5 to just under 1.0.
        particle.scale = random.nextFloat() / 2 + 0.5f;
        particle.speedX = random.nextFloat() / 5 + 1;
        particle.speedY = random.nextFloat() / 5 + 1;
        particle.startTime = startTime;
        return particle;
    }

    // Random non-zero value in [-1, 1).
    private float randomOffset() {

        float nextFloat = random.nextFloat();
        float offset = nextFloat - 0.5f;
        // Retries while the offset is exactly zero, so a particle never starts on the centre line
        // along that axis.
        while (offset == 0) {
            nextFloat = random.nextFloat();
            offset = nextFloat - 0.5f;
        }
        return 2 * offset;
    }

    class Particle {
        int alpha;
        float startX;
        float startY;
        float centerX;
        float centerY;
        float offsetX;
        float offsetY;
        float speedX;
        float speedY;
        float startTime;
        float scale;
    }
}
