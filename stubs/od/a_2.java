// Stand-in for MagicIndicator's CommonNavigator (not served): one row of titles from the adapter,
// equally wide, with the adapter's indicator drawn over them.
package od;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends FrameLayout {
    private final LinearLayout titleContainer;
    private final List<pd.d_2> titles = new ArrayList<>();
    private pd.c_2 indicator;

    public a_2(Context context) {
        super(context);
        titleContainer = new LinearLayout(context);
        addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(pd.a_2 adapter) {
        for (int i = 0; i < adapter.a(); i++) {
            pd.d_2 title = adapter.c(getContext(), i);
            titles.add(title);
            titleContainer.addView((View) title, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        indicator = adapter.b(getContext());
        indicator.onPositionDataProvide(titleContainer);
        addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onPageSelected(0);
    }

    public void onPageScrolled(int position, float positionOffset) {
        indicator.onPageScrolled(position, positionOffset);
    }

    public void onPageSelected(int position) {
        for (int i = 0; i < titles.size(); i++) {
            if (i == position) {
                titles.get(i).onSelected();
            } else {
                titles.get(i).onDeselected();
            }
        }
    }
}
