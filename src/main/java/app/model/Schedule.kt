package app.model

import io.realm.F

/**
 * A locally cached schedule; cleared with the rest of the local cache.
 */
open class Schedule : F()
