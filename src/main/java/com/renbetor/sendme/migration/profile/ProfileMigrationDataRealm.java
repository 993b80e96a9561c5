/*
 * Realm record keyed by msisdn that holds a registered flag, read and written through the
 * realmGet$ and realmSet$ accessors that the repository calls.
 */
package com.renbetor.sendme.migration.profile;

import io.realm.ProfileMigrationDataRealmRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class ProfileMigrationDataRealm extends RealmObject implements ProfileMigrationDataRealmRealmProxyInterface {

    @PrimaryKey
    String msisdn;

    boolean registered;

    /**
     * Lets a managed proxy subclass attach its object context before the default registered value
     * of false is set.
     */
    public ProfileMigrationDataRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$registered(false);
    }

    @Override
    public String realmGet$msisdn() {
        return msisdn;
    }

    @Override
    public boolean realmGet$registered() {
        return registered;
    }

    @Override
    public void realmSet$msisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    @Override
    public void realmSet$registered(boolean registered) {
        this.registered = registered;
    }
}
