package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class OpenScreenBean implements Serializable {
}
