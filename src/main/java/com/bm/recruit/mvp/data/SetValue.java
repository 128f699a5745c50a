/*
 * Wraps one int value that can be changed after construction; implementing Serializable lets
 * instances go through Java serialization.
 */
package com.bm.recruit.mvp.data;

import java.io.Serializable;

public class SetValue implements Serializable {
     private boolean isSetVale;
     private int mValue;

     public SetValue(int index){
          mValue = index;
     }

     public void setmValue(int mValue) {
          this.mValue = mValue;
     }

     public int getmValue() {
          return mValue;
     }
}
