/*
 * Process-wide store for the name list and name images, both kept as encrypted assets.
 * Construction reads the data key: asset p, or d as a fallback, is decrypted with a password built
 * from the app's signing certificate hash. That key then decrypts names.dat, whose second
 * serialized object is a list of String arrays. loadImage decrypts image assets with the same key,
 * fetching it again on each uncached call. Failures are printed and leave the names or the bitmap
 * null.
 */
package com.ixberix.apps.islamic.allah.names;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class NameRepository {
	/**
	 * Null if loading failed before the list was created, in which case getNames returns null.
	 */
	private List names = null;

	private Map bitmapCache = null;

	/**
	 * The context from the first getInstance call, used for assets and package info.
	 */
	private Context context = null;

	private static NameRepository instance = null;

	private NameRepository(Context context) {
		this.context = context;
		bitmapCache = new HashMap();
		loadNames();
	}

	/**
	 * The first caller's context is kept for the life of the process, and contexts from later
	 * calls are ignored.
	 */
	public static NameRepository getInstance(Context context) {
		if (instance == null) {
			instance = new NameRepository(context);
		}
		return instance;
	}

	private ObjectInputStream openObjectStream(String assetName, String password)
			throws IOException, InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException, NoSuchPaddingException {
		return new ObjectInputStream(openDecryptedStream(assetName, password));
	}

	private InputStream openDecryptedStream(String assetName, String password)
			throws IOException, InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException, NoSuchPaddingException {

		// getBytes uses the platform default charset. DESKeySpec takes the first 8 bytes and
		// throws InvalidKeyException when there are fewer.
		byte[] keyData = password.getBytes();
		DESKeySpec desKeySpec = new DESKeySpec(keyData);
		SecretKey secretKey = SecretKeyFactory.getInstance("DES")
				.generateSecret(desKeySpec);
		// A bare "DES" takes the provider's default mode and padding, which must match how the
		// assets were written.
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.DECRYPT_MODE, secretKey);
		InputStream stream = context.getAssets().open(assetName);
		// Decrypts lazily as the caller reads, and the caller closes the stream.
		return new CipherInputStream(stream, cipher);
	}

	// Reads a string asset encrypted with the app's signing certificate hash.
	private String readEncryptedString(String assetName) {
		// Any failure, including a wrong password, gives null, which lets getDecryptionKey try the
		// next asset.
		String value = null;
		try {
			ObjectInputStream stream = openObjectStream(assetName,
					getSignatureHash());
			value = (String) stream.readObject();
			stream.close();
		} catch (Throwable t) {
		}

		return value;
	}

	private void loadNames() {
		try {
			ObjectInputStream objectInputStream = openObjectStream(
					"names.dat", getDecryptionKey());
			// The first object is read and discarded; the list is the second object.
			objectInputStream.readObject();
			List entries = (List) objectInputStream.readObject();
			int index = 0;
			// 99 is only the initial capacity; the list grows to fit.
			names = new ArrayList(99);
			for (Iterator iterator = entries.iterator(); iterator
					.hasNext(); index++) {
				String[] values = (String[]) iterator.next();
				names.add(new NameEntry(values, index));
			}

			objectInputStream.close();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		}
	}

	// The data key is stored in asset "p", with "d" as a fallback.
	private String getDecryptionKey() {
		String key = readEncryptedString("p");
		if (key == null) {
			key = readEncryptedString("d");
		}
		return key;
	}

	private String getSignatureHash() {
		// Stays empty if the package or the algorithm is unavailable.
		String hash = "";
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			// With several signatures, only the last one's hash is kept.
			for (Signature signature : pi.signatures) {
				MessageDigest messageDigest = MessageDigest
						.getInstance("SHA");
				messageDigest.update(signature.toByteArray());
				// Base64.DEFAULT ends the text with a newline, and the string is used as the
				// password exactly as produced.
				hash = Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT);
			}

		} catch (PackageManager.NameNotFoundException e) {
		} catch (NoSuchAlgorithmException e) {
		}
		return hash;
	}

	public final Bitmap loadImage(String imageName) {
		// Assets are named enc plus the given name, so image5.png becomes encimage5.png.
		imageName = "enc" + imageName;
		Bitmap bitmap = (Bitmap) bitmapCache.get(imageName);
		if (bitmap == null) {
			try {
				InputStream stream = openDecryptedStream(imageName,
						getDecryptionKey());
				// decodeStream returns null when the bytes do not form an image, for example after
				// decrypting with a wrong key.
				bitmap = BitmapFactory.decodeStream(stream);
				stream.close();
			} catch (InvalidKeyException e) {
				e.printStackTrace();
			} catch (StreamCorruptedException e) {
				e.printStackTrace();
			} catch (InvalidKeySpecException e) {
				e.printStackTrace();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (NoSuchPaddingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return bitmap;
	}

	/**
	 * Returns the shared list itself, so every caller sees the same entries and indexes.
	 */
	public final List getNames() {
		return names;
	}
}
