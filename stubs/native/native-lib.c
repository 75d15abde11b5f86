/*
 * Stand-in for the melbelia app's native key library (not the real one). Built by the build with
 * gcc into libnative-lib.so. It hands the modern app (melbelia.presentation.base.AppApplication.Keys)
 * the test key material made for the stand-in server (stubserver.StubServer); nothing of the maker's
 * is decoded or recreated. The values match stubs/src/main/resources/stubserver/keys.properties.
 *
 * Keys is a Kotlin object, so each external fun is an instance method (JNIEnv*, jobject) named
 * Java_melbelia_presentation_base_AppApplication_00024Keys_<name>:
 *   privateKeyURL  -> AppConfig.urlPrefix()  (prefix of RsaHmacHasher.hashUrl)          = urlPrefix
 *   privateKeyDes  -> AppConfig key of TripleDesCipher (DESede, 24 characters)          = des
 *   privateKeyHmac -> AppConfig.hmacKey()     (HMAC-SHA256 key)                         = hmac
 *   publicKey      -> AppConfig.publicKey() / rsaPublicKey(): Base64 X.509 RSA key that
 *                     encrypts user, password and msisdn (RSA/ECB/PKCS1Padding)         = login.public
 *   publicTokenKey -> Base64 X.509 RSA key that verifies the server's RS256 JWT tokens = token.public
 */
#include <jni.h>

#define KEY(name, value)                                                                            \
    JNIEXPORT jstring JNICALL Java_melbelia_presentation_base_AppApplication_00024Keys_##name(     \
            JNIEnv *env, jobject self) {                                                           \
        (void) self;                                                                               \
        return (*env)->NewStringUTF(env, value);                                                   \
    }

KEY(privateKeyURL, "standin-url-prefix-")
KEY(privateKeyDes, "standin-3des-key-7f2a91c")
KEY(privateKeyHmac, "standin-hmac-dddce64664506b02")
KEY(publicKey,
    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArvur2qiA97Zh1PM3MlgE49fFqWekutmU05Fouv49GTLelaWFI0BIxcVG38f+kB9aexH99kXQF4ph/tx56y4c61GsFwkfp1uF/CQHzrFr2Q8V6Xz3I6mbEZlO9+eyZfzPegAtMsAtIy3TlXgJcnyiF4gNmPnHrL8h7MAbR7SHWlBs9+xpeZgUGOojv8QusULh9VlAUbIGctobAkyD8CQBq3qDaam/ItTCm9HUqVqcwbfIsH4HjgEvLf1qLAn4IYzWlwnkd/mXTXDX6ffDzlNHBY4qWMwvPrJq//8e+XWphYjkq3cJo2QAoicvrnyXuhdW9TW2/HYb4Ol4vgN6aqjk0wIDAQAB")
KEY(publicTokenKey,
    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtNcFt7+HrcNX8t5dcSJ0zSw14vZGsKqZzB7S3vb+mXxNgQ4MLPooY/YTI/5cFIcUM5by9bV2ss4dDNAu6v4q1InYVaxm2Zvxrlg16QQSfudHKNjhuh0umvKHXt16I7outazCfm/fdvsQFTsruO5zg+yRKwUGm3D6w5iLQMhFK8amUlHER90ECpfE8bAloEum6hIf+szOdnZEUMFv0aIjD3CvJqVvysPtwiBixhtJL5DomfTdDOpJ6OD9CNBKSVE2Dpe1id9F62TbXdzF7QVD1cjFAw7UzzMo2mbnCxKzIuGhkRcVeYFwRjo0qU4SGhZwzb/ox9L0bWzvJvJzIFukYwIDAQAB")
