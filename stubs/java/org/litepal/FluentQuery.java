// Stand-in for LitePal (org.litepal), not served by a registry: the query that LitePal.where returns.
package org.litepal;

import java.util.List;

public class FluentQuery {
    private final String[] conditions;
    private String order;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        this.order = column;
        return this;
    }

    public <T> List<T> find(Class<T> cls) {
        return Store.query(cls, conditions, order, null);
    }

    public <T> T findFirst(Class<T> cls) {
        List<T> list = Store.query(cls, conditions, order, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
