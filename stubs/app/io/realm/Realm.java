/*
 * Stand-in for Realm (realm-android). Realm's native part cannot load on a desktop JVM and no
 * Realm old enough for this code is served, so this small in-memory store gives exactly the
 * io.realm members that the app calls. The model objects themselves are stored, per
 * configuration, for the life of the process (Realm.init starts an empty store), and survive
 * close and reopen. Queries match field values by name. Writes need a write transaction on the
 * calling thread; cancelTransaction puts back the rows as they were when it began.
 */
package io.realm;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.PrimaryKey;

public class Realm {

    private static RealmConfiguration defaultConfiguration;
    private final RealmConfiguration configuration;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * The context is ignored and a fresh empty store replaces any earlier one, unlike Realm, whose
     * init keeps the data already on disk.
     */
    public static synchronized void init(Context context) {
        defaultConfiguration = new RealmConfiguration();
    }

    /**
     * Each call gives a new instance, whereas Realm hands out a reference-counted instance cached
     * per thread.
     */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before creating a Realm instance");
        }
        return new Realm(defaultConfiguration);
    }

    /**
     * Always clears the tables and returns true, even with instances open, where Realm throws
     * IllegalStateException.
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        synchronized (configuration) {
            configuration.tables.clear();
        }
        return true;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * An empty body: nothing is released or counted, unlike Realm's close.
     */
    public void close() {
    }

    public void beginTransaction() {
        synchronized (configuration) {
            if (configuration.writers.containsKey(Thread.currentThread())) {
                throw new IllegalStateException("The Realm is already in a write transaction");
            }
            Map<Class<?>, List<Object>> rows = new HashMap<Class<?>, List<Object>>();
            for (Map.Entry<Class<?>, List<Object>> table : configuration.tables.entrySet()) {
                rows.put(table.getKey(), new ArrayList<Object>(table.getValue()));
            }
            configuration.writers.put(Thread.currentThread(), rows);
        }
    }

    public void commitTransaction() {
        synchronized (configuration) {
            checkInTransaction();
            configuration.writers.remove(Thread.currentThread());
        }
    }

    public void cancelTransaction() {
        synchronized (configuration) {
            checkInTransaction();
            configuration.tables.clear();
            configuration.tables.putAll(configuration.writers.remove(Thread.currentThread()));
        }
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            cancelTransaction();
            throw e;
        }
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(this, clazz);
    }

    /**
     * Stores and returns the very object passed in, where Realm returns a new managed copy.
     */
    public <E> E copyToRealm(E object) {
        synchronized (configuration) {
            checkInTransaction();
            insert(object);
            return object;
        }
    }

    public <E> void createAllFromJson(Class<E> clazz, InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        JSONArray json;
        try {
            json = new JSONArray(bytes.toString("UTF-8"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        createFromJson(clazz, json, false);
    }

    public <E> void createOrUpdateAllFromJson(Class<E> clazz, JSONArray json) {
        createFromJson(clazz, json, true);
    }

    private void createFromJson(Class<?> clazz, JSONArray json, boolean update) {
        synchronized (configuration) {
            checkInTransaction();
            Field key = primaryKey(clazz);
            try {
                for (int i = 0; i < json.length(); i++) {
                    JSONObject values = json.getJSONObject(i);
                    if (key != null && !values.has(key.getName())) {
                        throw new IllegalArgumentException("JSON object has no primary key field " + key.getName());
                    }
                    Object row = key != null && update ? find(clazz, key, convert(key, values.get(key.getName()))) : null;
                    boolean isNew = row == null;
                    if (isNew) {
                        row = clazz.newInstance();
                    }
                    for (Field field : fields(clazz)) {
                        if (values.has(field.getName())) {
                            field.set(row, convert(field, values.isNull(field.getName()) ? null : values.get(field.getName())));
                        }
                    }
                    if (isNew) {
                        insert(row);
                    }
                }
            } catch (JSONException | ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    List<Object> rows(Class<?> clazz) {
        synchronized (configuration) {
            return new ArrayList<Object>(table(clazz));
        }
    }

    void delete(Class<?> clazz, Collection<?> rows) {
        synchronized (configuration) {
            checkInTransaction();
            table(clazz).removeAll(rows);
        }
    }

    static Object read(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static Object convert(Field field, Object value) {
        Class<?> type = field.getType();
        if (value == null) {
            if (type.isPrimitive()) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + field.getName() + "' to null");
            }
            return null;
        }
        if (type == String.class) {
            return value.toString();
        }
        if (type == int.class || type == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
        }
        if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString().trim());
        }
        if (type == double.class || type == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
        }
        if (type == boolean.class || type == Boolean.class) {
            return value instanceof Boolean ? value : Boolean.parseBoolean(value.toString());
        }
        throw new IllegalArgumentException("Field '" + field.getName() + "' cannot be read from JSON");
    }

    private List<Object> table(Class<?> clazz) {
        List<Object> table = configuration.tables.get(clazz);
        if (table == null) {
            table = new ArrayList<Object>();
            configuration.tables.put(clazz, table);
        }
        return table;
    }

    private Object find(Class<?> clazz, Field key, Object value) {
        for (Object row : table(clazz)) {
            Object stored = read(key, row);
            if (stored == null ? value == null : stored.equals(value)) {
                return row;
            }
        }
        return null;
    }

    private void insert(Object row) {
        Field key = primaryKey(row.getClass());
        if (key != null && find(row.getClass(), key, read(key, row)) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + read(key, row));
        }
        table(row.getClass()).add(row);
        for (Field field : fields(row.getClass())) {
            Object value = read(field, row);
            List<?> linked = value instanceof RealmList ? (RealmList<?>) value
                    : value instanceof RealmObject ? java.util.Collections.singletonList(value) : java.util.Collections.emptyList();
            for (Object child : linked) {
                if (!table(child.getClass()).contains(child)) {
                    insert(child);
                }
            }
        }
    }

    private void checkInTransaction() {
        if (!configuration.writers.containsKey(Thread.currentThread())) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction");
        }
    }
}
