package com.renmezo.youlan.mvp.data;

public class WxShareType {
}
