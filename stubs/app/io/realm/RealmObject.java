/*
 * Stand-in for Realm's RealmObject (see Realm.java in this folder): the base class of the stored
 * models; the stand-in stores the model objects themselves.
 */
package io.realm;

public abstract class RealmObject {
}
