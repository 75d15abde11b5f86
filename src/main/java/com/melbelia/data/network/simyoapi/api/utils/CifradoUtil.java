/*
 * Provides the request-signing hash and a Base64 triple-DES cipher. getSign can strip an existing
 * apiSig parameter, prefixes privateKeyUrl to the lowercased URL and returns the hex HMAC-SHA256
 * keyed with privateKeyHmac; validateSign recomputes that hash and compares. encryptToDES and
 * decryptFromDES share getKeyDes to turn a string into a key.
 */
package com.melbelia.data.network.simyoapi.api.utils;

import com.melbelia.constants.EnvironmentConstants;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;

public class CifradoUtil {
	// Tipos de codificacion
	public static final String DESEDE_ENCRYPTION_SCHEME = "DESede";
	private static final String UNICODE_FORMAT = "UTF8";
	/**
	 * Every encrypt or decrypt call replaces this field, so one instance should not run them from
	 * several threads at once.
	 */
	private Cipher cipher;

	public String encryptToDES(String plainText, String key) {
		String encryptedString = null;
		try {
			// The bare "DESede" name leaves mode and padding to the provider's defaults, so both
			// sides must use the same defaults.
			cipher = Cipher.getInstance(DESEDE_ENCRYPTION_SCHEME);
			// getKeyDes needs at least 24 UTF-8 key bytes; a shorter key throws inside the try,
			// and the method then returns null.
			cipher.init(Cipher.ENCRYPT_MODE, getKeyDes(key));
			byte[] plainTextBytes = plainText.getBytes(UNICODE_FORMAT);
			byte[] encryptedText = cipher.doFinal(plainTextBytes);
			encryptedString = new String(Base64.encodeBase64(encryptedText));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encryptedString;
	}

	/**
	 * Desencripta una cadena con el algoritmo DES.
	 * 
	 * @param encryptedCadena
	 *            cadena que se desea desencriptar
	 * @param key
	 *            cadena que se usara como clave de encriptacion
	 * @return devuelve la cadena desencriptada, o null si falla el algoritmo y/o la clave
	 */
	public String decryptFromDES(String encryptedCadena, String key) {
		String decryptedText = null;

		try {
			cipher = Cipher.getInstance(DESEDE_ENCRYPTION_SCHEME);
			cipher.init(Cipher.DECRYPT_MODE, getKeyDes(key));
			byte[] encryptedText = Base64.decodeBase64(encryptedCadena.getBytes("UTF-8"));
			byte[] plainText = cipher.doFinal(encryptedText);
			decryptedText = new String(plainText);
		} catch (Exception e) {
			return null;
		}

		return decryptedText;
	}

	/**
	 * Devuelve la clave generada a partir de la pasada por parametro.
	 * 
	 * @param key
	 *            Cadena que se usara como clave de encriptacion
	 * @throws Exception
	 *             Si la clave generada no es como requiere el algoritmo usado
	 * @return Devuelve la clave como desee para el algoritmo DES.
	 */
	private SecretKey getKeyDes(String key) throws Exception {
		byte[] arrayBytes = key.getBytes(UNICODE_FORMAT);
		// Only the first 24 bytes of the array form the key; any further bytes are ignored.
		DESedeKeySpec ks = new DESedeKeySpec(arrayBytes);
		SecretKeyFactory skf = SecretKeyFactory.getInstance(DESEDE_ENCRYPTION_SCHEME);
		return skf.generateSecret(ks);
	}

	/**
	 * Valida la firma de la url pasada por parametro
	 */
	public boolean validateSign(String url, String apiSig, String sign) throws Exception {

		// The URL is hashed with its received apiSig removed, matching senders that hash before
		// appending apiSig.
		String textSign = getSign(url, apiSig);
		if (textSign.equals(sign))
			return true;

		return false;
	}

	/**
	 * Obtenemos la firma de la url con el host + metodo + params
	 */
	public String getSign(String urlText, String apiSig) throws Exception {
		String textToHmacSHA256 = null;

		//Eliminamos la apiSig si hubiera
		if (apiSig != null) {
			// Only the null check on apiSig matters: urlWhitoutParameter removes the parameter
			// named apiSig whatever value is passed.
			urlText = UrlUtil.urlWhitoutParameter(urlText, apiSig);
		}

		//Concatenamos la clave privadaUrl con el contenido de la url en minusculas
		urlText = EnvironmentConstants.privateKeyUrl.concat(urlText.toLowerCase());

		//Obtenemos el HMAC SHA-256 del texto
		textToHmacSHA256 = textToHmacSHA256(urlText);

		return textToHmacSHA256;
	}

	public String getSignWithoutParameter(String urlText) throws Exception {
		return getSign(urlText, null);
	}

	/**
	 * Obtenemos la firma de un texto utilizando la clave privada del hmac
	 */
	public String textToHmacSHA256(String data) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		Mac mac;
		SecretKeySpec signingKey = new SecretKeySpec(EnvironmentConstants.privateKeyHmac.getBytes("UTF-8"),
				"HmacSHA256");
		mac = Mac.getInstance("HmacSHA256");
		try {
			mac.init(signingKey);
		} catch (InvalidKeyException e) {
			// posible error que nunca deberia ocurrir
		}
		mac.update(data.getBytes("UTF-8"));
		byte[] rawHmac = mac.doFinal();
		// The 32-byte MAC becomes 64 lowercase hex characters.
		return new String(Hex.encodeHex(rawHmac));
	}
}
