package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class FullSkySalaryAccountDetail implements Serializable {
}
