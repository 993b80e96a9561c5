package io.realm;

/**
 * Accessor pair for each persisted field of ProfileMigrationDataRealm; registered is a primitive
 * and never null.
 */
public interface ProfileMigrationDataRealmRealmProxyInterface {
    public String realmGet$msisdn();
    public void realmSet$msisdn(String value);
    public boolean realmGet$registered();
    public void realmSet$registered(boolean value);
}
