package com.bm.recruit.util.ftp;

import java.util.List;

/**
 * Task listener that works on a list.
 */
public abstract class AbTaskListListener extends AbTaskListener {

    /** 
     * 获取要操作的List.
     *
     * @return List
     */
    public abstract List<?> getList();
    
    /** 
     * 更新List.
     *  
     * @param list 要更新的list
     */
    public abstract void update(List<?> list);

}
