/*
 * Stand-in for Realm's RealmList (see Realm.java in this folder): a to-many link of a model; its
 * elements are stored with the object that holds it.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
