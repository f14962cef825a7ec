package com.renmezo.youlan.mvp.view.dropmenu.entity;

import java.io.Serializable;

public class FilterUrl implements Serializable {
}
