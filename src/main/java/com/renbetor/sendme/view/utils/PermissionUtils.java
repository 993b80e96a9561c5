package com.renbetor.sendme.view.utils;

import rx.functions.Action1;

public class PermissionUtils {

    /**
     * Asks the host to request a permission; the callback gets true when it was granted.
     */
    public interface RequestListener {
        void requestPermission(String permission, Action1<Boolean> callback);
    }
}
