/*
 * Empty Serializable type; it declares no fields or methods.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class UpdateNoteBean implements Serializable {

}
