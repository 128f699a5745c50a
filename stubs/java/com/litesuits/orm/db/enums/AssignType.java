// Stand-in for LiteOrm: a primary key set by the caller or assigned by the database.
package com.litesuits.orm.db.enums;

public enum AssignType {
    BY_MYSELF, AUTO_INCREMENT
}
