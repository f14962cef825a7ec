package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class City implements Serializable {
}
