package com.jalrero.megao.base.mvp;

/** Model of an MVP screen (its requests). */
public class BaseModel {
}
