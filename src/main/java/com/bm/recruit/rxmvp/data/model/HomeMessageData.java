package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class HomeMessageData implements Serializable {

}
