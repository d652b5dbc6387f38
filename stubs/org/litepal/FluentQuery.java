// Stand-in for LitePal (org.litepal), an Android ORM that is not served: rows are kept in memory.
package org.litepal;

import java.util.List;

/** A query being built: where, order, limit, offset, then find. */
public class FluentQuery {
    String[] conditions;
    String order;
    int limit = -1;
    int offset;

    FluentQuery() {}

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.order = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        this.offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.Store.find(modelClass, this);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = find(modelClass);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public <T> T findLast(Class<T> modelClass) {
        List<T> rows = find(modelClass);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    public int count(Class<?> modelClass) {
        return find(modelClass).size();
    }
}
