/*
 * Holds one post's id, background, content and publish_time, all as public strings.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class UserTopicsListItem implements Serializable {

    public String id;
    public String background;
    public String content;
    public String publish_time;
}
