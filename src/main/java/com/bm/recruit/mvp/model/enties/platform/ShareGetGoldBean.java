package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class ShareGetGoldBean implements Serializable {

}
