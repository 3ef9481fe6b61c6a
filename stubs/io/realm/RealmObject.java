// Stand-in for Realm's model base class (io.realm.RealmObject): a plain stand-in, not the real
// library. Models extend it; the Realm stand-in stores them and matches queries against their
// fields by name.
package io.realm;

public abstract class RealmObject {
}
