/*
 * Gives a caller a Realm reference, which is taken when the controller is built.
 */
package util;

import androidx.fragment.app.Fragment;

import io.realm.Realm;

/**
 * Hands a screen the default Realm.
 */
public class RealmController {

    private final Realm realm;

    private RealmController() {
        // A new controller, and so a new Realm reference, is made on each with call.
        realm = Realm.getDefaultInstance();
    }

    public static RealmController with(Fragment fragment) {
        return new RealmController();
    }

    public Realm getRealm() {
        return realm;
    }
}
