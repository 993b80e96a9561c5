/*
 * Icon resource ids and display name for one card brand.
 */
package com.renbetor.sendme.model;

public interface ICardType {

    int getBigIcon();

    int getSmallIcon();

    String getName();
}
