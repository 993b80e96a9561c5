/*
 * Library Realm module that limits the schema to BanksVersionDTO and BankInfo.
 */
package com.renbetor.bankres.db;

import com.renbetor.bankres.db.model.BankInfo;
import com.renbetor.bankres.dto.BanksVersionDTO;

import io.realm.annotations.RealmModule;

@RealmModule (classes = {BanksVersionDTO.class, BankInfo.class}, library = true)
public class RealmMigrationModule {

}
