// A small stand-in for the FancyButtons library's FancyButton, written from the app's callers: a button view with a
// text (layout attribute fb_text) and a look that tells enabled, pressed and disabled apart.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanvelia.zylm.R;

/**
 * Unlike the FancyButtons library, whose FancyButton is a LinearLayout that can also hold an icon,
 * this stub is a single text view.
 */
public class FancyButton extends AppCompatTextView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int COLOR_ENABLED = 0xFFE53935;
    private static final int COLOR_PRESSED = 0xFFB71C1C;
    private static final int COLOR_DISABLED = 0xFFBDBDBD;
    private static final int TEXT_ENABLED = 0xFFFFFFFF;
    private static final int TEXT_DISABLED = 0xFF616161;

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Only fb_text is read here; the library's other fb_ attributes (colours, radius,
            // icon) are ignored, and the fixed colours and 4 dp radius below stand in for them.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FancyButton);
            CharSequence text = a.getText(R.styleable.FancyButton_fb_text);
            a.recycle();
            if (text != null) {
                setText(text);
            }
        }
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textColor") == null) {
            setTextColor(new ColorStateList(
                    new int[][]{{-android.R.attr.state_enabled}, {}},
                    new int[]{TEXT_DISABLED, TEXT_ENABLED}));
        }
        if (getBackground() == null) {
            float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{-android.R.attr.state_enabled}, shape(COLOR_DISABLED, radius));
            states.addState(new int[]{android.R.attr.state_pressed}, shape(COLOR_PRESSED, radius));
            states.addState(new int[]{}, shape(COLOR_ENABLED, radius));
            setBackground(states);
        }
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
            int v = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            setPadding(h, v, h, v);
        }
    }

    private static GradientDrawable shape(int color, float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radius);
        return d;
    }
}
