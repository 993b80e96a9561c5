/*
 * Converts bank records between BankInfoDTO and the BankInfo Realm model. saveAll maps each DTO to
 * a model and upserts the batch through AbstractDAO. The getters read stored rows and rebuild DTOs
 * with alias, version and a colour list parsed from the stored JSON text. deleteAll clears the
 * whole BankInfo table.
 */
package com.renbetor.bankres.db.dao;

import com.renbetor.bankres.db.RealmDB;
import com.renbetor.bankres.db.model.BankInfo;
import com.renbetor.bankres.dto.BankInfoDTO;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BankInfoDAO extends AbstractDAO {

    public void saveAll(List<BankInfoDTO> banksInfo) {
        final ArrayList<BankInfo> banksInfoDB = new ArrayList<>(banksInfo.size());
        for (BankInfoDTO bankInfo : banksInfo) {
            banksInfoDB.add(new BankInfo(bankInfo));
        }
        safeCopyToRealmOrUpdate(banksInfoDB);
    }

    /**
     * Finds the first row whose indexed alias equals the given value and returns null when none
     * matches. The row is copied out before the finally block closes the Realm, because the DTO is
     * built only after closing.
     */
    public BankInfoDTO getBankInfoByAlias(String bankAlias) {
        final Realm realm = RealmDB.getRealm();
        BankInfo bankInfo;
        try {
            bankInfo = realm.where(BankInfo.class).equalTo("alias", bankAlias).findFirst();
            bankInfo = bankInfo != null ? realm.copyFromRealm(bankInfo) : null;
        } finally {
            realm.close();
        }
        BankInfoDTO bankInfoDTO = null;
        if (bankInfo != null) {
            bankInfoDTO = new BankInfoDTO();
            bankInfoDTO.setAlias(bankInfo.getAlias());
            bankInfoDTO.setVersion(bankInfo.getVersion());
            bankInfoDTO.setColors(bankInfo.getColorArray());
        }
        return bankInfoDTO;
    }

    @SuppressWarnings ("unchecked")
    public ArrayList<BankInfoDTO> getBankInfoList() {
        // getList returns a copy, not live results, so iterating here works after its Realm has
        // been closed.
        Iterable<BankInfo> banksInfoDB = (Iterable<BankInfo>) getList(BankInfo.class);
        ArrayList<BankInfoDTO> banksInfo = null;
        if (banksInfoDB != null) {
            banksInfo = new ArrayList<>();
            BankInfoDTO bankInfoDTO;
            for (BankInfo bankInfo : banksInfoDB) {
                bankInfoDTO = null;
                if (bankInfo != null) {
                    bankInfoDTO = new BankInfoDTO();
                    bankInfoDTO.setAlias(bankInfo.getAlias());
                    bankInfoDTO.setVersion(bankInfo.getVersion());
                    bankInfoDTO.setColors(bankInfo.getColorArray());
                }
                // A null row adds a null entry, so the list keeps one slot per stored row.
                banksInfo.add(bankInfoDTO);
            }
        }
        return banksInfo;
    }

    @SuppressWarnings ("unchecked")
    public HashMap<String, BankInfoDTO> getBankInfoHashMap() {
        Iterable<BankInfo> banksInfoDB = (Iterable<BankInfo>) getList(BankInfo.class);
        HashMap<String, BankInfoDTO> banksInfoHashMap = new HashMap<>();
        BankInfoDTO bankInfoDTO;
        for (BankInfo bankInfo : banksInfoDB) {
            bankInfoDTO = null;
            if (bankInfo != null) {
                bankInfoDTO = new BankInfoDTO();
                bankInfoDTO.setAlias(bankInfo.getAlias());
                bankInfoDTO.setVersion(bankInfo.getVersion());
                bankInfoDTO.setColors(bankInfo.getColorArray());
            }
            // Entries are keyed by alias, so rows that share an alias collapse to the last one
            // read.
            banksInfoHashMap.put(bankInfoDTO.getAlias(), bankInfoDTO);
        }
        return banksInfoHashMap;
    }

    public void deleteAll() {
        safeDeleteAll(BankInfo.class);
    }
}
