package com.renbetor.sendme;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renbetor.kgz.p2p";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "kgzProd";
  public static final String APP_VERSION = "1.2";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.2";
  public static final String VERSION_DATE = "15.04.2019";
  public static final String DEFAULT_DST_COUNTRY = "KGZ";
  public static final String DEFAULT_SRC_COUNTRY = "RUS";
}
