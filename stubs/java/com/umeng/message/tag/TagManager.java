// Stand-in for Umeng push: the push service is not there, so tag requests answer that they failed.
package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

public class TagManager implements ITagManager {
    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public void addTags(TCallBack callBack, String... tags) {
        callBack.onMessage(false, new ITagManager.Result("push service not available"));
    }
}
