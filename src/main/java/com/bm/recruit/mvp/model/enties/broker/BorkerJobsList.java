/*
 * Has no members; it only defines a type that is Serializable.
 */
package com.bm.recruit.mvp.model.enties.broker;

import java.io.Serializable;

public class BorkerJobsList implements Serializable {

}
