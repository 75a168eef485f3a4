// Stand-in for xUtils 2.x: com.lidroid.xutils.db.sqlite.DbModelSelector, a query for some columns
// of an entity's table with an optional condition "column op ?"; the value is bound, never spliced.
package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.db.table.TableUtils;

public class DbModelSelector {

    private final Class<?> entityType;
    private final String[] columnExpressions;
    private String whereColumn;
    private String whereOp;
    private Object whereValue;

    DbModelSelector(Class<?> entityType, String[] columnExpressions) {
        this.entityType = entityType;
        this.columnExpressions = columnExpressions;
    }

    /** op is "=" or "like" (or another SQL comparison) */
    public DbModelSelector where(String columnName, String op, Object value) {
        this.whereColumn = columnName;
        this.whereOp = op;
        this.whereValue = value;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** values to bind to the ? of toString() */
    public String[] getArgs() {
        return whereColumn == null ? new String[0] : new String[]{String.valueOf(whereValue)};
    }

    @Override
    public String toString() {
        StringBuilder sql = new StringBuilder("SELECT ");
        if (columnExpressions == null || columnExpressions.length == 0) {
            sql.append("*");
        }
        for (int i = 0; columnExpressions != null && i < columnExpressions.length; i++) {
            sql.append(i == 0 ? "" : ",").append('"').append(columnExpressions[i]).append('"');
        }
        sql.append(" FROM \"").append(TableUtils.getTableName(entityType)).append('"');
        if (whereColumn != null) {
            sql.append(" WHERE \"").append(whereColumn).append("\" ").append(whereOp).append(" ?");
        }
        return sql.toString();
    }
}
