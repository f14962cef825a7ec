// Stand-in for MagicIndicator's IPagerIndicator: the view drawn under the selected title (none when the adapter
// gives null).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
