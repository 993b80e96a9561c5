// Stand-in for EMV-NFC-Paycard-Enrollment 2.x (com.github.devnied.emvnfccard): a small EMV reader; the real library can't be had here — see README.
package com.github.devnied.emvnfccard.model;

import java.util.Date;

/**
 * What was read from a card. Each value is null when the card did not give it.
 */
public class EmvCard {

    private String cardNumber;
    private Date expireDate;
    private String holderFirstname;
    private String holderLastname;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public String getHolderFirstname() {
        return holderFirstname;
    }

    public void setHolderFirstname(String holderFirstname) {
        this.holderFirstname = holderFirstname;
    }

    public String getHolderLastname() {
        return holderLastname;
    }

    public void setHolderLastname(String holderLastname) {
        this.holderLastname = holderLastname;
    }
}
