package nox.clean.core.widget.textcounter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.PlainValueFormatter;
import unnamed.ValueFormatter;

/**
 * Text that shows a number counting towards its end value (CounterAnimator sets each value).
 */
public class CounterView extends TextView {
    private ValueFormatter formatter = new PlainValueFormatter();

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentTextValue(float value) {
        setText(formatter.format("", "", value));
    }
}
