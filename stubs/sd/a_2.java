// Stand-in for MagicIndicator's ClipPagerTitleView (not served): a centred title drawn in the clip
// colour while its page is shown, in the text colour otherwise.
package sd;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class a_2 extends TextView implements pd.d_2 {
    private int textColor;
    private int clipColor;

    public a_2(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setTextColor(int color) {
        textColor = color;
        super.setTextColor(color);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
    }

    @Override
    public void onSelected() {
        super.setTextColor(clipColor);
    }

    @Override
    public void onDeselected() {
        super.setTextColor(textColor);
    }
}
