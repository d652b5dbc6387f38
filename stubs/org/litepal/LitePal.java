// Stand-in for LitePal (org.litepal), an Android ORM that is not served: rows are kept in memory.
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Queries over the in-memory tables, one per model class. A where clause is a list of
 * "column op ?" terms joined by "and" (op: =, !=, <>, <, <=, >, >=, like), columns being field
 * names in any case, followed by one value per "?". An empty clause has no filter (every row);
 * a clause this stand-in cannot read matches no row.
 */
public class LitePal {
    /**
     * No database is created or opened: the tables live only in this process's memory and start
     * empty on each run, where LitePal opens the database file its configuration describes.
     */
    public static void initialize(Context context) {}

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        List<T> all = Store.find(modelClass, new FluentQuery());
        if (ids == null || ids.length == 0) return all;
        List<T> out = new ArrayList<>();
        for (T row : all) {
            for (long id : ids) if (((LitePalSupport) row).getBaseObjId() == id) out.add(row);
        }
        return out;
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> rows = findAll(modelClass, id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new FluentQuery().findFirst(modelClass);
    }

    public static <T> T findLast(Class<T> modelClass) {
        return new FluentQuery().findLast(modelClass);
    }

    public static int count(Class<?> modelClass) {
        return new FluentQuery().count(modelClass);
    }

    public static int delete(Class<?> modelClass, long id) {
        return Store.deleteById(modelClass, id);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Store.deleteWhere(modelClass, conditions);
    }

    /** The tables. Public only so that LitePalSupport, in another package, can reach it. */
    public static final class Store {
        private static final Map<Class<?>, LinkedHashMap<Long, LitePalSupport>> TABLES = new HashMap<>();
        /**
         * One counter serves every table, so ids are unique across model classes and one class's
         * ids can have gaps (saving an A, a B, then another A gives the A rows ids 1 and 3),
         * unlike LitePal, where SQLite numbers each table's rows on its own.
         */
        private static long nextId = 1;

        private Store() {}

        private static LinkedHashMap<Long, LitePalSupport> table(Class<?> c) {
            return TABLES.computeIfAbsent(c, k -> new LinkedHashMap<>());
        }

        public static synchronized void save(LitePalSupport obj) {
            LinkedHashMap<Long, LitePalSupport> t = table(obj.getClass());
            long id = obj.getBaseObjId();
            if (id <= 0 || !t.containsKey(id)) {
                id = id > 0 ? id : nextId++;
                obj.assignBaseObjId(id);
            }
            t.put(id, copy(obj));
        }

        public static synchronized int update(LitePalSupport obj, boolean allFields, String... conditions) {
            LinkedHashMap<Long, LitePalSupport> t = table(obj.getClass());
            Predicate p = Predicate.parse(conditions);
            int n = 0;
            for (LitePalSupport row : t.values()) {
                if (!p.test(row)) continue;
                copyFields(obj, row, !allFields);
                if (n == 0 && allFields) obj.assignBaseObjId(row.getBaseObjId());
                n++;
            }
            return n;
        }

        public static synchronized int updateById(LitePalSupport obj, long id) {
            LitePalSupport row = table(obj.getClass()).get(id);
            if (row == null) return 0;
            copyFields(obj, row, true);
            return 1;
        }

        public static synchronized int deleteById(Class<?> c, long id) {
            return table(c).remove(id) == null ? 0 : 1;
        }

        static synchronized int deleteWhere(Class<?> c, String... conditions) {
            Predicate p = Predicate.parse(conditions);
            int before = table(c).size();
            table(c).values().removeIf(p::test);
            return before - table(c).size();
        }

        @SuppressWarnings("unchecked")
        static synchronized <T> List<T> find(Class<T> c, FluentQuery q) {
            Predicate p = Predicate.parse(q.conditions);
            List<LitePalSupport> rows = new ArrayList<>();
            for (LitePalSupport row : table(c).values()) if (p.test(row)) rows.add(row);
            if (q.order != null && !q.order.trim().isEmpty()) rows.sort(order(c, q.order));
            int from = Math.min(Math.max(q.offset, 0), rows.size());
            int to = q.limit < 0 ? rows.size() : Math.min(rows.size(), from + q.limit);
            List<T> out = new ArrayList<>();
            for (LitePalSupport row : rows.subList(from, to)) out.add((T) copy(row));
            return out;
        }

        private static Comparator<LitePalSupport> order(Class<?> c, String order) {
            Comparator<LitePalSupport> cmp = null;
            for (String part : order.split(",")) {
                String[] words = part.trim().split("\\s+");
                if (words[0].isEmpty()) continue;
                final Field f = field(c, words[0]);
                // An order column with no matching field is skipped, where SQLite would reject the
                // query; if no column is usable, the rows keep the order they were first saved in.
                if (f == null) continue;
                boolean desc = words.length > 1 && words[1].equalsIgnoreCase("desc");
                Comparator<LitePalSupport> one = (a, b) -> compare(get(f, a), get(f, b));
                if (desc) one = one.reversed();
                cmp = cmp == null ? one : cmp.thenComparing(one);
            }
            return cmp == null ? (a, b) -> 0 : cmp;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        static int compare(Object a, Object b) {
            if (a == null) return b == null ? 0 : -1;
            if (b == null) return 1;
            if (a instanceof Number && b instanceof Number) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            if (a instanceof Comparable && a.getClass() == b.getClass()) return ((Comparable) a).compareTo(b);
            return String.valueOf(a).compareTo(String.valueOf(b));
        }

        static List<Field> fields(Class<?> c) {
            List<Field> out = new ArrayList<>();
            for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    out.add(f);
                }
            }
            return out;
        }

        static Field field(Class<?> c, String column) {
            for (Field f : fields(c)) if (f.getName().equalsIgnoreCase(column)) return f;
            if (column.equalsIgnoreCase("id")) return field(c, "baseObjId");
            return null;
        }

        static Object get(Field f, Object o) {
            try {
                return f.get(o);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private static boolean isDefault(Object v) {
            if (v == null) return true;
            if (v instanceof Boolean) return !(Boolean) v;
            if (v instanceof Number) return ((Number) v).doubleValue() == 0;
            if (v instanceof Character) return (Character) v == 0;
            return false;
        }

        private static void copyFields(Object from, Object to, boolean skipDefaults) {
            for (Field f : fields(from.getClass())) {
                if (f.getName().equals("baseObjId")) continue;
                Object v = get(f, from);
                if (skipDefaults && isDefault(v)) continue;
                try {
                    f.set(to, v);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        private static LitePalSupport copy(LitePalSupport obj) {
            try {
                Constructor<? extends LitePalSupport> k = obj.getClass().getDeclaredConstructor();
                k.setAccessible(true);
                LitePalSupport c = k.newInstance();
                for (Field f : fields(obj.getClass())) f.set(c, get(f, obj));
                return c;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("LitePal models need a no-argument constructor: " + obj.getClass(), e);
            }
        }
    }

    /** A parsed where clause. */
    static final class Predicate {
        private static final Pattern TERM = Pattern.compile(
                "\\s*([A-Za-z_][A-Za-z0-9_]*)\\s*(=|!=|<>|<=|>=|<|>|(?i:not\\s+like)|(?i:like))\\s*(\\?|'(?:[^']|'')*'|-?[0-9.]+)\\s*");
        private final List<String[]> terms = new ArrayList<>();
        private final List<String> values = new ArrayList<>();
        private boolean none;

        static Predicate parse(String[] conditions) {
            Predicate p = new Predicate();
            if (conditions == null || conditions.length == 0 || conditions[0] == null || conditions[0].trim().isEmpty()) {
                return p;
            }
            int next = 1;
            for (String term : conditions[0].split("(?i)\\s+and\\s+")) {
                Matcher m = TERM.matcher(term);
                if (!m.matches()) {
                    p.none = true;
                    return p;
                }
                String value = m.group(3);
                if (value.equals("?")) {
                    if (next >= conditions.length) {
                        p.none = true;
                        return p;
                    }
                    value = conditions[next++];
                } else if (value.startsWith("'")) {
                    value = value.substring(1, value.length() - 1).replace("''", "'");
                }
                p.terms.add(new String[]{m.group(1), m.group(2).toLowerCase(Locale.ROOT).replaceAll("\\s+", " ")});
                p.values.add(value);
            }
            return p;
        }

        boolean test(Object row) {
            if (none) return false;
            for (int i = 0; i < terms.size(); i++) {
                Field f = Store.field(row.getClass(), terms.get(i)[0]);
                // A term naming a column with no matching field makes every row fail, so the query
                // finds nothing, where LitePal would hand the SQL to SQLite and get a
                // no-such-column error.
                if (f == null) return false;
                if (!holds(Store.get(f, row), terms.get(i)[1], values.get(i))) return false;
            }
            return true;
        }

        private static boolean holds(Object actual, String op, String value) {
            if (op.endsWith("like")) {
                boolean like = actual != null && likeRegex(value).matcher(String.valueOf(actual)).matches();
                return op.startsWith("not") != like;
            }
            int c;
            if (actual instanceof Boolean) {
                boolean b = value.equals("1") || value.equalsIgnoreCase("true");
                c = Boolean.compare((Boolean) actual, b);
            } else if (actual instanceof Number) {
                try {
                    c = Double.compare(((Number) actual).doubleValue(), Double.parseDouble(value));
                } catch (NumberFormatException e) {
                    c = String.valueOf(actual).compareTo(value);
                }
            } else if (actual == null) {
                // A null field passes != and <> against any non-null value (a null name matches
                // name != 'x'), while in SQLite a comparison with NULL is unknown and selects no
                // row; every other operator fails on null here.
                return (op.equals("!=") || op.equals("<>")) && value != null;
            } else {
                c = String.valueOf(actual).compareTo(value);
            }
            switch (op) {
                case "=": return c == 0;
                case "!=":
                case "<>": return c != 0;
                case "<": return c < 0;
                case "<=": return c <= 0;
                case ">": return c > 0;
                default: return c >= 0;
            }
        }

        private static Pattern likeRegex(String like) {
            StringBuilder sb = new StringBuilder();
            for (char ch : like.toCharArray()) {
                if (ch == '%') sb.append(".*");
                else if (ch == '_') sb.append('.');
                else sb.append(Pattern.quote(String.valueOf(ch)));
            }
            return Pattern.compile(sb.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        }
    }
}
