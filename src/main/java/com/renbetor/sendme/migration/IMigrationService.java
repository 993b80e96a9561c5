/*
 * Contract for a migration step that receives an Android Context to do its work.
 */
package com.renbetor.sendme.migration;

import android.content.Context;

public interface IMigrationService {

    void migrate(Context context);

}
