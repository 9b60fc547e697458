// Stand-in for MagicIndicator's IPagerTitleView (not served): one title, told when its page is shown.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
