package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class WelfareCode implements Serializable {
}
