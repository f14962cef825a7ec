/*
 * Serializable holder of one public list of Item objects, with no methods.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class Ddadasdasd implements Serializable {
    public List<Item> items;
}
