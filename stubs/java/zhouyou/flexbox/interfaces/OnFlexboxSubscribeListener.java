// Stand-in for the zhouyou flexbox tag library: told the whole selection after each tap on a tag.
package zhouyou.flexbox.interfaces;

import java.util.List;

public interface OnFlexboxSubscribeListener<T> {
    void onSubscribe(List<T> selectedItem);
}
