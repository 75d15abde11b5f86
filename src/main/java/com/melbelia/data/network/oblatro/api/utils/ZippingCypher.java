/*
 * Produces Base64-encoded SHA256withRSA signatures from a PKCS#8 RSA private key that ships as an
 * app asset. Both signing methods first call createCacheFile, which copies the asset into the
 * cache directory once and then reads the key bytes from that copy. generateSign joins its three
 * arguments with hyphens and catches its own failures. getEncriptedText signs the message as given
 * and lets exceptions reach the caller.
 */
package com.melbelia.data.network.oblatro.api.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import org.apache.commons.codec.binary.Base64;

public class ZippingCypher {

    private Context context;

    public ZippingCypher(Context context){
        this.context = context;
    }

    /**
     * Example: content1 "a", creationTime 1 and content2 "b" produce the signed text "a-1-b". The
     * signature is encoded with the commons-codec encoder, which adds no line breaks.
     */
    public String generateSign(String content1, long creationTime, String content2)
    {
        String original = content1 + "-" + creationTime + "-" + content2;
        byte[] signed = "".getBytes();
        try {
            InputStream is = context.getAssets().open("zippingcare/private.pkcs8");

            File certCacheFile = createCacheFile(context);

            BufferedInputStream in = new BufferedInputStream(new FileInputStream(certCacheFile));
            byte[] keyBytes  = new byte[(int) certCacheFile.length()];
            in.read(keyBytes);
            in.close();

            KeyFactory fact = KeyFactory.getInstance("RSA");
            // Throws if the cached bytes are not a PKCS#8-encoded RSA key, and that failure lands
            // in the catch below.
            RSAPrivateKey priv = (RSAPrivateKey) fact.generatePrivate(new PKCS8EncodedKeySpec(keyBytes));

            Signature sign = Signature.getInstance("SHA256withRSA");
            sign.initSign(priv);
            sign.update(original.getBytes());
            signed = sign.sign();
        }
        catch (Exception ex)
        {
            // Failures are printed and not rethrown, so the caller always gets a string back
            // instead of an exception.
            ex.printStackTrace();
        }
        byte[] encoded = Base64.encodeBase64(signed);

        return new String(encoded);
    }

    /**
     * Unlike generateSign, this signs mensaje itself with nothing added and declares its
     * exceptions. If no cache file can be produced, the message comes back unchanged.
     */
    public static String getEncriptedText(Context context, String mensaje) throws Exception {

        String resultado = mensaje;
        File certCacheFile = createCacheFile(context);

        if (certCacheFile != null) {
            RandomAccessFile f = new RandomAccessFile(certCacheFile,"r");
            byte[] key  = new byte[(int) f.length()];
            // readFully reads the whole file or throws, so a short read cannot yield a partial
            // key.
            f.readFully(key);
            f.close();

            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(key);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPrivateKey privateKey = (RSAPrivateKey) keyFactory
                    .generatePrivate(keySpec);

            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(privateKey);
            signature.update(mensaje.getBytes());

            // NO_WRAP keeps the Base64 output on a single line.
            resultado = android.util.Base64.encodeToString(signature.sign(), android.util.Base64.NO_WRAP);
            }

        return resultado;
    }

    /**
     * Returns the cached key file and copies it from assets only on first use. It returns null
     * when the copy fails, which getEncriptedText treats as having no key.
     */
    private static File createCacheFile(Context context){
        //Read the file and copy to a new file
        InputStream in = null;
        FileOutputStream out = null;
        File certCacheFile=null;
        try {

            certCacheFile = new File(context.getCacheDir(), "private.pkcs8");
            // An existing cache file is returned as it is, without comparing it to the asset.
            if(certCacheFile.exists())
            {
                return certCacheFile;
            }

            in = context.getAssets().open("zippingcare/private.pkcs8");
            out = new FileOutputStream(certCacheFile);
            int read;
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks until read reports end of stream.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            out.close();
            in.close();
            return certCacheFile;
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            // These closes cover the failure path, where the closes inside the try were skipped.
            if(out != null){
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(in != null){
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return  null;
    }
}
