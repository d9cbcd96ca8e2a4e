package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Base of the label sliders: a SeekBar.
 */
public class SeekBarBase extends SeekBar {

    public SeekBarBase(Context context) {
        super(context);
    }

    public SeekBarBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
