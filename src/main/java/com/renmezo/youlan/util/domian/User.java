package com.renmezo.youlan.util.domian;

import java.io.Serializable;

public class User implements Serializable {
}
