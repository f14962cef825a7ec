package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class CircleArticleComments implements Serializable {
}
