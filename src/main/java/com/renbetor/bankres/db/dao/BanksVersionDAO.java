/*
 * Reads and upserts the stored banks version record. getSavedBanksVersion returns null when none
 * has been saved.
 */
package com.renbetor.bankres.db.dao;

import com.renbetor.bankres.dto.BanksVersionDTO;

public class BanksVersionDAO extends AbstractDAO {

    public BanksVersionDTO getSavedBanksVersion() {
        return (BanksVersionDTO) getValue(BanksVersionDTO.class);
    }

    public void saveBanksVersion(BanksVersionDTO banksVersionInfo) {
        safeCopyToRealmOrUpdate(banksVersionInfo);
    }
}
