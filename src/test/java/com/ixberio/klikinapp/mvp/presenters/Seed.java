package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.model.mock.MockDatabase;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Changes a seeded value of the test's mock store where no repository call can.
 */
final class Seed {

    private Seed() {
    }

    /** The entry with that id in one of the store's lists, e.g. item("commerces", "cm-spa"). */
    static Object item(String list, String id) throws ReflectiveOperationException {
        for (Object item : (List<?>) get(MockDatabase.get(), list)) {
            if (id.equals(get(item, "id"))) {
                return item;
            }
        }
        throw new AssertionError(id);
    }

    static Object get(Object target, String name) throws ReflectiveOperationException {
        return field(target, name).get(target);
    }

    static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        field(target, name).set(target, value);
    }

    private static Field field(Object target, String name) throws NoSuchFieldException {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new NoSuchFieldException(name);
    }
}
