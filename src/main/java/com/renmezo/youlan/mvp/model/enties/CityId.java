package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class CityId implements Serializable {
}
