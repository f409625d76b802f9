// Stand-in for the spinner wheel widget (antistatic.spinnerwheel.WheelVerticalView): the vertical
// wheel that layouts place (AbstractWheel itself cannot be inflated).
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;

public class WheelVerticalView extends AbstractWheel {
    public WheelVerticalView(Context context) {
        super(context);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
