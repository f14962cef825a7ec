package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class BasicRequestResult implements Serializable {
}
