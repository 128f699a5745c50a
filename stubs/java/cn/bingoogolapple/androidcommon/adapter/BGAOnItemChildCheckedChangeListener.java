// Stand-in for BGA androidcommon adapter: a checked change on a registered child button of an item.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.ViewGroup;
import android.widget.CompoundButton;

public interface BGAOnItemChildCheckedChangeListener {
    void onItemChildCheckedChanged(ViewGroup parent, CompoundButton childView, int position, boolean isChecked);
}
