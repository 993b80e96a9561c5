/*
 * Resource ids for a transfer status's color, text, icon, and history and bill text styles.
 */
package com.renbetor.sendme.model;

import javax.annotation.Resource;

public interface ITransferStatus {

    @Resource
    public int getColor();
    public int getStatusStringId(boolean isSender);
    public int getIconForStatus();
    public int getStyleIdForHistory();
    public int getStyleIdForBill();
}
