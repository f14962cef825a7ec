/*
 * Serializable holder of a name, a company and a Ddadasdasd value. The protected Parcel
 * constructor reads name and then company, in that order, and leaves foodList null.
 */
package com.renmezo.youlan.mvp.model.enties;

import android.os.Parcel;

import java.io.Serializable;

public class GroupGam implements Serializable {
    public String name;

    public String company;

    public Ddadasdasd foodList;

    public GroupGam() {
    }

    protected GroupGam(Parcel in) {
        name = in.readString();
        company = in.readString();
    }

}
