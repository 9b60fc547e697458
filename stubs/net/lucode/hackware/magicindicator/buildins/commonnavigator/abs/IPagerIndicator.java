// Stand-in for MagicIndicator's IPagerIndicator (not served): the view that marks the current title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

public interface IPagerIndicator {
    /** The row of titles, whose children give the marked title's place. */
    void onPositionDataProvide(ViewGroup titles);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
