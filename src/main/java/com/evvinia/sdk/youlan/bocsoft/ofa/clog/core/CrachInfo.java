package com.evvinia.sdk.youlan.bocsoft.ofa.clog.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable crash record whose natural order is by its time field only.
 */
public class CrachInfo implements Parcelable, Comparable<CrachInfo> {

    private String id;//crachLogInfo id
    private String exceptionName;//异常类型
    private String message;// 异常信息
    private String stack;// 异常堆栈信息
    private String packname;// 包名
    private long time;// 发生的时间戳

    public CrachInfo() {
        super();
    }

    /**
     * Copy constructor. A null source leaves every string null and time 0.
     */
    public CrachInfo(CrachInfo other) {
        if (other != null) {
            this.id = other.getId();
            this.exceptionName = other.getExceptionName();
            this.message = other.getMessage();
            this.stack = other.getStack();
            this.packname = other.getPackname();
            this.time = other.getTime();
        }
    }

    /**
     * Read order must match writeToParcel exactly: five strings in field order, then the long
     * time. Reordering either side shifts the values into the wrong fields. A null parcel leaves
     * the defaults.
     */
    public CrachInfo(Parcel in) {
        if (in != null) {
            this.id = in.readString();
            this.exceptionName = in.readString();
            this.message = in.readString();
            this.stack = in.readString();
            this.packname = in.readString();
            this.time = in.readLong();
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExceptionName() {
        return exceptionName;
    }

    public void setExceptionName(String exceptionName) {
        this.exceptionName = exceptionName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStack() {
        return stack;
    }

    public void setStack(String stack) {
        this.stack = stack;
    }

    public String getPackname() {
        return packname;
    }

    public void setPackname(String packname) {
        this.packname = packname;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshaled by
     * the Parcelable.
     */
    @Override
    public int describeContents() {
        // 0 because only strings and a long are written, with no file descriptors.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract the Parcel constructor reads back.
        dest.writeString(id);
        dest.writeString(exceptionName);
        dest.writeString(message);
        dest.writeString(stack);
        dest.writeString(packname);
        dest.writeLong(time);
    }

    @Override
    public String toString() {
        return "CrachLogInfo [id=" + id + ", classType=" + exceptionName
            + ", message=" + message + ", stack=" + stack + ", packname=" + packname
            + ", time=" + time + "]";
    }

    /**
     * Used to make this class parcelable.
     */
    public static final Creator<CrachInfo> CREATOR = new Creator<CrachInfo>() {
        @Override
        public CrachInfo createFromParcel(Parcel in) {
            return new CrachInfo(in);
        }

        @Override
        public CrachInfo[] newArray(int size) {
            return new CrachInfo[size];
        }
    };

    /**
     * Compares this object to the specified object by time; a null
     * {@code another} counts as smaller.
     *
     * @param another the object to compare to this instance.
     * @return a negative integer if this instance is less than {@code another};
     * a positive integer if this instance is greater than
     * {@code another}; 0 if this instance has the same order as
     * {@code another}.
     */
    @Override
    public int compareTo(CrachInfo another) {
        // The default -1 covers this.time being smaller. Records with equal time compare as 0
        // regardless of id, so a TreeSet keeps only one of them. Example: times 5 and 9 give -1,
        // and 9 against 5 gives 1.
        int result = -1;
        if (another == null) {
            result = 1;
        } else if (this.time == another.getTime()) {
            return 0;
        } else if (this.time > another.getTime()) {
            result = 1;
        }

        return result;
    }
}
