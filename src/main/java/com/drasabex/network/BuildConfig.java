package com.drasabex.network;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.drasabex.network";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "whatsactivity";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String SERVER_ADDRESS = server("http://www.service-host.example/");

  /** The server address to use: the system property "whatsactivity.server" when set, else the given one. */
  public static String server(String given) {
    return System.getProperty("whatsactivity.server", given);
  }
}
