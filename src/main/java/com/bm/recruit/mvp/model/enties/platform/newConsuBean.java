/*
 * Read-only item with a title, a click-through address, an update time and a list of images, each
 * image wrapped in ImagesBean with just a url; any field, the images list included, is null when
 * never filled.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class newConsuBean implements Serializable {
    private String clk_url;
    private List<newConsuBean.ImagesBean> images;
    private String title;
    private String update_time;

    public String getClk_url() {
        return clk_url;
    }

    public List<newConsuBean.ImagesBean> getImages() {
        return images;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdate_time() {
        return update_time;
    }

    /**
     * Also Serializable, because Java serialization of the outer object would otherwise fail on
     * the elements of its images list.
     */
    public static class ImagesBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
