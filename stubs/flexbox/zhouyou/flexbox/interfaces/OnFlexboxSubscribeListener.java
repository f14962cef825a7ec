// Stand-in for the tag-flow library's OnFlexboxSubscribeListener: told the whole selection each time it changes.
package zhouyou.flexbox.interfaces;

import java.util.List;

public interface OnFlexboxSubscribeListener<T> {
    void onSubscribe(List<T> selectedItem);
}
