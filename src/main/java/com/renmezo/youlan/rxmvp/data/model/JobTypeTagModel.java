/*
 * Records where a job type tag sits: a flat position, plus a section and a row within that
 * section. All three are set once in the constructor and never changed.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class JobTypeTagModel implements Serializable {
    private int position;
    private int section;
    private int row;

    public JobTypeTagModel(int position, int section, int row) {
        this.position = position;
        this.section = section;
        this.row = row;
    }

    public int getPosition() {
        return position;
    }

    public int getSection() {
        return section;
    }

    public int getRow() {
        return row;
    }
}
