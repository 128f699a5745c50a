package com.bm.recruit.mvp.model.enties;

// 我的收藏关注帖子
public class UserCollectTopicListItem {
    /**
     * hasNew   是否有新回复
     * markType
     * myLabel
     * newPreview   最新的回复
     * recieveNew   收到的最新回复
     * sorting
     */
    public String hasNew;
    /**
     * Every field is kept as raw text from the response.
     */
    public String markType;
    public String myLabel;
    public String newPreview;
    public String recieveNew;
    public String sorting;
}
