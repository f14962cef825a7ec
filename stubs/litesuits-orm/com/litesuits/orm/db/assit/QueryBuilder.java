// Stand-in for LiteOrm's QueryBuilder: a SELECT on one stored class (columns, distinct, where, order, limit).
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> {
    private final Class<T> table;
    private String[] columns;
    private boolean distinct;
    private WhereBuilder where;
    private final StringBuilder order = new StringBuilder();
    private String limit;

    public QueryBuilder(Class<T> table) {
        this.table = table;
        this.where = new WhereBuilder(table);
    }

    public Class<T> getQueryClass() {
        return table;
    }

    public QueryBuilder<T> columns(String[] columns) {
        this.columns = columns;
        return this;
    }

    public String[] getColumns() {
        return columns;
    }

    public QueryBuilder<T> distinct(boolean distinct) {
        this.distinct = distinct;
        return this;
    }

    public boolean isDistinct() {
        return distinct;
    }

    public QueryBuilder<T> where(WhereBuilder builder) {
        this.where = builder;
        return this;
    }

    public QueryBuilder<T> where(String clause, Object[] args) {
        this.where = new WhereBuilder(table).where(clause, args);
        return this;
    }

    public QueryBuilder<T> whereAnd(String clause, Object[] args) {
        where.and().where(clause, args);
        return this;
    }

    public QueryBuilder<T> whereEquals(String column, Object value) {
        where.equals(column, value);
        return this;
    }

    public QueryBuilder<T> whereAppendOr() {
        where.or();
        return this;
    }

    public WhereBuilder getWhereBuilder() {
        return where;
    }

    public QueryBuilder<T> appendOrderAscBy(String column) {
        return order(column + " ASC");
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        return order(column + " DESC");
    }

    private QueryBuilder<T> order(String term) {
        if (order.length() > 0) {
            order.append(", ");
        }
        order.append(term);
        return this;
    }

    public String getOrderBy() {
        return order.length() == 0 ? null : order.toString();
    }

    public QueryBuilder<T> limit(String limit) {
        this.limit = limit;
        return this;
    }

    public String getLimit() {
        return limit;
    }
}
