package app.config2;

import app.styles.DebugConfig;

public final class BuildConfig {
   public static final BuildConfig INSTANCE = new BuildConfig();
   public static String testVersionName;
   public static int testVersionCode;
   public static boolean testEnabled;
   public static String testGoogleClientId;
   public static String testSocialClientId;
   public static String testGoogleClientSecret;
   public static String testSocialClientSecret;
   public static boolean useTestConfig;

   static {
      testVersionName = "TEST_VERSION_NAME";
      testEnabled = true;
      testGoogleClientId = "TEST_OAUTH_G_CLIENT_ID";
      testSocialClientId = "TEST_OAUTH_S_CLIENT_ID";
      testGoogleClientSecret = "TEST_OAUTH_G_CLIENT_SECRET";
      testSocialClientSecret = "TEST_OAUTH_S_CLIENT_SECRET";
   }

   public final String getGoogleClientId() {
      return useTestConfig ? testGoogleClientId : "oauth-g-client-id-pro";
   }

   public final String getGoogleClientSecret() {
      return useTestConfig ? testGoogleClientSecret : "oauth-g-client-secret-pro";
   }

   public final String getSocialClientId() {
      return useTestConfig ? testSocialClientId : "oauth-s-client-id-pro";
   }

   public final String getSocialClientSecret() {
      return useTestConfig ? testSocialClientSecret : "oauth-s-client-secret-pro";
   }

   public final int getVersionCode() {
      return useTestConfig ? testVersionCode : 218;
   }

   public final Boolean getEnabled() {
      return useTestConfig ? Boolean.valueOf(testEnabled) : DebugConfig.DEBUG;
   }
}
