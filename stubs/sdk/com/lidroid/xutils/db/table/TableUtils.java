// Stand-in for xUtils 2.x: com.lidroid.xutils.db.table.TableUtils, how an entity class maps to a
// table: its name, its columns (the fields of simple types) and its @Id field.
package com.lidroid.xutils.db.table;

import com.lidroid.xutils.db.annotation.Id;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TableUtils {

    private static final List<Class<?>> COLUMN_TYPES = Arrays.<Class<?>>asList(String.class,
            int.class, Integer.class, long.class, Long.class, boolean.class, Boolean.class,
            float.class, Float.class, double.class, Double.class);

    public static String getTableName(Class<?> entityType) {
        return entityType.getName().replace('.', '_');
    }

    /** the entity's non-static, non-transient fields of simple types, superclasses' included */
    public static List<Field> getColumns(Class<?> entityType) {
        List<Field> columns = new ArrayList<Field>();
        for (Class<?> c = entityType; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && COLUMN_TYPES.contains(field.getType())) {
                    field.setAccessible(true);
                    columns.add(field);
                }
            }
        }
        return columns;
    }

    public static Field getId(Class<?> entityType) {
        for (Field field : getColumns(entityType)) {
            if (field.isAnnotationPresent(Id.class)) {
                return field;
            }
        }
        return null;
    }

    /** an int or long @Id is an INTEGER PRIMARY KEY that SQLite fills */
    public static boolean isAutoIncrement(Field id) {
        Class<?> t = id.getType();
        return t == int.class || t == Integer.class || t == long.class || t == Long.class;
    }

    public static String getColumnType(Field field) {
        Class<?> t = field.getType();
        if (t == String.class) {
            return "TEXT";
        }
        return (t == float.class || t == Float.class || t == double.class || t == Double.class) ? "REAL" : "INTEGER";
    }
}
