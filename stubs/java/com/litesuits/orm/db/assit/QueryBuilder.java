// Stand-in for LiteOrm: a SELECT on an entity's table (columns, where, order, limit).
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> {
    private final Class<T> mQueryClass;
    private String[] mColumns;
    private boolean mDistinct;
    private WhereBuilder mWhereBuilder;
    private final StringBuilder mOrderBy = new StringBuilder();
    private String mLimit;

    public QueryBuilder(Class<T> queryClass) {
        mQueryClass = queryClass;
        mWhereBuilder = new WhereBuilder(queryClass);
    }

    public Class<T> getQueryClass() {
        return mQueryClass;
    }

    public QueryBuilder<T> columns(String[] columns) {
        mColumns = columns;
        return this;
    }

    public QueryBuilder<T> distinct(boolean distinct) {
        mDistinct = distinct;
        return this;
    }

    public QueryBuilder<T> where(WhereBuilder builder) {
        mWhereBuilder = builder;
        return this;
    }

    public QueryBuilder<T> where(String where, Object... whereArgs) {
        mWhereBuilder = new WhereBuilder(mQueryClass).where(where, whereArgs);
        return this;
    }

    public QueryBuilder<T> whereAnd(String where, Object... whereArgs) {
        mWhereBuilder.where(where, whereArgs);
        return this;
    }

    public QueryBuilder<T> whereAppendOr() {
        mWhereBuilder.or();
        return this;
    }

    public QueryBuilder<T> whereEquals(String column, Object value) {
        mWhereBuilder.equals(column, value);
        return this;
    }

    public QueryBuilder<T> appendOrderAscBy(String column) {
        return order(column + " ASC");
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        return order(column + " DESC");
    }

    private QueryBuilder<T> order(String term) {
        if (mOrderBy.length() > 0) mOrderBy.append(", ");
        mOrderBy.append(term);
        return this;
    }

    public QueryBuilder<T> limit(String limit) {
        mLimit = limit;
        return this;
    }

    public String[] getColumns() {
        return mColumns;
    }

    public boolean isDistinct() {
        return mDistinct;
    }

    public WhereBuilder getwhereBuilder() {
        return mWhereBuilder;
    }

    public String getOrderBy() {
        return mOrderBy.length() == 0 ? null : mOrderBy.toString();
    }

    public String getLimit() {
        return mLimit;
    }
}
