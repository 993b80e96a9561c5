/*
 * Callback interface with a single no-argument method, onChangeSesisionState.
 */
package com.renbetor.sendme.view;

public interface ISessionListener {

    void onChangeSesisionState();
}
