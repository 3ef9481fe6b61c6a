// Stand-in for io.realm.annotations.PrimaryKey (Realm): a plain stand-in, not the real library.
// Marks the field that identifies a stored model object.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
