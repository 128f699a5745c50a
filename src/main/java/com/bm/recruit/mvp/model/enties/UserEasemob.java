/*
 * Holds a single easemobUserName value in a serializable object.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class UserEasemob implements Serializable {

    public String easemobUserName;
}
