// Stand-in for LiteOrm: a WHERE clause with its arguments bound as parameters.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {
    private final StringBuilder mWhere = new StringBuilder();
    private final List<Object> mArgs = new ArrayList<>();
    private String mNextConjunction;

    // Columns are named by the caller, so the entity class is not needed here.
    public WhereBuilder(Class<?> tableClass) {
    }

    public static WhereBuilder create(Class<?> tableClass) {
        return new WhereBuilder(tableClass);
    }

    // Joins the clause to what is there with AND (OR after or()); "column=?" style, args bound in order.
    public WhereBuilder where(String where, Object... whereArgs) {
        if (mWhere.length() > 0) mWhere.append(mNextConjunction != null ? mNextConjunction : " AND ");
        mNextConjunction = null;
        mWhere.append('(').append(where).append(')');
        if (whereArgs != null) for (Object arg : whereArgs) mArgs.add(arg);
        return this;
    }

    // The next clause joins with OR.
    public WhereBuilder or() {
        mNextConjunction = " OR ";
        return this;
    }

    public WhereBuilder equals(String column, Object value) {
        return where(column + "=?", value);
    }

    public String createWhereString() {
        return mWhere.length() == 0 ? null : mWhere.toString();
    }

    public String[] transToStringArray() {
        String[] args = new String[mArgs.size()];
        for (int i = 0; i < args.length; i++) args[i] = mArgs.get(i) == null ? null : String.valueOf(mArgs.get(i));
        return args;
    }
}
