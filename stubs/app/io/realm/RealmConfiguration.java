/*
 * Stand-in for Realm's RealmConfiguration (see Realm.java in this folder): names the in-memory
 * store that every instance opened with it shares.
 */
package io.realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealmConfiguration {

    final Map<Class<?>, List<Object>> tables = new HashMap<Class<?>, List<Object>>();
    final Map<Thread, Map<Class<?>, List<Object>>> writers = new HashMap<Thread, Map<Class<?>, List<Object>>>();

    RealmConfiguration() {
    }
}
