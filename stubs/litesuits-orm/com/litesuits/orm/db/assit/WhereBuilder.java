// Stand-in for LiteOrm's WhereBuilder: a WHERE clause with its arguments, built from conditions joined by AND
// (the default between two conditions) or OR.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WhereBuilder {
    private final Class<?> table;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<>();
    private boolean joined = true;

    public WhereBuilder(Class<?> table) {
        this.table = table;
    }

    public static WhereBuilder create(Class<?> table) {
        return new WhereBuilder(table);
    }

    public WhereBuilder equals(String column, Object value) {
        return where(column + "=?", new Object[]{value});
    }

    /** Appends a condition of its own (with ? for each argument). */
    public WhereBuilder where(String clause, Object[] whereArgs) {
        if (clause == null || clause.isEmpty()) {
            return this;
        }
        if (!joined) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        if (whereArgs != null) {
            args.addAll(Arrays.asList(whereArgs));
        }
        joined = false;
        return this;
    }

    public WhereBuilder and() {
        return join(" AND ");
    }

    public WhereBuilder or() {
        return join(" OR ");
    }

    private WhereBuilder join(String op) {
        if (where.length() > 0 && !joined) {
            where.append(op);
            joined = true;
        }
        return this;
    }

    public boolean isEmpty() {
        return where.length() == 0;
    }

    public String createWhereString() {
        return where.toString();
    }

    public String[] transToStringArray() {
        String[] a = new String[args.size()];
        for (int i = 0; i < a.length; i++) {
            Object v = args.get(i);
            a[i] = v instanceof Boolean ? ((Boolean) v ? "1" : "0") : String.valueOf(v);
        }
        return a;
    }
}
