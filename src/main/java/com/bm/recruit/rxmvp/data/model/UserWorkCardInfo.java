package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class UserWorkCardInfo implements Serializable {

}
