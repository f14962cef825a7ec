package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class EmploInterviewSubmitBean implements Serializable {
}
