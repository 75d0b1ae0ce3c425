package com.jalrero.megao.bean.rx;

import java.io.Serializable;
import java.util.List;

public class RxClassifyBean implements Serializable {
}
