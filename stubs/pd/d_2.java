// Stand-in for MagicIndicator's IPagerTitleView (not served): one title, told when its page is shown.
package pd;

public interface d_2 {
    void onSelected();

    void onDeselected();
}
