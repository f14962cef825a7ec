package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class SystemAnnountLIstItem implements Serializable {
}
