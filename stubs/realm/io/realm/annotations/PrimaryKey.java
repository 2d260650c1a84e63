/*
 * Stand-in for Realm (the real one needs Android native code): an in-memory object store.
 * The key field of a model class; the generated proxies already know which field it is.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
