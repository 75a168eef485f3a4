// Stand-in for xUtils 2.x: com.lidroid.xutils.db.sqlite.Selector, the start of a query on an
// entity's table; select(columns) turns it into a DbModelSelector.
package com.lidroid.xutils.db.sqlite;

public class Selector {

    private final Class<?> entityType;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public DbModelSelector select(String... columnExpressions) {
        return new DbModelSelector(entityType, columnExpressions);
    }
}
