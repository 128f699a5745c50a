package com.bm.recruit.util.ftp;

/**
 * Task listener that works on a single object.
 */
public abstract class AbTaskObjectListener extends AbTaskListener {

    /** 
     * 获取要操作的Object
     *
     * @return T Object
     */
    public abstract <T> T getObject();
    
    /** 
     * 更新Object.
     *  
     * @param item 要更新的item
     */
    public abstract <T> void update(T item);

}
