package com.bm.recruit.rxmvp.data.model;

// The backend's plain answer (code, msg, success), the same shape as CurrencyModel.
public class BaseModel extends CurrencyModel {
}
