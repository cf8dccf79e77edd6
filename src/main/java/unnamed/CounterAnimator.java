package unnamed;

import nox.clean.core.widget.textcounter.CounterView;

/**
 * Repeatedly posts itself on the view, showing values from startValue stepping toward endValue
 * every durationMs.
 */
public class CounterAnimator implements Runnable {

    final CounterView view;
    final float startValue;
    final float endValue;
    final float step;
    float currentValue;
    float previousValue;
    final long durationMs;


    public CounterAnimator(CounterView view, float startValue, float endValue, long durationMs, float step) {
        this.view = view;
        this.startValue = startValue;
        this.endValue = endValue;
        this.durationMs = durationMs;
        this.step = step;
        currentValue = this.startValue;
        // Set one step back so the first shouldContinue check passes.
        previousValue = this.startValue - step;
    }

    @Override
    public void run() {
        if (!shouldContinue()) {
            return;
        }
        float targetValue;
        // The shown value is clamped at endValue; shouldContinue ends the loop once it has been
        // shown.
        if (currentValue <= endValue) {
            targetValue = currentValue;
        } else {
            targetValue = endValue;
        }
        view.setCurrentTextValue(targetValue);
        previousValue = currentValue;
        currentValue += step;
        view.removeCallbacks(this);
        view.postDelayed(this, durationMs);
    }

    /**
     * Stops when endValue has been shown, or when the value no longer moves in the direction of
     * step, for example through float overflow or step 0 with a negative sign.
     */
    private boolean shouldContinue() {
        if (step >= 0) {
            return currentValue >= previousValue && previousValue < endValue;
        } else {
            return currentValue <= previousValue && previousValue > endValue;
        }
    }
}
