/*
 * Presenter for a HomeFindView, built on the shared base presenter. Both loading calls copy the
 * first two string arguments into a RequestParams under the keys loginname and password, so
 * callers must pass at least two values. A static helper, callable without an instance, returns a
 * fixed list of remote image URLs.
 */
package com.bm.recruit.mvp.presenter.presenterimp;

import com.bm.recruit.http.volley.RequestParams;
import com.bm.recruit.mvp.base.MvpBasePresenter;
import com.bm.recruit.mvp.presenter.ipresenter.IHomeFindPresenter;
import com.bm.recruit.mvp.view.interfaceview.HomeFindView;

import java.util.ArrayList;
import java.util.List;

public class HomeFindPresent  extends MvpBasePresenter<HomeFindView> implements IHomeFindPresenter {
    @Override
    public void getInitData(String... args) {
        // args[0] and args[1] are read without a length check, so zero or one argument throws
        // ArrayIndexOutOfBoundsException and any extra arguments are ignored.
        RequestParams params=new RequestParams();
        params.put("loginname", args[0]);
        params.put("password", args[1]);

    }

    @Override
    public void getMoreData(String... args) {
        // Same two-argument precondition as getInitData. Each call builds its own RequestParams,
        // so nothing is shared between the two methods or across calls.
        RequestParams params=new RequestParams();
        params.put("loginname", args[0]);
        params.put("password", args[1]);
    }

    /**
     * Builds a new ArrayList on every call, so callers may add, remove or reorder entries without
     * affecting later calls. The order is fixed and it always holds 22 JPEG URLs, with index 0
     * being the first one added below.
     */
    public static List<String> imag(){

        List<String> images = new ArrayList<String>();
        images.add("http://e.hiphotos.baidu.com/image/pic/item/a1ec08fa513d2697e542494057fbb2fb4316d81e.jpg");
        images.add("http://c.hiphotos.baidu.com/image/pic/item/30adcbef76094b36de8a2fe5a1cc7cd98d109d99.jpg");
        images.add("http://h.hiphotos.baidu.com/image/pic/item/7c1ed21b0ef41bd5f2c2a9e953da81cb39db3d1d.jpg");
        images.add("http://g.hiphotos.baidu.com/image/pic/item/55e736d12f2eb938d5277fd5d0628535e5dd6f4a.jpg");
        images.add("http://e.hiphotos.baidu.com/image/pic/item/4e4a20a4462309f7e41f5cfe760e0cf3d6cad6ee.jpg");
        images.add("http://b.hiphotos.baidu.com/image/pic/item/9d82d158ccbf6c81b94575cfb93eb13533fa40a2.jpg");
        images.add("http://e.hiphotos.baidu.com/image/pic/item/4bed2e738bd4b31c1badd5a685d6277f9e2ff81e.jpg");
        images.add("http://www.huabian.com/uploadfile/2014/1202/20141202025659854.jpg");
        images.add("http://www.huabian.com/uploadfile/2014/1202/20141202025700989.jpg");

        images.add("http://g.hiphotos.baidu.com/image/pic/item/0d338744ebf81a4c87a3add4d52a6059252da61e.jpg");
        images.add("http://a.hiphotos.baidu.com/image/pic/item/f2deb48f8c5494ee5080c8142ff5e0fe99257e19.jpg");
        images.add("http://f.hiphotos.baidu.com/image/pic/item/4034970a304e251f503521f5a586c9177e3e53f9.jpg");
        images.add("http://b.hiphotos.baidu.com/image/pic/item/279759ee3d6d55fbb3586c0168224f4a20a4dd7e.jpg");
        images.add("http://img2.xkhouse.com/bbs/hfhouse/data/attachment/forum/corebbs/2009-11/2009113011534566298.jpg");
        images.add("http://a.hiphotos.baidu.com/image/pic/item/e824b899a9014c087eb617650e7b02087af4f464.jpg");
        images.add("http://c.hiphotos.baidu.com/image/pic/item/9c16fdfaaf51f3de1e296fa390eef01f3b29795a.jpg");
        images.add("http://d.hiphotos.baidu.com/image/pic/item/b58f8c5494eef01f119945cbe2fe9925bc317d2a.jpg");
        images.add("http://h.hiphotos.baidu.com/image/pic/item/902397dda144ad340668b847d4a20cf430ad851e.jpg");
        images.add("http://b.hiphotos.baidu.com/image/pic/item/359b033b5bb5c9ea5c0e3c23d139b6003bf3b374.jpg");
        images.add("http://a.hiphotos.baidu.com/image/pic/item/8d5494eef01f3a292d2472199d25bc315d607c7c.jpg");
        images.add("http://b.hiphotos.baidu.com/image/pic/item/e824b899a9014c08878b2c4c0e7b02087af4f4a3.jpg");
        images.add("http://g.hiphotos.baidu.com/image/pic/item/6d81800a19d8bc3e770bd00d868ba61ea9d345f2.jpg");
        return images;
    }
}
