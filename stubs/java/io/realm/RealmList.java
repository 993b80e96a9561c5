// Stand-in for Realm 4.x (io.realm): an in-memory object store; the real library can't be had here — see README.
package io.realm;

import java.util.ArrayList;

/**
 * A to-many field of a model: a plain list. Storing a model copies the list, and the models in it
 * are stored in their own classes.
 */
public class RealmList<E> extends ArrayList<E> {
}
