package app.model

import io.realm.RealmObject

/**
 * A locally cached schedule; cleared with the rest of the local cache.
 */
open class Schedule : RealmObject()
