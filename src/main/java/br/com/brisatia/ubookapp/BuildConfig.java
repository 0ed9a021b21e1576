package br.com.brisatia.ubookapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brisatia.adylbooks";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "adylBooks";
  public static final int VERSION_CODE = 598;
  public static final String VERSION_NAME = "12.2.6";
  public static final String DEEPLINK = "adyl-books";
  public static final String FILE_PROVIDER = "com.brisatia.adylbooks.fileprovider";
}
