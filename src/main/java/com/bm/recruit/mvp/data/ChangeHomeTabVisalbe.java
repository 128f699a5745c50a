/*
 * Carries one int index, fixed at construction, with no setter.
 */
package com.bm.recruit.mvp.data;

public class ChangeHomeTabVisalbe {
   private int mIndex;

   public ChangeHomeTabVisalbe(int index){
       mIndex = index;
   }

    public int getmIndex() {
        return mIndex;
    }
}
