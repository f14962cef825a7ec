// Stand-in for MagicIndicator's IPagerNavigator: what a MagicIndicator shows and tells of the selected page.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageSelected(int position);

    void notifyDataSetChanged();
}
