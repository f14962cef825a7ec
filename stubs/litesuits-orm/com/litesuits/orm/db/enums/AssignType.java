// Stand-in for LiteOrm's AssignType: whether a primary key is given by the object or assigned by the database.
package com.litesuits.orm.db.enums;

public enum AssignType {
    BY_MYSELF,
    AUTO_INCREMENT
}
